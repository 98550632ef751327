/*
 * Responds to a click by calling openKnowledgeArea on the owning KnowledgeAreaListActivity with
 * the fixed name "Communication Skills".
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class CommunicationSkillsClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    CommunicationSkillsClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Communication Skills");
    }
}
