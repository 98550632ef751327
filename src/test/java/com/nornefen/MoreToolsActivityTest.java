package com.nornefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsActivityTest {

	@Test
	public void blankFirstNameShowsIncompleteDialog() {
		MoreToolsActivity activity = Robolectric.setupActivity(MoreToolsActivity.class);
		((EditText) activity.findViewById(R.id.txtemail)).setText("ann@example.org");
		activity.findViewById(R.id.btnsend).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(activity.getString(R.string.incomplete_title_moretools), shadowOf(dialog).getTitle().toString());
	}
}
