/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Team Management"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class TeamManagementClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    TeamManagementClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Team Management");
    }
}
