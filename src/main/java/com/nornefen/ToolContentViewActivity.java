package com.nornefen;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornefen.data.AssetFileReader;
import com.nornefen.data.DatabaseHelper;
import com.nornefen.data.DialogUtils;
import com.nornefen.data.KnowledgeAreaItem;
import com.nornefen.device.DeviceUtils;

import java.io.IOException;
import java.util.Calendar;

public class ToolContentViewActivity extends ActivityGroup {

	/**
	 * Static helper created in the tablet branch of onCreate; phones read
	 * PostLaunchActivity.toolDatabase instead.
	 */
	public static DatabaseHelper database;

	private KnowledgeAreaItem tool;
	private String heading = "";
	private int contentId  = 0;
	private int leftImageId   = 0;
	private int areaId = 0;
	private int areaLeftImageId = 0;
	private String areaHeading = "";
	/**
	 * Final HTML after all the rewrites in onCreate; mailTool and onKeyDown reuse it.
	 */
	String content = "";
	private String notes = "";

	int parentViewType = 0;

	public WebView contentView = null;

	/**
	 * On phones the tab host is searched on the parent, then on the grandparent when this activity
	 * sits in a nested ActivityGroup. Index 2 is the third tab PostLaunchActivity adds, More
	 * Tools, and nothing happens if no host is found. On tablets it starts MoreToolsActivity and
	 * finishes this activity.
	 */
	public void openMoreTools() {	   
		if (!DeviceUtils.isTablet(this.activity)) {
			TabHost tabHost = (TabHost) getParent().findViewById(android.R.id.tabhost);  // The activity TabHost
			if (tabHost == null) {
				//if null, this is the second generation of tabs
				tabHost = (TabHost) getParent().getParent().findViewById(android.R.id.tabhost);  // The activity TabHost
			}
			if (tabHost!=null) {
				tabHost.setCurrentTab(2);	
			}
		} else {
			Intent moreToolsIntent = new Intent(activity,MoreToolsActivity.class);
			activity.startActivity(moreToolsIntent);
			this.finish();
		}
	}

	/**
	 * Missing int extras come back as 0 and missing strings as null; a null ktool makes onCreate
	 * fall back to a database lookup by PKID.
	 */
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();  	    	

		if(extras != null) {	    	      			
			tool = (KnowledgeAreaItem) extras.getSerializable("ktool");

			heading = extras.getString("HEADING");					
			contentId = extras.getInt("PKID");	        	      
			leftImageId = extras.getInt("LEFTIMAGEID");		
			parentViewType = extras.getInt("PARENTVIEWTYPE");		

			areaHeading = extras.getString("KAHEADING");					
			areaId = extras.getInt("KAID");	        	      
			areaLeftImageId = extras.getInt("KALEFTIMAGEID");
		}
	}

	private void mailTool() {
	   
		try {
			
			// The body is an HTML intro, then the heading between dashes, then the rewritten
			// content; Html.fromHtml turns it into styled text for EXTRA_TEXT.
			String mailText = "This is a tool from the free Sample Vendor app. Find out more at <a href=\"http://www.sample-vendor.example/app\">www.sample-vendor.example/app</a><br/><br/>--" + heading + "---<br/><br/>";
			mailText += content;
			
			Intent emailer = new Intent(android.content.Intent.ACTION_SEND);
			emailer.setType("text/html");

			emailer.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{""});		    	    
			emailer.putExtra(android.content.Intent.EXTRA_SUBJECT,"Take a look at this tool...");
			emailer.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(mailText));

			// The chooser lets the user pick the sending app; any exception while building or
			// starting it shows the generic mail-failed dialog.
			this.activity.startActivity(Intent.createChooser(emailer, "Mail this tool to a friend..."));

		} catch (Exception ex) {	
			//just show generic message
			DialogUtils.showMessageDialog(R.string.mailfailedtitle, R.string.mailfailed, this.activity);
		}

	}   

	final Activity activity = this;

	@Override 
	public boolean onContextItemSelected(MenuItem item) {
		// Reuses the options handler for share-menu picks, so their item ids are dispatched by the
		// same switch.
		return onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {	    
		// Window features must be requested before setContentView adds content, otherwise
		// requestFeature throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		super.onCreate(savedInstanceState);	        

		//read the intent params 
		readIntentExtras();


		if (DeviceUtils.isTablet(this)) {
			database = new DatabaseHelper(this.getApplicationContext(),this);

			if (DeviceUtils.getDeviceClass(this) == 2) {
				//large tablet
				setContentView(R.layout.tablet_toolcontentactivitylarge);
			} else {
				//small tablet
				setContentView(R.layout.tablet_toolcontentactivity);
			}

			Button btnKnowledgeArea = (Button) findViewById(R.id.btn_home_tablet);
			btnKnowledgeArea.setOnClickListener(new ToolContentKnowledgeAreaClickListener(this));

			Button btnMoreTools = (Button) findViewById(R.id.btn_moretools_tablet);
			btnMoreTools.setOnClickListener(new ToolContentMoreToolsClickListener(this));

			Button btnSearch = (Button) findViewById(R.id.btn_search_tablet);
			btnSearch.setOnClickListener(new ToolContentSearchClickListener(this));		

		} else {
			setContentView(R.layout.toolcontentactivity);  
		}

		readIntentExtras();

		Button share = (Button) findViewById(R.id.btnshare);
		if (share!=null) {
			share.setOnClickListener(new ToolContentContextMenuListener(this));	
		}		

		this.activity.registerForContextMenu(share);

		// A passed item's content takes priority; otherwise the text is fetched by the PKID extra
		// from the tablet or phone database.
		if (DeviceUtils.isTablet(this.activity)) {
			if (tool!=null) {
				content = tool.content;
			} else {
				content = database.getToolContentById(contentId);
			}
		} else {
			if (tool!=null) {
				content = tool.content;
			} else {
				content = PostLaunchActivity.toolDatabase.getToolContentById(contentId);
			}
		}

		//fix up chars that won't show correctly in the wbeview
		content = content.replaceAll("\\\\\"", "\"");
		// The preceding regex matches a backslash followed by a quote and turns \" into a plain
		// quote; this line turns each %; into ;.
		content = content.replaceAll("%;", ";");		

		//add the copyright notice
			
	    String currentYear = "2012";
	    // The year comes from the device calendar, with a fixed fallback string if reading it
	    // fails.
	    try {
	    	Calendar cal = Calendar.getInstance();
	    	currentYear = Integer.toString(cal.get(Calendar.YEAR));
	    } catch (Exception e) {
	    	currentYear = "2012";
	    }		
			
		content = content.replaceFirst("</body>","<p style=\"padding-top: 5px;\">&copy; Sample Vendor Ltd, 1996 \u2013 " + currentYear + ", all rights reserved." +
				" Click <a href=\"http://www.sample-vendor.example/php/Permissions.php?e=rdqpermissionshelpdesk\">here</a> for permissions information.</a></p></body>");

		try {
			//replace the style section with our own format
			int styleStart = content.indexOf("<style ");
			// A match at index 0 counts as missing. Example: for <html><head><style
			// type=...>…</style></head><body>…, everything from <style up to just before <body,
			// including </head>, is replaced by the contentformatting.htmlpart asset; replace
			// swaps every occurrence of that span.
			if (styleStart>0) {
				int styleEnd = content.indexOf("<body");
				if (styleEnd>styleStart) {
					String oldMarkup = content.substring(styleStart,styleEnd);
					
					String newMarkup = AssetFileReader.readAsText("html/contentformatting.htmlpart",this.getApplicationContext());					
					content = content.replace(oldMarkup, newMarkup);
					
				} else {
					Log.e("ToolContent", "style section not found in content. (body tag not found)");
				}
			} else {
				Log.e("ToolContent", "style section not found in content. (style tag not found)");
			}
		} catch (IOException ex) {
			// If the asset cannot be read, the content keeps its original style block.
			Log.e("ToolContent", ex.toString());
			//failed to perform the replacement - don't worry about it
		}

		if (!DeviceUtils.isTablet(this)) {
			TextView title = (TextView) findViewById(R.id.txttitle);			
			title.setText(heading);		
		}

		contentView = (WebView) findViewById(R.id.contentHtml);

		WebSettings settings = contentView.getSettings();
		settings.setBlockNetworkImage(false);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		settings.setSupportZoom(true);        

		// Zoom is enabled with built-in controls, and the wide viewport is off, so the page lays
		// out at the view's own width.
		settings.setUseWideViewPort(false);
		contentView.getSettings().setBuiltInZoomControls(true);  

		contentView.setWebViewClient(new ToolContentWebViewClient(this));
	 

		contentView.setWebChromeClient(new ToolContentChromeClient(this));

		// Only the first tool-finder link is pointed at the tablet or phone page; replaceFirst
		// treats its pattern as a regex.
		if (DeviceUtils.isTablet(this.activity)) {					
			content = content.replaceFirst("http://www.sample-vendor.example/iphoneapptoolfinder", "http://www.sample-vendor.example/AndroidPages/TabletToolFinder.html");			
		} else {
			content = content.replaceFirst("http://www.sample-vendor.example/iphoneapptoolfinder", "http://www.sample-vendor.example/AndroidPages/PhoneToolFinder.html");				
		}			

		content = content.replaceFirst("http://www.sample-vendor.example/iphoneappfreenewsletter", "view://MoreTools");	
		contentView.loadDataWithBaseURL("mt://toolcontent/", content, "text/html", "UTF-8", "");


		Button btnBack = (Button) findViewById(R.id.btnback);
		btnBack.setOnClickListener(new ToolContentBackClickListener(this));	
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.share_menu, menu);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tool_menu, menu);			
		return true;
	}

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		// Always returns true, including for ids not listed; goback, gonext and stop act on the
		// WebView's own history and loading.
		switch (item.getItemId()) {
		case R.id.emailtool:
			mailTool();
			break;
		case R.id.moretools:
			openMoreTools();
			break;
		case R.id.goback:
			if (contentView!=null) {
				contentView.goBack();	
			}
			break;
		case R.id.gonext:
			if (contentView!=null) {
				contentView.goForward();	
			}
			break;			
		case R.id.stop:
			if (contentView!=null) {
				contentView.stopLoading();						
			}
			break;
		}
		return true;
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only steps in when Back is pressed and the WebView has history; canGoBack guarantees
	    // that the current index minus 1 is at least 0.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && contentView.canGoBack()) {
	        WebBackForwardList bfList = contentView.copyBackForwardList();	        	
	        String newURL = bfList.getItemAtIndex(bfList.getCurrentIndex() - 1).getUrl();
	        String currentURL = bfList.getItemAtIndex(bfList.getCurrentIndex()).getUrl();
	        
	        Log.d("Tool Content Back: ",newURL);	            
	        Log.d("Tool Content current: ",currentURL);	            

	        //only handle the back press while an external page is showing
	        if (!currentURL.startsWith("mt://") && !currentURL.startsWith("about:blank")) {
	            if (newURL.startsWith("http://")) {
	        		//go back as usual
	        		contentView.goBack();
	        	} else {
	        		//rerender the content 
	        		//fire off a stop loading request
	        		contentView.stopLoading();
	        		
	        		//inject the content again
	        		if (bfList.getCurrentItem().getUrl().startsWith("http://")) {		        		
	        			contentView.loadDataWithBaseURL("mt://toolcontent/", content, "text/html", "UTF-8", "");
	        		}

	        	}
	            // Consumes the key whenever an external page is showing; injected content or
	            // about:blank falls through to the default Back handling.
	            return true;
	        }
	    }       
	    return super.onKeyDown(keyCode, event);  
	}
}
