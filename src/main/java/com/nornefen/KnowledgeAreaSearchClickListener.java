/*
 * Opens SearchActivity from the knowledge-area screen and finishes that screen, so the search
 * screen replaces it instead of stacking above it.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class KnowledgeAreaSearchClickListener implements OnClickListener {
	final KnowledgeAreaListActivity activity;
	KnowledgeAreaSearchClickListener(KnowledgeAreaListActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Log.d("TabletPostLaunch", "Search button clicked");
		Intent i = new Intent(activity.activity, SearchActivity.class);
    
		// Launch the activity.
		activity.startActivity(i);
		// Finishing after the launch drops this screen from the back stack.
		activity.finish();
	}
}
