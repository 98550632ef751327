/*
 * Returns from the tool content screen to KnowledgeAreaListActivity by starting it and then
 * finishing the content screen, which removes it from the back stack.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ToolContentKnowledgeAreaClickListener implements OnClickListener {
    
	final ToolContentViewActivity activity;
	ToolContentKnowledgeAreaClickListener(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {    		
		Intent i = new Intent(activity.activity, KnowledgeAreaListActivity.class);
    
		// Launch the activity.
		activity.activity.startActivity(i);       
    
		activity.finish();
	}
}
