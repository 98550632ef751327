/*
 * Keeps a back stack of child activity screens inside one ActivityGroup and slides views in and
 * out as screens are pushed and popped. pushActivity starts an activity through the local activity
 * manager, adds its window's decor view to the history list and shows it. goBack removes the top
 * view and shows the one beneath. The four static helpers each load a slide animation and start it
 * on a view. onCreate sets the static instance and creates the list before the first push, which
 * opens KnowledgeAreaListActivity as the root screen.
 */
package com.nornefen;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class HomeActivity extends ActivityGroup {
	
	/**
	 * Stack of decor views, with the root at index 0 and the visible screen last; it is a raw
	 * list, so entries are cast back to View.
	 */
	private ArrayList history;
	
	/**
	 * Set in onCreate before the first push; goBack and pushActivity read the current view through
	 * it.
	 */
	public static HomeActivity instance;
	
	/**
	 * Returns null and animates nothing when either argument is null; the other three helpers
	 * follow the same pattern with a different animation resource.
	 */
	public static Animation startSlideSlightRight(Activity activity, View view) {
		Animation anim = null;
		if (!(activity == null | view == null)) {
			anim = AnimationUtils.loadAnimation(activity, R.anim.slide_slight_right); 
			view.startAnimation(anim);
		}
		return anim;
	}
	public static Animation startSlideSlightLeft(Activity activity, View view) {
		Animation anim = null;
		if (!(activity == null | view == null)) {
			anim = AnimationUtils.loadAnimation(activity, R.anim.slide_slight_left); 
			view.startAnimation(anim);
		}
		return anim;
	}
	public static Animation startSlideRight(Activity activity, View view) {
		Animation anim = null;
		if (!(activity == null | view == null)) {
			anim = AnimationUtils.loadAnimation(activity, R.anim.slide_right); 
			view.startAnimation(anim);
		}
		return anim;
	}
	
	public static Animation startSlideLeft(Activity activity, View view) {
		Animation anim = null;
		if (!(activity == null | view == null)) {
			anim = AnimationUtils.loadAnimation(activity, R.anim.slide_left); 
			view.startAnimation(anim);
		}
		return anim;
	}

	public void goBack() {		
		
		// Example: with [A, B], B slides slightly right and is removed, then A slides in from the
		// right and becomes the content view; with only [A], nothing changes and an error is
		// logged.
		if (this.history.size()>1) {//there is more than one activity to go back to
			
			//animate away the current view
			HomeActivity.startSlideSlightRight(this.getCurrentActivity(), HomeActivity.instance.currentView());
			this.currentView().destroyDrawingCache();
			
			this.history.remove(this.history.size()-1);//remove the current activity
			
			//animate in the previous view
			HomeActivity.startSlideRight(this.getCurrentActivity(), HomeActivity.instance.currentView());
			
			this.setContentView((View) this.history.get(this.history.size()-1));//show the previous activity
		} else {
			Log.e("HomeActivity",".goBack failed, ran out of history items.");
		}
	}
	
	public void pushActivity(String identifier, Intent intent){		
		if (this.history.size()>0) {
			//animate away the current view	
			HomeActivity.startSlideSlightLeft(this.getCurrentActivity(), HomeActivity.instance.currentView());
		}
		
		Window window = getLocalActivityManager().startActivity(identifier, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		View view = window.getDecorView();
	
		this.history.add(view);//add the activity to the end of the list
		
		if (this.history.size()>1) {
			//animate in the newly added view
			HomeActivity.startSlideLeft(this.getCurrentActivity(), HomeActivity.instance.currentView());
		}
		
		this.setContentView(view);//show the new view
	}
		
	public View currentView() {
		if (this.history.size()>=1) {
			return (View) this.history.get(this.history.size()-1);
		} else {
			return null;
		}		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    HomeActivity.instance = this;
	    
		this.history = new ArrayList();
		    
	    Intent rootIntent = new Intent(this,KnowledgeAreaListActivity.class);
		this.pushActivity("KnowledgeAreaListActivity", rootIntent);
	}
}
