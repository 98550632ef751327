package com.nornefen;

class ShowResultsRunnable implements Runnable
{
	final SearchActivity activity;
	
	ShowResultsRunnable(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void
	run()
	{
		// Shows progressSwitcher's second child (index 1); reordering its children changes what this
		// shows.
		activity.progressSwitcher.setDisplayedChild(1);
	}

}
