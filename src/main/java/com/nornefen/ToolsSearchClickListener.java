/*
 * Starts SearchActivity from the tools list without finishing the list, so back returns to it.
 * Tablet onCreate binds it to the search button.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class ToolsSearchClickListener implements OnClickListener {
	final ToolsListActivity activity;
	ToolsSearchClickListener(ToolsListActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Log.d("TabletPostLaunch", "Search button clicked");
		Intent i = new Intent(activity.activity, SearchActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);    		

	}
}
