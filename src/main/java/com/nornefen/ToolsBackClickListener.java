/*
 * Handles the tools list back button: tablets start KnowledgeAreaListActivity and finish the list,
 * while phones pop the list through HomeActivity.instance.goBack, the group
 * KnowledgeAreaItemClickListener pushed it into.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.nornefen.device.DeviceUtils;

class ToolsBackClickListener implements OnClickListener {
	final ToolsListActivity activity;
	ToolsBackClickListener(ToolsListActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {
		
		Log.w("ToolsListActivity", "Back button selected.");
		if (DeviceUtils.isTablet(activity.activity))
		{
			Intent i = new Intent(activity.activity, KnowledgeAreaListActivity.class);

	        // Launch the activity.
			activity.activity.startActivity(i);
	        activity.finish();	
		}
		else
		{
			HomeActivity.instance.goBack();   			
		}

	}
}
