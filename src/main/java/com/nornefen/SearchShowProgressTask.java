/*
 * Shows child 0 of progressSwitcher while a search runs; SearchResultsUpdateTask switches back to
 * child 1 when it finishes.
 */
package com.nornefen;

class SearchShowProgressTask implements Runnable {

	final SearchButtonClickListener parent;
	SearchShowProgressTask(SearchButtonClickListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() {		
		parent.activity.progressSwitcher.setDisplayedChild(0);
		
	}
}
