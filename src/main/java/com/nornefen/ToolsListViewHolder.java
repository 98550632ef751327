package com.nornefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one tool row. Each view is looked up once, on first use, and kept
 * afterwards.
 */
public class ToolsListViewHolder {
	
	// Holds the view for this instance of the holder.
	private View itemView;
	
	// Holds a reference to the title view for this holder.
	private TextView titleView;
	
	// Holds a reference to the disc view for this holder.
	private ImageView discView;
	
	// Holds a reference to the icon view for this holder.
	private ImageView iconView;
	
	final ToolsListActivity activity;
	
    /**
     * Constructor to initialize the members from the passed view.
     */
    public ToolsListViewHolder(ToolsListActivity activity, View itemView) {
    	this.activity = activity;
		// Null marks a view as not yet looked up.
		titleView = null;
		discView = null;
		iconView = null;
    	
		// All lookups search only inside this row.
		this.itemView = itemView;		
    }

    
    /**
     * Looks up txttitle on first call. If the layout lacks that id, the lookup repeats and returns
     * null each time.
     */
    public TextView getTitleView() {
    	if (titleView == null) {
    		titleView = (TextView) itemView.findViewById(R.id.txttitle);
    	}
    	return titleView;
    }

    /**
     * When called this will return the member variable of the iconView.  The
     * first time a caller needs it the find is done and the value stored to
     * a member variable.
     */
    public ImageView getIconView() {
    	if (iconView == null) {
    		iconView = (ImageView) itemView.findViewById(R.id.imgicon);
    	}
    	return iconView;
    }

    /**
     * When called this will return the member variable of the discView.  The
     * first time a caller needs it the find is done and the value stored to
     * a member variable.
     */
    public ImageView getDiscView() {
    	if (discView == null) {
    		discView = (ImageView) itemView.findViewById(R.id.imgdiscread);
    	}
    	return discView;
    }

}
