/*
 * Exercises search on a phone and on a large tablet. On the phone the search screen is the current
 * child of RootSearchActivity in the Search tab; on the tablet it is an activity of its own.
 * search() types a phrase and taps search. It expects child 0 of progressSwitcher while the query
 * runs on another thread, then polls the main looper until child 1 shows. Results are checked
 * through the list adapter's items.
 */
package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nornefen.data.KnowledgeAreaItem;
import com.nornefen.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Types the phrase, taps search, checks that progress shows and waits for the query's thread. */
	private static void search(Activity screen, String phrase) throws InterruptedException {
		((EditText) screen.findViewById(R.id.txtsearchphrase)).setText(phrase);
		screen.findViewById(R.id.btnsearch).performClick();
		ViewSwitcher progress = (ViewSwitcher) screen.findViewById(R.id.progressSwitcher);
		// Progress still shows right after the click, which proves the query did not finish on the
		// click's own thread.
		assertEquals(0, progress.getDisplayedChild());
		// Tries up to 100 rounds of 50 ms, running posted main-looper tasks each round so the
		// query thread's result can switch the view.
		for (int i = 0; i < 100 && progress.getDisplayedChild() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, progress.getDisplayedChild());
	}

	/** Starts the app on a phone and opens its Search tab. */
	private static SearchActivity openPhoneSearchTab() throws Exception {
		PostLaunchActivity postLaunch = (PostLaunchActivity) Host.launch();
		postLaunch.getTabHost().setCurrentTab(1);
		Host.openCurrentTab(postLaunch);
		// The tab's activity is RootSearchActivity, so the search screen is read as its current
		// child.
		return (SearchActivity) RootSearchActivity.instance.getCurrentActivity();
	}

	private static String title(ListView list, int position) {
		// Reads the adapter's item instead of a row view, so no row is inflated.
		return ((KnowledgeAreaItem) list.getAdapter().getItem(position)).title;
	}

	@Test
	public void phoneSearchOpensAResultAndComesBack() throws Exception {
		SearchActivity screen = openPhoneSearchTab();
		// "plan" matches two tools, and child 1 of searchSwitcher is expected to be the results
		// list.
		search(screen, "plan");
		assertEquals(1, ((ViewSwitcher) screen.findViewById(R.id.searchSwitcher)).getDisplayedChild());
		ListView results = (ListView) screen.findViewById(R.id.tlist);
		assertEquals(2, results.getAdapter().getCount());
		assertEquals("Planning a Project", title(results, 0));
		assertEquals("Scenario Planning", title(results, 1));

		// The click pushes the page into RootSearchActivity through the main looper, so the looper
		// runs before the current activity is read.
		assertTrue(shadowOf(results).performItemClick(1));
		shadowOf(Looper.getMainLooper()).idle();
		ToolContentViewActivity page = (ToolContentViewActivity) RootSearchActivity.instance.getCurrentActivity();
		assertEquals("Scenario Planning", ((TextView) page.findViewById(R.id.txttitle)).getText().toString());
		page.findViewById(R.id.btnback).performClick();
		// After back, the first child of the content view is the search screen's decor view again,
		// and the earlier results remain.
		ViewGroup shown = (ViewGroup) RootSearchActivity.instance.findViewById(android.R.id.content);
		assertSame(screen.getWindow().getDecorView(), shown.getChildAt(0));
		assertEquals(2, results.getAdapter().getCount());
	}

	@Test
	public void noResultsShowsToastAndEmptyView() throws Exception {
		SearchActivity screen = openPhoneSearchTab();
		search(screen, "zebra");
		// With no match, a toast reports it and searchSwitcher stays on child 0 with an empty
		// list.
		assertEquals("No results found", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ViewSwitcher) screen.findViewById(R.id.searchSwitcher)).getDisplayedChild());
		assertEquals(0, ((ListView) screen.findViewById(R.id.tlist)).getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void tabletSearchOpensAResultOnItsOwnScreen() throws Exception {
		Activity areas = Host.launch();
		SearchActivity screen = (SearchActivity) Host.tap(areas, R.id.btn_search_tablet);
		// The uppercase phrase still finds Active Listening, so the match ignores case.
		search(screen, "LISTEN");
		ListView results = (ListView) screen.findViewById(R.id.tlist);
		assertEquals("Active Listening", title(results, 0));
		assertTrue(shadowOf(results).performItemClick(0));
		// On the tablet, a result tap asks for a separate page activity.
		assertTrue(Host.startNext(screen) instanceof ToolContentViewActivity);

		assertTrue(Host.tap(screen, R.id.btn_home_tablet) instanceof KnowledgeAreaListActivity);
		assertTrue(Host.tap(screen, R.id.btn_moretools_tablet) instanceof MoreToolsActivity);
		assertTrue(Host.tap(screen, R.id.btnback) instanceof KnowledgeAreaListActivity);
		// Back starts the area screen and finishes the search screen.
		assertTrue(screen.isFinishing());
	}
}
