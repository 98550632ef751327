/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Leadership"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class LeadershipClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    LeadershipClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Leadership");
    }
}
