/*
 * Home button handler for the search screen: starts the knowledge area list through the activity's
 * context and finishes the search activity.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;

class SearchHomeClickListener implements View.OnClickListener
{
	final SearchActivity activity;

	SearchHomeClickListener(SearchActivity activity)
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
