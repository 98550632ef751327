/*
 * Checks the newsletter sign-up form against a local SignUpServer. Each test starts the server and
 * puts its URL in the signup.url system property, which the activity is expected to read. The
 * property is cleared afterwards so no test posts to another test's server. The post runs on its
 * own thread and its result dialog arrives through the main looper, so dialogTitle polls for it.
 */
package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.nornefen.stubs.Host;
import com.nornefen.stubs.SignUpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsActivityTest {

	private SignUpServer server;

	@Before
	public void startServer() throws Exception {
		server = new SignUpServer();
		// Set before any activity starts, so the send uses this test's server.
		System.setProperty("signup.url", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the property keeps a later test from picking up a stopped server's address.
		System.clearProperty("signup.url");
	}

	private static void send(Activity activity, String firstName, String email) {
		((EditText) activity.findViewById(R.id.txtfirstname)).setText(firstName);
		((EditText) activity.findViewById(R.id.txtemail)).setText(email);
		activity.findViewById(R.id.btnsend).performClick();
	}

	/** Waits for the dialog, which a post's thread hands to the UI thread, and answers its title. */
	private static String dialogTitle() throws InterruptedException {
		// Tries up to 100 rounds of 50 ms, about five seconds. Each round runs the tasks posted to
		// the main looper so the dialog handed over from the post's thread gets shown. If no
		// dialog ever appears, the next line fails.
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private static String page(Activity activity, int webView) {
		return shadowOf((WebView) activity.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void phoneTabSignsUpWithTheServer() throws Exception {
		PostLaunchActivity postLaunch = (PostLaunchActivity) Host.launch();
		// Tab 2 is the moretools tab, and it must be set before openCurrentTab so Host starts that
		// tab's activity.
		postLaunch.getTabHost().setCurrentTab(2);
		Activity moreTools = Host.openCurrentTab(postLaunch);
		assertTrue(page(moreTools, R.id.topHtml).contains("<h2>More Tools</h2>"));
		assertTrue(page(moreTools, R.id.bottomHtml).contains("Each newsletter brings"));
		// The accented letter and the plus sign check that the form encoding survives the trip to
		// the server.
		send(moreTools, "Zoë", "zoe+news@example.org");
		assertEquals(moreTools.getString(R.string.thankyou_title_moretools), dialogTitle());
		assertEquals(1, server.signUps().size());
		Map<String, String> form = server.signUps().get(0);
		assertEquals("Zoë", form.get("first_name"));
		assertEquals("zoe+news@example.org", form.get("email"));
		// Besides the two fields, the form carries an id field, which is expected to be 170.
		assertEquals("170", form.get("id"));
	}

	@Test
	public void blankFieldShowsIncompleteDialogAndPostsNothing() throws Exception {
		MoreToolsActivity activity = Robolectric.setupActivity(MoreToolsActivity.class);
		// A blank name or a blank address is each expected to bring the incomplete dialog instead
		// of a post.
		send(activity, "", "ann@example.org");
		assertEquals(activity.getString(R.string.incomplete_title_moretools), dialogTitle());
		send(activity, "Ann", "");
		assertEquals(activity.getString(R.string.incomplete_title_moretools), dialogTitle());
		// Neither blank attempt reached the server.
		assertEquals(0, server.signUps().size());
	}

	@Test
	public void postRunsOffTheUiThreadAndNoServerShowsFailedDialog() throws Exception {
		MoreToolsActivity activity = Robolectric.setupActivity(MoreToolsActivity.class);
		// With the server stopped, the post cannot connect, which should lead to the failed
		// dialog.
		server.stop();
		send(activity, "Ann", "ann@example.org");
		// The post runs off the UI thread, which the platform requires, so the click returns first.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.failed_title_moretools), dialogTitle());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void largeTabletShowsTabletPagesAndItsButtons() throws Exception {
		// On the large tablet, launch yields the area screen, and More Tools opens as its own
		// activity with tablet pages and navigation buttons.
		Activity areas = Host.launch();
		Activity moreTools = Host.tap(areas, R.id.btn_moretools_tablet);
		// The tablet's top page uses an h1 heading, where the phone tab's uses h2.
		assertTrue(page(moreTools, R.id.topHtml).contains("<h1>More Tools</h1>"));
		assertTrue(page(moreTools, R.id.bottomHtml).contains("with examples you can use straight away"));
		send(moreTools, "Ann", "ann@example.org");
		assertEquals(moreTools.getString(R.string.thankyou_title_moretools), dialogTitle());
		assertTrue(Host.tap(moreTools, R.id.btn_search_tablet) instanceof SearchActivity);
		assertTrue(Host.tap(moreTools, R.id.btn_home_tablet) instanceof KnowledgeAreaListActivity);
		// Back on the tablet More Tools screen starts the area screen.
		assertTrue(Host.tap(moreTools, R.id.btnback) instanceof KnowledgeAreaListActivity);
	}
}
