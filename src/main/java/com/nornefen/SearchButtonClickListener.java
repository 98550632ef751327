/*
 * Starts a tool search when the search button is tapped: it shows the progress view, then runs the
 * query off the UI thread in SearchQueryTask.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class SearchButtonClickListener implements OnClickListener {
	final SearchActivity activity;
	final EditText searchText;
	SearchButtonClickListener(SearchActivity activity, EditText text)
	{
		this.activity = activity;
		this.searchText = text;
	}
	public void onClick(View v) {
    	
        try
        {            	            	
        	// onClick runs on the UI thread, so runOnUiThread executes the progress task at once,
        	// before the worker thread starts.
        	activity.runOnUiThread(new SearchShowProgressTask(this));
        	Thread thread = new Thread(new SearchQueryTask(this));
			thread.start();
        }
        catch (Exception e)
        {
        	activity.logException(e);
        }
    }
	
}
