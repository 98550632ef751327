/*
 * Opens SearchActivity from the tool content screen and finishes the content screen; the debug log
 * uses the same tag as the other search buttons.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class ToolContentSearchClickListener implements OnClickListener {
	final ToolContentViewActivity activity;
	ToolContentSearchClickListener(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Log.d("TabletPostLaunch", "Search button clicked");
		Intent i = new Intent(activity.activity, SearchActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);
		activity.finish();
	}
}
