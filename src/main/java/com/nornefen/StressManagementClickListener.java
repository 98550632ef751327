/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Stress Management"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class StressManagementClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    StressManagementClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Stress Management");
    }
}
