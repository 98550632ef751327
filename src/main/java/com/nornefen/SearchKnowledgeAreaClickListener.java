/*
 * Knowledge area button handler for the search screen, with the same effect as its home button: it
 * opens the knowledge area list and finishes the search activity.
 */
package com.nornefen;

import android.content.Intent;
import android.view.View;

class SearchKnowledgeAreaClickListener implements View.OnClickListener
{
	final SearchActivity activity;

	SearchKnowledgeAreaClickListener(SearchActivity activity)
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
