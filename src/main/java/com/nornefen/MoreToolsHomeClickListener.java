/*
 * Home button handler for the more-tools screen: starts the knowledge area list through the
 * activity's context, then finishes the more-tools activity so Back does not return to it.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;

// Home button click listener
class MoreToolsHomeClickListener implements View.OnClickListener
{
	final MoreToolsActivity activity;

	MoreToolsHomeClickListener(MoreToolsActivity activity)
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
