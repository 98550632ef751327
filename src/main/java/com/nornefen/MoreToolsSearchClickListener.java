/*
 * Search button handler for the more-tools screen: logs the click, starts the search activity
 * through the activity's context, and finishes the more-tools activity so it is not left behind.
 */
package com.nornefen;

import android.content.Intent;
import android.util.Log;
import android.view.View;

// Search button click listener
class MoreToolsSearchClickListener implements View.OnClickListener
{
	final MoreToolsActivity activity;

	MoreToolsSearchClickListener(MoreToolsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void
	onClick(View view)
	{
		Log.d("TabletPostLaunch", "Search button clicked");
		Intent intent = new Intent(activity.context, SearchActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
