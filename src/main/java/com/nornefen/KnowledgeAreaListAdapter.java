/*
 * Binds each KnowledgeAreaItem in the backing list to a row of the knowledgearea_list_item layout,
 * showing its icon and title. New rows are inflated with the owning activity's inflater and get a
 * KnowledgeAreaViewHolder as their tag. Recycled rows reuse that tag, so rows and holders must
 * stay paired one to one.
 */
package com.nornefen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nornefen.data.KnowledgeAreaItem;

import java.util.List;

// Extends ArrayAdapter to customize
// list row layout, using KnowledgeAreaViewHolder to
// wrap the view of each row
public class KnowledgeAreaListAdapter extends ArrayAdapter
{
	final KnowledgeAreaListActivity activity;

	public KnowledgeAreaListAdapter(KnowledgeAreaListActivity activity, Context context, int layoutResourceId, int textViewResourceId, List objects)
	{
		super(context, layoutResourceId, textViewResourceId, objects);
		this.activity 	= activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View 	  row 	  = null;
		KnowledgeAreaViewHolder holder  = null;
		// The adapter is raw, so getItem returns Object, and every list element must be a
		// KnowledgeAreaItem or this cast fails.
		KnowledgeAreaItem		enity   = (KnowledgeAreaItem)this.getItem(position);
		if(convertView == null)
		{
			row = activity.inflater.inflate(R.layout.knowledgearea_list_item, null);
			holder = new KnowledgeAreaViewHolder(activity, row);
			row.setTag(holder);
		}
		else 
		{ 
			row = convertView; 
			holder = (KnowledgeAreaViewHolder)row.getTag(); 
		}
		holder.getIconView().setImageResource(enity.iconResId);
		holder.getTitleView().setText(enity.title);
		return row;
	}
}
