/*
 * Builds the rows of the tools list from KnowledgeAreaItem entries, reusing recycled rows through
 * a ToolsListViewHolder kept in each row's tag.
 */
package com.nornefen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornefen.data.KnowledgeAreaItem;

import java.util.List;

public class ToolsListAdapter extends ArrayAdapter {
	
	final ToolsListActivity activity;
	public ToolsListAdapter(ToolsListActivity activity, Context context, int parent, int resourceId, List objects) {
		super(context, parent, resourceId, objects);
		this.activity = activity;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		KnowledgeAreaItem item = (KnowledgeAreaItem) getItem(position);

		View row = convertView;
		ToolsListViewHolder holder = null;

		// Build the row, if required.
		if (row == null) {
			// getView builds each new row itself from tools_list_item through the activity's
			// inflater, with no parent so no list layout params apply.
			row = activity.inflater.inflate(R.layout.tools_list_item, null);
			
			// create the view holder for this row.
			holder = new ToolsListViewHolder(activity, row);
			row.setTag(holder);

		} else {
			// A recycled row already holds its holder, so its child views are not searched for
			// again.
			holder = (ToolsListViewHolder) row.getTag();
		}
		// selected items get the unread disc and the rest the read disc; setting one every time
		// clears what a recycled row showed before.
		ImageView discView = holder.getDiscView();
		
		// Assign values and images to the row.
		if (item.selected == true) {			
			discView.setImageResource(R.drawable.imgdisc_unread);
		} else {
			discView.setImageResource(R.drawable.imgdisc_read);
		}
		
		ImageView imageView = holder.getIconView();
		imageView.setImageResource(item.iconResId);
		TextView titleView = holder.getTitleView();
		titleView.setText(item.title);

		return row;
	}
		
}
