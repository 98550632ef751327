/*
 * Opens MoreToolsActivity from the tool content screen and then finishes the content screen, so
 * the new activity takes its place.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ToolContentMoreToolsClickListener implements OnClickListener {
	final ToolContentViewActivity activity;
	ToolContentMoreToolsClickListener(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Intent i = new Intent(activity.activity, MoreToolsActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);       
		activity.finish();
	}
}
