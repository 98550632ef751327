/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Strategy Tools"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class StrategyToolsClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    StrategyToolsClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Strategy Tools");
    }
}
