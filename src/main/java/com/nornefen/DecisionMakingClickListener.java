/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Decision Making"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class DecisionMakingClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    DecisionMakingClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Decision Making");
    }
}
