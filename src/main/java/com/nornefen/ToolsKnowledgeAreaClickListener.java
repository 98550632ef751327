/*
 * Starts KnowledgeAreaListActivity from the tools list and leaves the list running beneath it.
 * Tablet onCreate binds it to the home button.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ToolsKnowledgeAreaClickListener implements OnClickListener {
	final ToolsListActivity activity;
	ToolsKnowledgeAreaClickListener(ToolsListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {    		
		Intent i = new Intent(activity.activity, KnowledgeAreaListActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);

	}
}
