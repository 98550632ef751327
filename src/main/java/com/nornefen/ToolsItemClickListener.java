/*
 * Opens the tapped tool in ToolContentViewActivity, passing the tool item itself plus the parent
 * knowledge area's id, icon and heading so the content screen can lead back to that area.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nornefen.data.KnowledgeAreaItem;
import com.nornefen.device.DeviceUtils;

class ToolsItemClickListener implements OnItemClickListener {      
    final ToolsListActivity activity;
    
    ToolsItemClickListener(ToolsListActivity activity)
    {
    	this.activity = activity;
    } 
    
    public void onItemClick(AdapterView parent, View v, int position, long id) {        
    	
    	// position indexes the activity's tools vector, the same vector given to ToolsListAdapter,
    	// so rows and items line up.
    	KnowledgeAreaItem item = (KnowledgeAreaItem)activity.tools.elementAt(position);
    	Intent i = new Intent(v.getContext(), ToolContentViewActivity.class);	        
        // Pass the extras for the top level display.
        i.putExtra("ktool", item);
        i.putExtra("PKID", item.recordId);
        i.putExtra("HEADING", item.heading);
        i.putExtra("LEFTIMAGEID", item.iconResId);
        i.putExtra("KAID", activity.parentId);
        i.putExtra("KALEFTIMAGEID", activity.leftImageId);
        i.putExtra("KAHEADING", activity.heading);
        // A value of 0 makes ToolContentBackClickListener return through HomeActivity.instance on
        // phones.
        i.putExtra("PARENTVIEWTYPE", 0);
    	// Tablets start the content as a separate activity; phones push it into the HomeActivity
    	// group, which ToolContentBackClickListener pops with goBack.
    	if (DeviceUtils.isTablet(activity.activity))
    	{
    		activity.activity.startActivity(i);
    	}
    	else
    	{
    		HomeActivity.instance.pushActivity("ToolContentViewActivity", i);
    	}
	}
}
