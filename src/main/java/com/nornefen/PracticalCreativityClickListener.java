/*
 * Responds to a click by calling openKnowledgeArea on the owning KnowledgeAreaListActivity with
 * the fixed name "Practical Creativity".
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class PracticalCreativityClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    PracticalCreativityClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Practical Creativity");
    }
}
