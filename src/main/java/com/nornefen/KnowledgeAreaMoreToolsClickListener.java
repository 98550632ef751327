/*
 * Opens MoreToolsActivity from the knowledge-area screen and finishes that screen, so the new
 * activity replaces it rather than stacking above it.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class KnowledgeAreaMoreToolsClickListener implements OnClickListener {
    final KnowledgeAreaListActivity activity;
    KnowledgeAreaMoreToolsClickListener(KnowledgeAreaListActivity activity)
    {
    	this.activity = activity;
    }
	@Override
    public void onClick(View v) {    		
		Log.d("TabletPostLaunch", "More tools button clicked");
		Intent i = new Intent(activity.activity, MoreToolsActivity.class);
    
		// Launch the activity.
		activity.startActivity(i);
		// Finishing after startActivity removes the current screen from the back stack.
		activity.finish();
	}
}
