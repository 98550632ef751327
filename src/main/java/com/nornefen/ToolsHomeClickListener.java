/*
 * Starts KnowledgeAreaListActivity from the tools list without finishing the list. Tablet onCreate
 * sets it on btnback, where ToolsBackClickListener is set again afterwards.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ToolsHomeClickListener implements OnClickListener {
	final ToolsListActivity activity;
	ToolsHomeClickListener(ToolsListActivity activity)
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
