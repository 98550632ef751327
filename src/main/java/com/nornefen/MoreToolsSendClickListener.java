/*
 * Validates the first-name and email fields of the more-tools form and, when both are filled,
 * posts them URL-encoded to a sign-up endpoint on a background thread. Any exception during the
 * post shows a failure dialog. Otherwise a thank-you dialog follows, and the reply is only logged.
 * Both dialogs reach the UI thread through showOnUiThread. An empty field shows an incomplete-form
 * dialog, and nothing is sent.
 */
package com.nornefen;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nornefen.data.DialogUtils;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

// Send button click listener
class MoreToolsSendClickListener implements View.OnClickListener
{
	final MoreToolsActivity activity;

	MoreToolsSendClickListener(MoreToolsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void
	onClick(View view)
	{
		Log.d("MoreToolsActivity", "Send button selected.");

		// Hide the keyboard first; the email field only supplies the window token.
		EditText textControl = (EditText)activity.findViewById(R.id.txtemail);
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textControl.getWindowToken(), 0);

		EditText txtEmail = 		(EditText)activity.findViewById(R.id.txtemail);
		EditText txtFirstName = 	(EditText)activity.findViewById(R.id.txtfirstname);

		String strEmail = txtEmail.getText().toString();
		String strFirstName = txtFirstName.getText().toString();
		// Whitespace-only input counts as filled; only an empty field blocks the send.
		boolean blankFields = (strFirstName.length() == 0) | (strEmail.length() == 0);
		if(blankFields)
		{
			DialogUtils.showMessageDialog(R.string.incomplete_title_moretools, R.string.incomplete_moretools, activity.context);
		}
		else
		{
			// The post runs on its own thread: the platform refuses network requests on the UI thread.
			new Thread(new Runnable()
			{
				public void run()
				{
					try
					{
						// The signup.url system property overrides the built-in address when it is
						// set.
						URL url = new URL(System.getProperty("signup.url", "https://www.signup-form.example/cgi-bin/arp3/arp3-formcapture.pl"));
						String urlParameters =
								"tracking_tag=iphone" +
								"&id=170" +
								"&first_name_man=1" +
								"&capitals=1" +
								"&first_name=" + URLEncoder.encode(strFirstName,"UTF-8") +
								"&email=" + URLEncoder.encode(strEmail,"UTF-8") +
								"&extra_ar=";
						HttpURLConnection connection = (HttpURLConnection)url.openConnection();
						connection.setDoOutput(true);
						connection.setRequestMethod("POST");
						// Fixed-length mode needs the exact body size up front. After URL encoding
						// the body is ASCII, so this byte count matches what PrintWriter writes.
						connection.setFixedLengthStreamingMode(urlParameters.getBytes().length);
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

						PrintWriter out = new PrintWriter(connection.getOutputStream());
						out.print(urlParameters);
						out.close();

						// HttpURLConnection throws from getInputStream on an error status, which
						// lands in the failure branch. Otherwise the reply, with its line breaks
						// dropped, is only logged.
						Scanner scan = new Scanner(connection.getInputStream());
						String response = "";
						while(scan.hasNextLine())
						{
							response += scan.nextLine();
						}
						scan.close();
						connection.disconnect();
						Log.d("MoreToolsActivity", "Post Response: " + response);

						showOnUiThread(R.string.thankyou_title_moretools, R.string.thankyou_moretools);
					}
					catch(UnsupportedEncodingException e)
					{
						showOnUiThread(R.string.failed_title_moretools, R.string.failed_moretools);
						Log.e("MoreToolsActivity", e.toString());
					}
					catch(Exception e)
					{
						showOnUiThread(R.string.failed_title_moretools, R.string.failed_moretools);
						Log.e("MoreToolsActivity", e.toString());
					}
				}
			}).start();
		}
	}

	// Dialogs can only be shown on the UI thread, so the post's thread hands them there.
	void showOnUiThread(final int title, final int message)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				DialogUtils.showMessageDialog(title, message, activity.context);
			}
		});
	}
}
