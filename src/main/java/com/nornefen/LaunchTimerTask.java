/*
 * Closes the launch screen, then opens either the knowledge area list or the post-launch activity,
 * as chosen by the flag given at construction.
 */
package com.nornefen;

import android.content.Intent;

import java.util.TimerTask;

// TimerTask for displaying a specified activity
class LaunchTimerTask extends TimerTask
{
	final LaunchScreen screen;
	final boolean showKnowledgeAreas;

	LaunchTimerTask(LaunchScreen screen, boolean showKnowledgeAreas)
	{
		this.screen = screen;
		this.showKnowledgeAreas = showKnowledgeAreas;
	}

	/**
	 * Runs on the Timer's own thread, not the UI thread, and calls finish and startActivity from
	 * there.
	 */
	@Override
	public void
	run()
	{
		// close the launch screen
		screen.finish();

		// show appropriate activity
		if(showKnowledgeAreas)
		{
			Intent intent = new Intent(screen, KnowledgeAreaListActivity.class);
			screen.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(screen, PostLaunchActivity.class);
			screen.startActivity(intent);
		}
	}
}
