package com.nornefen;

import com.nornefen.data.DialogUtils;

/**
 * Runs on the UI thread after a search. It restores progressSwitcher and then fills the result list
 * or shows the empty state.
 */
class SearchResultsUpdateTask implements Runnable {

	final SearchQueryTask parent;
	SearchResultsUpdateTask(SearchQueryTask parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() {
		
		parent.parent.activity.progressSwitcher.setDisplayedChild(1);				
		if (parent.parent.activity.searchResults.size() > 0)
		{ 
			// Child 1 holds the result list; child 0 shows when nothing matched.
			parent.parent.activity.searchSwitcher.setDisplayedChild(1);
			parent.parent.activity.resultsAdapter.clear(); 
			// Clearing first keeps results from an earlier search out of the list.
			for (int j=0; j < parent.parent.activity.searchResults.size(); j++) 
			{
				parent.parent.activity.resultsAdapter.add(parent.parent.activity.searchResults.get(j)); 
		        
				parent.parent.activity.resultsAdapter.notifyDataSetChanged();
			}
		}
		else
		{  
			// With zero results the list is emptied and the user gets a toast.
			DialogUtils.showToast("No results found", parent.parent.activity.activity);
			parent.parent.activity.searchSwitcher.setDisplayedChild(0); 
			parent.parent.activity.resultsAdapter.clear(); 
			parent.parent.activity.resultsAdapter.notifyDataSetChanged(); 
		}
		
		
	}
}
