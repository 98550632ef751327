/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Career Skills"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class CareerSkillsClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    CareerSkillsClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Career Skills");
    }
}
