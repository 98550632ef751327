package com.nornefen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.TabHost;

import com.nornefen.LaunchScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Stand-in for the parts of Android that start the app's activities, which Robolectric leaves to
 * the caller: the launcher, the system starting the activity that one asked for, and a TabHost
 * starting its current tab's activity. The start example and the tests run the app through it.
 */
public class Host {

	/** Starts LaunchScreen as the launcher would, waits for its timer and starts what it asked for. */
	public static Activity launch() throws Exception {
		Activity launchScreen = Robolectric.setupActivity(LaunchScreen.class);
		for (int waited = 0; waited < 10000 && shadowOf(launchScreen).peekNextStartedActivity() == null; waited += 100) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return startNext(launchScreen);
	}

	/** Starts the activity that the given one last asked for, or answers null if it asked for none. */
	public static Activity startNext(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Taps the screen's view and starts the activity that the screen then asked for, or answers null. */
	public static Activity tap(Activity screen, int view) throws ClassNotFoundException {
		screen.findViewById(view).performClick();
		return startNext(screen);
	}

	/** Starts the current tab's activity in the tab activity's LocalActivityManager and shows it. */
	public static Activity openCurrentTab(TabActivity tabs) {
		TabHost tabHost = tabs.getTabHost();
		Intent intent = Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
		Window window = tabs.getLocalActivityManager().startActivity(tabHost.getCurrentTabTag(), intent);
		tabHost.getTabContentView().removeAllViews();
		tabHost.getTabContentView().addView(window.getDecorView());
		shadowOf(Looper.getMainLooper()).idle();
		return tabs.getLocalActivityManager().getCurrentActivity();
	}
}
