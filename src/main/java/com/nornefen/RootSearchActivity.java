package com.nornefen;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

/**
 * Search tab host: the same view stack as HomeActivity, without animations. The last history entry
 * is the one on screen.
 */
public class RootSearchActivity extends ActivityGroup {

	private ArrayList history;
	
	public static RootSearchActivity instance;

	/**
	 * The root search view is never removed. With one entry left, only an error is logged.
	 */
	public void goBack() {
		if (this.history.size()>1) {//there is more than one activity to go back to
			this.history.remove(this.history.size()-1);//remove the current activity
			this.setContentView((View) this.history.get(this.history.size()-1));//show the previous activity
		} else {
			Log.e("RootSearchActivity",".goBack failed, ran out of history items.");
		}
	}

	public void pushActivity(String identifier, Intent intent){
		Window window = getLocalActivityManager().startActivity(identifier, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		View view = window.getDecorView();
		this.history.add(view);//add the activity to the end of the list
		this.setContentView(view);//show the new activity
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootSearchActivity.instance = this;
		// Must exist before the root push below.
		this.history = new ArrayList();
		Intent rootIntent = new Intent(this,SearchActivity.class);
		this.pushActivity("SearchActivity", rootIntent);
	}
}
