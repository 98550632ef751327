/*
 * Opens the tool behind a tapped search result in ToolContentViewActivity, on tablets as a new
 * activity and on phones inside the RootSearchActivity group.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nornefen.data.KnowledgeAreaItem;
import com.nornefen.device.DeviceUtils;

class SearchResultClickListener implements OnItemClickListener {

    final SearchActivity activity;
    SearchResultClickListener(SearchActivity activity)
    {
    	this.activity = activity;
    } 
    
    public void onItemClick(AdapterView parent, View v, int position, long id) {        
    	
    	// position indexes searchResults, the vector the results adapter was filled from.
    	KnowledgeAreaItem item = (KnowledgeAreaItem)activity.searchResults.elementAt(position);
    	Intent i = new Intent(v.getContext(), ToolContentViewActivity.class);
	        
        // Pass the extras for the top level display.
        i.putExtra("PKID", item.recordId);
        i.putExtra("HEADING", item.heading);
        i.putExtra("LEFTIMAGEID", item.iconResId);
        // Search results have no parent knowledge area, so the area id, icon and heading extras
        // are sent as 0, 0 and empty.
        i.putExtra("KAID", 0);
        i.putExtra("KALEFTIMAGEID", 0);
        i.putExtra("KAHEADING", "");
        // A value of 1 makes ToolContentBackClickListener return through RootSearchActivity.instance
        // on phones.
        i.putExtra("PARENTVIEWTYPE", 1);
	    // Phones push the content into RootSearchActivity.instance, which
	    // ToolContentBackClickListener later pops with goBack.
	    if (DeviceUtils.isTablet(activity.activity))
    	{
    		activity.activity.startActivity(i);
    	}
    	else
    	{
    		RootSearchActivity.instance.pushActivity("ToolContentViewActivity", i);

    	}

	}       
}
