/*
 * Responds to a click by calling openKnowledgeArea on the owning KnowledgeAreaListActivity with
 * the fixed name "Information Skills".
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class InformationSkillsClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    InformationSkillsClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Information Skills");
    }
}
