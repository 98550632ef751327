/*
 * Starts MoreToolsActivity from the tools list without finishing the list, so back returns to it.
 * Tablet onCreate binds it to the more-tools button.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ToolsMoreToolsClickListener implements OnClickListener {
	final ToolsListActivity activity;
	ToolsMoreToolsClickListener(ToolsListActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Intent i = new Intent(activity.activity, MoreToolsActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);

	}
}
