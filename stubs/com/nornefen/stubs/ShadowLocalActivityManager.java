package com.nornefen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for android.app.LocalActivityManager, which Robolectric, the app's host here, can't run.
 * HomeActivity and RootSearchActivity push every phone screen through it, and PostLaunchActivity's
 * tabs live in it. It builds each started activity with its parent set and runs it up to resumed;
 * the group shows the child's decor view itself.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

	private Activity parent;
	private Activity current;
	private final Map<String, Activity> started = new HashMap<String, Activity>();

	@Implementation
	protected void __constructor__(Activity parent, boolean singleMode) {
		this.parent = parent;
	}

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		shadowOf(controller.get()).setParent(parent);
		controller.create().start().postCreate(null).resume();
		current = controller.get();
		started.put(id, current);
		return current.getWindow();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current;
	}

	@Implementation
	protected Activity getActivity(String id) {
		return started.get(id);
	}

	@Implementation
	protected void dispatchCreate(Bundle state) {
	}

	@Implementation
	protected Bundle saveInstanceState() {
		return null;
	}

	@Implementation
	protected void dispatchResume() {
	}

	@Implementation
	protected void dispatchPause(boolean finishing) {
	}

	@Implementation
	protected void dispatchStop() {
	}

	@Implementation
	protected void dispatchDestroy(boolean finishing) {
	}
}
