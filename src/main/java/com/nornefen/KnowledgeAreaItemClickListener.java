/*
 * Turns a tap on a knowledge-area row into a ToolsListActivity launch: it reads the tapped
 * KnowledgeAreaItem from the activity's knowledgeAreas vector and passes its record id, heading
 * and icon as intent extras.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nornefen.data.KnowledgeAreaItem;

class KnowledgeAreaItemClickListener implements OnItemClickListener {

    final KnowledgeAreaListActivity activity;
    KnowledgeAreaItemClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    public void onItemClick(AdapterView parent, View v, int position, long id) {        
    	
    	KnowledgeAreaViewHolder holder = new KnowledgeAreaViewHolder(activity, v);
    	// position indexes knowledgeAreas directly, so the vector must stay in the same order as
    	// the list's adapter rows.
    	KnowledgeAreaItem item = (KnowledgeAreaItem)activity.knowledgeAreas.elementAt(position);
    	Intent i = new Intent(v.getContext(), ToolsListActivity.class);
	        
        // Pass the extras for the top level display.
        i.putExtra("PKID", item.recordId);
        i.putExtra("HEADING", item.heading);
        i.putExtra("LEFTIMAGEID", item.iconResId);
        // Always starts through HomeActivity.instance.pushActivity; this listener has no tablet branch.
        HomeActivity.instance.pushActivity("ToolsListActivity", i);

	}       
}
