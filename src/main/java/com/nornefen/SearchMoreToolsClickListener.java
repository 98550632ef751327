/*
 * More-tools button handler for the search screen: starts the more-tools activity and finishes the
 * search activity so it does not stay behind.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;

class SearchMoreToolsClickListener implements View.OnClickListener
{
	final SearchActivity activity;

	SearchMoreToolsClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void
	onClick(View view)
	{
		Intent intent = new Intent(activity.context, MoreToolsActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
