/*
 * Decides what back does on the tool content screen: step back through WebView history when there
 * is a web page to return to, or else leave the screen by finishing it on tablets or popping the
 * phone activity group.
 */
package com.nornefen;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebBackForwardList;

import com.nornefen.device.DeviceUtils;

class ToolContentBackClickListener implements OnClickListener {
	final ToolContentViewActivity activity;
	ToolContentBackClickListener(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {
		
	    Log.w("ToolContent", "Back button selected.");
	    
	    WebBackForwardList backHist = activity.contentView.copyBackForwardList();
	    String currentUrl = (backHist.getItemAtIndex(backHist.getCurrentIndex()).getUrl());
	    // Without web history to return to, leave the tool content screen.
	    if ( (activity.contentView.canGoBack() == false) || 
	    		(currentUrl.startsWith("mt://")) ||
	    		(currentUrl.startsWith("about:blank")))
	    {
	    	if (DeviceUtils.isTablet(activity.activity))
	    	{
	    		activity.finish();
	    	}
	    	else
	    	{
		    	// parentViewType names the group that pushed this screen: 1 for RootSearchActivity
		    	// from search results, any other value for HomeActivity.
		    	if (activity.parentViewType == 1)
		    	{
		    		try {
						this.finalize();
					} catch (Throwable e) {
						Log.e("Search Content view dismiss", e.toString());
					}
		    		RootSearchActivity.instance.goBack();
				}
				else
				{
			    	try {
						this.finalize();
					} catch (Throwable e) {
						Log.e("Search Content view dismiss", e.toString());
					}
					HomeActivity.instance.goBack();
				}
	    	}
	    }
	    else
	    {	    	
	    	// Reached only when canGoBack is true, so the current index is at least 1 and the
	    	// previous entry exists.
	    	String backUrl = backHist.getItemAtIndex(backHist.getCurrentIndex() - 1).getUrl();
	    	Log.d("Tool Content Back: ", backUrl);
	    	Log.d("Tool Content current: ", currentUrl);
	    	if (backUrl.startsWith("http://")) 
		    {
	    		activity.contentView.goBack();
		    }
	    	else
	    	{
	    		// The previous entry is local content, so reload the tool's HTML instead.
	    		activity.contentView.stopLoading();
	    		if (backHist.getCurrentItem().getUrl().startsWith("http://"))
	    		{
		    		activity.contentView.loadDataWithBaseURL("mt://toolcontent/", activity.content, "text/html", "UTF-8", "");
	    		}
	    	} 
	    }
	}
}
