/*
 * Handles a click by asking the owning KnowledgeAreaListActivity to open the "Problem Solving"
 * knowledge area through its openKnowledgeArea method.
 */
package com.nornefen;

import android.view.View;
import android.view.View.OnClickListener;

class ProblemSolvingClickListener implements OnClickListener {

	final KnowledgeAreaListActivity activity;
    
    ProblemSolvingClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    } 
    
    @Override
    public void onClick(View v) {
		activity.openKnowledgeArea("Problem Solving");
    }
}
