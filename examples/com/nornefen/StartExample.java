/*
 * Prints what a user sees after launch in two device configurations, without asserting anything.
 * Host.launch runs the launch screen's timer and then starts whatever that screen asked for. Under
 * the default configuration that is the tab activity; under the large tablet qualifiers it is an
 * area screen. The phone run must open the current tab before it reads the Home list through
 * HomeActivity.instance, because that list only exists once the tab's activity has started.
 */
package com.nornefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as the launcher would, on a phone and on a large tablet, and prints what the user
 * then sees. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void phone() throws Exception {
		PostLaunchActivity postLaunch = (PostLaunchActivity) Host.launch();
		// Without this call no tab activity runs, and HomeActivity.instance would have nothing to
		// read from.
		Host.openCurrentTab(postLaunch);
		System.out.print("Phone: " + postLaunch.getClass().getSimpleName() + ", tabs:");
		for (String tag : new String[] {"home", "search", "moretools"}) {
			// Each label comes from the tab spec registered under that tag, so these tags must
			// match the ones the tab activity sets up.
			System.out.print(" [" + shadowOf(shadowOf(postLaunch.getTabHost()).getSpecByTag(tag)).getIndicatorLabel() + "]");
		}
		System.out.println();
		System.out.println("Home tab, knowledge areas:");
		ListView list = (ListView) HomeActivity.instance.currentView().findViewById(R.id.kalist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing null as the recycled view asks the adapter for a new row at each position
			// instead of reusing one.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.txttitle)).getText());
		}
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void tablet() throws Exception {
		// Under these qualifiers launch yields the area button screen, not the tabs, so no tab is
		// opened.
		Activity areas = Host.launch();
		System.out.println("Tablet: " + areas.getClass().getSimpleName() + ":");
		printTexts((ViewGroup) areas.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first and prints every TextView's text. Buttons print too because
	 * Button extends TextView.
	 */
	static void printTexts(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView) {
				System.out.println("  [" + ((TextView) child).getText() + "]");
			} else if (child instanceof ViewGroup) {
				printTexts((ViewGroup) child);
			}
		}
	}
}
