/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Time Management"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class TimeManagementClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    TimeManagementClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Time Management");
    }
}
