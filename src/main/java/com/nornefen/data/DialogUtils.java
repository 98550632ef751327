/*
 * Static helpers: one shows a titled message dialog with a single dismiss button from string
 * resource ids, the other shows a long toast from plain text. Both need a Context that can display
 * UI.
 */
package com.nornefen.data;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.nornefen.R;

public class DialogUtils
{
	public static
	final void showMessageDialog(int title, int message, Context context)
	{
		new AlertDialog.Builder(context)
		.setMessage(message)
		.setTitle(title)
		.setNeutralButton(R.string.dismiss_button, null).show();
	}

	public final static void showToast(String text, Context context)
	{
		Toast.makeText(context, text,
				Toast.LENGTH_LONG).show();
	}
}
