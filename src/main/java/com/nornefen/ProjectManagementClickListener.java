/*
 * Responds to a click by calling openKnowledgeArea on the owning KnowledgeAreaListActivity with
 * the fixed name "Project Management".
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectManagementClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    ProjectManagementClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Project Management");
    }
}
