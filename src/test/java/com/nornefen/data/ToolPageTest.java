package com.nornefen.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.nornefen.R;
import com.nornefen.ToolContentViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ToolPageTest {

	@Test
	public void pageWithoutStyleSectionKeepsItsMarkup() {
		// In the Java source, the \\\" sequence is a backslash followed by a quote, so the page
		// text itself holds \" escapes.
		String page = "<html><head><title>T</title></head><body><p>Save 10%; say \\\"hi\\\"</p></body></html>";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolContentViewActivity.class);
		intent.putExtra("ktool", new KnowledgeAreaItem("T", "T", false, R.drawable.imgleadership, 1, page));
		// setup() runs the activity through create, start and resume, so the page has already
		// loaded when get() returns.
		ToolContentViewActivity activity = Robolectric.buildActivity(ToolContentViewActivity.class, intent).setup().get();
		String shown = shadowOf((WebView) activity.findViewById(R.id.contentHtml)).getLastLoadDataWithBaseURL().data;
		assertEquals("<html><head><title>T</title></head><body><p>Save 10; say \"hi\"</p>"
				+ "<p style=\"padding-top: 5px;\">&copy; Sample Vendor Ltd, 1996 \u2013 " + Calendar.getInstance().get(Calendar.YEAR)
				+ ", all rights reserved. Click <a href=\"http://www.sample-vendor.example/php/Permissions.php?e=rdqpermissionshelpdesk\">here</a>"
				+ " for permissions information.</a></p></body></html>", shown);
	}
}
