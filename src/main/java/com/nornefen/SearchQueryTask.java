/*
 * Runs one search on a worker thread: it reads the query text, hides the keyboard, queries the
 * tool database and then posts SearchResultsUpdateTask back to the UI thread to show the results.
 */
package com.nornefen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.nornefen.device.DeviceUtils;

class SearchQueryTask implements Runnable {
	final SearchButtonClickListener parent;
	SearchQueryTask(SearchButtonClickListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() {
		try
		{
			String text = parent.searchText.getText().toString();
			InputMethodManager imm = (InputMethodManager)(parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	        imm.hideSoftInputFromWindow(parent.searchText.getWindowToken(), 0);
	        // Tablets search SearchActivity.database and phones PostLaunchActivity.toolDatabase;
	        // either result lands in the shared searchResults field that the update task and
	        // SearchResultClickListener later read.
	        if (DeviceUtils.isTablet(parent.activity.activity))
	        {
	        	parent.activity.searchResults = SearchActivity.database.searchTools(text);
	        }
	        else
	        {
	        	parent.activity.searchResults = PostLaunchActivity.toolDatabase.searchTools(text);
	        }
	       
			parent.activity.runOnUiThread(new SearchResultsUpdateTask(this));
		}
		catch (Exception e)
		{
			// logException is called here from the background thread.
			parent.activity.logException(e);
		}
	}

}
