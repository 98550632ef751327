/*
 * Serializable value object shared by knowledge areas and tools. Title is the display text,
 * heading the raw heading, iconResId a drawable id, recordId the row's Z_PK, and content the HTML,
 * which is empty for knowledge areas.
 */
package com.nornefen.data;

import java.io.Serializable;

public class KnowledgeAreaItem implements Serializable
{
	public String		title;
	public String  		heading;
	public boolean		selected;
	public int			iconResId;
	public int			recordId;
	public String	    content;

	/**
	 * Package-private, so only classes in com.nornefen.data create items.
	 */
	KnowledgeAreaItem(String title, String heading, boolean selected, int iconResId, int recordId, String content)
	{
		this.title    	 		= title;
		this.heading 	 		= heading;
		this.selected 	 		= selected;
		this.iconResId 	 		= iconResId;
		this.recordId 	 		= recordId;
		this.content 	 		= content;
	}

	@Override
	public String
	toString()
	{
		String state = selected ? "YES" : "FALSE";
		return ("(ListItemKnowledgeArea) " + title + " " + state + " " + iconResId + " pId " + recordId + " content " + content);
	}
}
