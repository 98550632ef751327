/*
 * Covers the tablet flow, where every screen is a separate activity. A button or list tap makes a
 * screen ask for the next activity, and Host then starts it. Screens that hand over are expected
 * to finish. start launches under large landscape qualifiers, so launch returns the area button
 * screen instead of tabs.
 */
package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-large-land-mdpi")
public class BrowseTabletTest {

	/**
	 * The area screen that launch returns; each test taps from it.
	 */
	private Activity areas;

	@Before
	public void start() throws Exception {
		areas = Host.launch();
	}

	private ToolsListActivity openArea(int button) throws Exception {
		ToolsListActivity tools = (ToolsListActivity) Host.tap(areas, button);
		// Opening an area is expected to finish the area screen, so the tools screen replaces it.
		assertTrue(areas.isFinishing());
		return tools;
	}

	private static ToolContentViewActivity openTool(ToolsListActivity tools, int position) throws Exception {
		assertTrue(shadowOf((ListView) tools.findViewById(R.id.toolslist)).performItemClick(position));
		// The list click only records an intent; startNext builds the page activity from that
		// intent.
		return (ToolContentViewActivity) Host.startNext(tools);
	}

	/** Clicks the button and answers the simple name of the activity that it starts. */
	private static String opens(Activity screen, int button) throws Exception {
		return Host.tap(screen, button).getClass().getSimpleName();
	}

	@Test
	public void areaButtonThenToolThenBack() throws Exception {
		ToolsListActivity tools = openArea(R.id.btn_timemanagement_tablet);
		// Unlike the phone's tools title, the tablet one carries the tool count.
		assertEquals("Time Management (3)", ((TextView) tools.findViewById(R.id.txttitle)).getText().toString());
		assertEquals(R.drawable.imgtime_management, shadowOf(((ImageView) tools.findViewById(R.id.imgicon)).getDrawable()).getCreatedFromResId());

		ToolContentViewActivity page = openTool(tools, 2);
		String html = shadowOf((WebView) page.findViewById(R.id.contentHtml)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h1>Beating Procrastination</h1>"));
		// The tablet page links to the tablet tool finder rather than the phone one.
		assertTrue(html.contains("href=\"http://www.sample-vendor.example/AndroidPages/TabletToolFinder.html\""));
		page.findViewById(R.id.btnback).performClick();
		// Back on a page only finishes the page, which leaves the tools screen under it.
		assertTrue(page.isFinishing());

		// Back on the tools screen starts the area screen again and finishes the tools screen.
		assertEquals("KnowledgeAreaListActivity", opens(tools, R.id.btnback));
		assertTrue(tools.isFinishing());
	}

	@Test
	public void toolsAndPageButtonsOpenWhatTheyName() throws Exception {
		ToolsListActivity tools = openArea(R.id.btn_leadership_tablet);
		// The tools screen and the page share the same three navigation buttons, and each is
		// checked on both.
		assertEquals("KnowledgeAreaListActivity", opens(tools, R.id.btn_home_tablet));
		assertEquals("SearchActivity", opens(tools, R.id.btn_search_tablet));
		assertEquals("MoreToolsActivity", opens(tools, R.id.btn_moretools_tablet));

		ToolContentViewActivity page = openTool(tools, 0);
		assertEquals("KnowledgeAreaListActivity", opens(page, R.id.btn_home_tablet));
		assertEquals("SearchActivity", opens(page, R.id.btn_search_tablet));
		assertEquals("MoreToolsActivity", opens(page, R.id.btn_moretools_tablet));
		// The More Tools options item is expected to ask for the same activity as the More Tools
		// button.
		page.onOptionsItemSelected(new RoboMenuItem(R.id.moretools));
		assertEquals("MoreToolsActivity", Host.startNext(page).getClass().getSimpleName());
	}

	@Test
	public void areaScreenSearchAndMoreTools() throws Exception {
		assertEquals("SearchActivity", opens(areas, R.id.btn_search_tablet));
		assertEquals("MoreToolsActivity", opens(areas, R.id.btn_moretools_tablet));
		// Both taps come from the same area screen, which is finishing afterwards.
		assertTrue(areas.isFinishing());
	}
}
