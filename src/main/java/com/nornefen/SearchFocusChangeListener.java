/*
 * Hides the soft keyboard whenever the search text field loses focus.
 */
package com.nornefen;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SearchFocusChangeListener implements OnFocusChangeListener
{
	final SearchActivity activity;
	final EditText searchText;
	SearchFocusChangeListener (SearchActivity activity, EditText text)
	{
		this.activity = activity;
		this.searchText = text;
	}
	public void onFocusChange(View v, boolean hasFocus) {
        
        // Only the loss of focus acts; gaining focus leaves the keyboard to the system.
        if (!hasFocus)
        {
	        InputMethodManager imm = (InputMethodManager)(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	        // The window token of searchText tells the input manager which window's keyboard to
	        // close; flag 0 asks for no special hide behaviour.
	        imm.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0);
        }
    }
}
