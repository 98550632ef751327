/*
 * Opens the activity's context menu for the tapped view, so a plain click shows the menu
 * registered for that view.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class ToolContentContextMenuListener implements OnClickListener {
	final ToolContentViewActivity activity;
	ToolContentContextMenuListener(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    	
		activity.activity.openContextMenu(v);
	}
}
