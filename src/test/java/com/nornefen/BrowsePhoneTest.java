/*
 * Drives the phone flow from Home's area list into a tool list and then a tool page, all shown
 * inside the Home tab. Each tap replaces HomeActivity.instance's current view rather than showing
 * a screen of its own, so the helpers read the new screen back from HomeActivity. start launches
 * the app and opens the current tab before every test, which sets HomeActivity.instance and keeps
 * postLaunch for tab checks. Clicks queue work on the main looper, so idle() runs that work before
 * the next lookup.
 */
package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BrowsePhoneTest {

	/**
	 * The tab activity returned by launch; tests read and change its current tab.
	 */
	private PostLaunchActivity postLaunch;

	@Before
	public void start() throws Exception {
		postLaunch = (PostLaunchActivity) Host.launch();
		Host.openCurrentTab(postLaunch);
	}

	private static void idle() {
		// Runs every task posted to the main looper, such as the screen switch a list click
		// queues, before the caller looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the area's row in the Home list and answers the tool list that Home then shows. */
	private static ToolsListActivity openArea(int area) {
		ListView areas = (ListView) HomeActivity.instance.currentView().findViewById(R.id.kalist);
		// performItemClick answers false when the list has no item click listener, so this assert
		// catches a row that can't be tapped.
		assertTrue(shadowOf(areas).performItemClick(area));
		idle();
		return (ToolsListActivity) HomeActivity.instance.getCurrentActivity();
	}

	/** Taps the tool's row in the list and answers the page that Home then shows. */
	private static ToolContentViewActivity openTool(ToolsListActivity tools, int tool) {
		assertTrue(shadowOf((ListView) tools.findViewById(R.id.toolslist)).performItemClick(tool));
		idle();
		return (ToolContentViewActivity) HomeActivity.instance.getCurrentActivity();
	}

	private static String shownPage(ToolContentViewActivity page) {
		// The page is loaded as data with a base URL, so the last such call holds the HTML the
		// WebView shows.
		return shadowOf((WebView) page.findViewById(R.id.contentHtml)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void areaThenToolThenBackTwice() {
		ListView areas = (ListView) HomeActivity.instance.currentView().findViewById(R.id.kalist);
		// Area 6 of the list is expected to be Time Management, which has three tools.
		ToolsListActivity tools = openArea(6);
		// The tools screen's decor view is what Home now shows, which proves the screen was pushed
		// into the tab and not started on its own.
		assertSame(tools.getWindow().getDecorView(), HomeActivity.instance.currentView());
		assertEquals("Time Management", ((TextView) tools.findViewById(R.id.txttitle)).getText().toString());
		assertEquals(3, ((ListView) tools.findViewById(R.id.toolslist)).getAdapter().getCount());

		ToolContentViewActivity page = openTool(tools, 0);
		assertEquals("Keeping a Time Log", ((TextView) page.findViewById(R.id.txttitle)).getText().toString());
		String html = shownPage(page);
		assertTrue(html.contains("font-family: sans-serif"));
		assertTrue(html.contains("1996 \u2013 " + Calendar.getInstance().get(Calendar.YEAR) + ", all rights reserved."));
		assertTrue(html.contains("href=\"http://www.sample-vendor.example/AndroidPages/PhoneToolFinder.html\""));
		assertTrue(html.contains("href=\"view://MoreTools\""));

		// The first back pops the page and shows the tools list again. The second back returns to
		// the areas, and finding the same ListView instance shows the area list was kept, not
		// rebuilt.
		page.findViewById(R.id.btnback).performClick();
		assertSame(tools.getWindow().getDecorView(), HomeActivity.instance.currentView());
		tools.findViewById(R.id.btnback).performClick();
		assertSame(areas, HomeActivity.instance.currentView().findViewById(R.id.kalist));
	}

	@Test
	public void mailSendsTheHeadingAndPageThroughAChooser() {
		ToolContentViewActivity page = openTool(openArea(7), 1);
		// The share click comes first, as a user's would. The mail item is then chosen directly
		// because no menu is opened here.
		page.findViewById(R.id.btnshare).performClick();
		page.onContextItemSelected(new RoboMenuItem(R.id.emailtool));
		// The page wraps its send intent in a chooser, so the mail intent is read from the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/html", mail.getType());
		String text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(text.contains("--Writing Clear Emails---"));
		assertTrue(text.contains("End with a clear \"next step\" line."));
	}

	@Test
	public void mailWithNoAppToSendItShowsTheFailedDialog() {
		ToolContentViewActivity page = openTool(openArea(0), 1);
		// With checkActivities on, starting an intent that no activity handles fails, which sends
		// the mail path into its failed dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		page.onContextItemSelected(new RoboMenuItem(R.id.emailtool));
		assertEquals(page.getString(R.string.mailfailedtitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void moreToolsFromTheMenuAndThePageSwitchToTheMoreToolsTab() {
		ToolContentViewActivity page = openTool(openArea(0), 0);
		// The options item switches the tab host to its moretools tab. openCurrentTab then starts
		// that tab's activity, since no real tab host does it here.
		page.onOptionsItemSelected(new RoboMenuItem(R.id.moretools));
		assertEquals("moretools", postLaunch.getTabHost().getCurrentTabTag());
		assertTrue(Host.openCurrentTab(postLaunch) instanceof MoreToolsActivity);

		postLaunch.getTabHost().setCurrentTab(0);
		WebView web = (WebView) page.findViewById(R.id.contentHtml);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "view://MoreTools");
		assertEquals("moretools", postLaunch.getTabHost().getCurrentTabTag());
	}

	@Test
	public void backStepsThroughWebPagesBeforeLeaving() {
		ToolContentViewActivity page = openTool(openArea(0), 0);
		WebView web = (WebView) page.findViewById(R.id.contentHtml);
		ShadowWebView shadowWeb = shadowOf(web);
		// Each link passed through the client becomes a history entry on top of the page's own
		// about:blank entry, giving three entries in all.
		shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://one.example/");
		shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://two.example/");

		// Back steps through the WebView's history before leaving the page: two presses return to
		// about:blank, where the tool's HTML is shown again, and only the third leaves for the
		// tools list.
		page.findViewById(R.id.btnback).performClick();
		assertEquals("http://one.example/", web.getOriginalUrl());
		page.findViewById(R.id.btnback).performClick();
		assertEquals("about:blank", web.getOriginalUrl());
		assertTrue(shadowWeb.getLastLoadDataWithBaseURL().data.contains("<h1>Leading by Example</h1>"));
		assertSame(page.getWindow().getDecorView(), HomeActivity.instance.currentView());

		page.findViewById(R.id.btnback).performClick();
		assertTrue(HomeActivity.instance.currentView().findViewById(R.id.toolslist) != null);
	}
}
