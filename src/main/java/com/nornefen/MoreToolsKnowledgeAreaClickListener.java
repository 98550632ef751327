/*
 * Knowledge area button handler for the more-tools screen, with the same effect as its home
 * button: it starts the knowledge area list and finishes the more-tools activity.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;

// Knowledge area button click listener
class MoreToolsKnowledgeAreaClickListener implements View.OnClickListener
{
	final MoreToolsActivity activity;

	MoreToolsKnowledgeAreaClickListener(MoreToolsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void
	onClick(View view)
	{
		Intent intent = new Intent(activity.context, KnowledgeAreaListActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
