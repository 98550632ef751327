/*
 * Wraps one list row and looks up its title and icon child views lazily, caching each on first
 * access so that rebinding a recycled row skips findViewById.
 */
package com.nornefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class KnowledgeAreaViewHolder
{
	final KnowledgeAreaListActivity activity;
	private TextView 	titleView;
	private ImageView 	extraIconView;
	private ImageView   iconView;
	private View 		rowView;
	
	/**
	 * rowView must be an inflated list item that contains txttitle and imgicon, or the getters
	 * return null.
	 */
	public KnowledgeAreaViewHolder(KnowledgeAreaListActivity activity, View rowView)
	{
		this.activity 		  = activity;
		this.titleView    	  = null;
		this.extraIconView    = null;
		this.iconView		  = null;
		this.rowView 		  = rowView;
	}
	public TextView
	getTitleView()
	{
		if (titleView == null) titleView = (TextView)rowView.findViewById(R.id.txttitle);
		return titleView;
	}
	public ImageView
	getIconView()
	{
		if(iconView == null) iconView = (ImageView)rowView.findViewById(R.id.imgicon);
		return iconView;
	}
}
