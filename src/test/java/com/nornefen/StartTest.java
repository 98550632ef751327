/*
 * Checks which screen launch leads to on each device class. Under the default configuration it is
 * the tabs with home current, and Home lists the areas. Under large landscape qualifiers it is the
 * area button screen. The selecttxt prompt is expected visible at 1024x600 dp, and not visible
 * under a bare large-land configuration with no size given.
 */
package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void phoneGetsTabsWithTheAreasOnHome() throws Exception {
		PostLaunchActivity postLaunch = (PostLaunchActivity) Host.launch();
		assertEquals("home", postLaunch.getTabHost().getCurrentTabTag());
		assertNotNull(shadowOf(postLaunch.getTabHost()).getSpecByTag("search"));
		assertNotNull(shadowOf(postLaunch.getTabHost()).getSpecByTag("moretools"));
		// Home's list exists only after openCurrentTab starts the tab's activity.
		assertTrue(Host.openCurrentTab(postLaunch) instanceof HomeActivity);
		ListView areas = (ListView) HomeActivity.instance.currentView().findViewById(R.id.kalist);
		// Twelve areas are expected, and each row's title appends its tool count, as in
		// "Leadership (3)".
		assertEquals(12, areas.getAdapter().getCount());
		View row = areas.getAdapter().getView(0, null, areas);
		assertEquals("Leadership (3)", ((TextView) row.findViewById(R.id.txttitle)).getText().toString());
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-large-land-mdpi")
	public void tabletGetsAreaButtons() throws Exception {
		Activity areas = Host.launch();
		assertTrue(areas instanceof KnowledgeAreaListActivity);
		assertEquals("Stress Management", ((Button) areas.findViewById(R.id.btn_stressmanagement_tablet)).getText().toString());
		assertEquals(View.VISIBLE, areas.findViewById(R.id.selecttxt).getVisibility());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletUnderSevenInchesHidesThePrompt() throws Exception {
		Activity areas = Host.launch();
		assertTrue(areas instanceof KnowledgeAreaListActivity);
		// The qualifiers are the only difference from tabletGetsAreaButtons. The prompt may be
		// either hidden or gone, so the test only checks that it is not VISIBLE.
		assertNotEquals(View.VISIBLE, areas.findViewById(R.id.selecttxt).getVisibility());
	}
}
