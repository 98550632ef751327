package com.nornefen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.nornefen.data.AssetFileReader;
import com.nornefen.device.DeviceUtils;

import java.io.IOException;

public class MoreToolsActivity extends Activity {

	final Activity activity = this;
	final Activity context = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DeviceUtils.isTablet(this)) {
			if (DeviceUtils.getDeviceClass(this) == 2) {
				//large tablet
				setContentView(R.layout.tablet_moretoolsactivitylarge);
			} else {
				//small tablet
				setContentView(R.layout.tablet_moretoolsactivity);
			}

			Button btnKnowledgeArea = (Button) findViewById(R.id.btn_home_tablet);
			btnKnowledgeArea.setOnClickListener(new MoreToolsKnowledgeAreaClickListener(this));
			
			Button btnSearch = (Button) findViewById(R.id.btn_search_tablet);
			btnSearch.setOnClickListener(new MoreToolsSearchClickListener(this));
			
			Button btnBack = (Button) findViewById(R.id.btnback);
			btnBack.setOnClickListener(new MoreToolsHomeClickListener(this));
			
		} else {
			setContentView(R.layout.moretoolsactivity);
		}
		
		// The send button is looked up after either branch, so every layout must contain btnsend.
		Button btnSend = (Button) findViewById(R.id.btnsend);
		btnSend.setOnClickListener(new MoreToolsSendClickListener(this));
		
		
		WebView web = (WebView) findViewById(R.id.topHtml);
		WebSettings settings = web.getSettings();
		settings.setBlockNetworkImage(false);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		WebView web2 = (WebView) findViewById(R.id.bottomHtml);
		WebSettings settings2 = web2.getSettings();
		settings2.setBlockNetworkImage(false);
		settings2.setJavaScriptEnabled(true);
		settings2.setJavaScriptCanOpenWindowsAutomatically(true);
		
		try {

			String file = "MoreToolsText";	
			String topFile = "MoreToolsTextTop";

			String fileDir = "html/";
			String fileExt = ".html";
			
			// Device class 2 is checked here on its own, apart from the tablet test. It selects
			// html/TabletMoreToolsTextTop.html on top and html/TabletMoreToolsText.html below; any
			// other class gets html/MoreToolsTextTop.html and html/MoreToolsText.html.
			if (DeviceUtils.getDeviceClass(activity) == 2) {
				//large tablet
				file = "TabletMoreToolsText";	
				topFile = "TabletMoreToolsTextTop";
			}
			
			String fileName = fileDir  + file + fileExt;
			String fileTopName = fileDir  + topFile + fileExt;

			String textTop = AssetFileReader.readAsText(fileTopName,getApplicationContext());
			web.loadDataWithBaseURL("mt://moretools/", textTop, "text/html", "UTF-8", "");

			String text = AssetFileReader.readAsText(fileName,getApplicationContext());
			web2.loadDataWithBaseURL("mt://moretools/", text, "text/html", "UTF-8", ""); 
		} catch (IOException e) {			
			Log.e("MoreToolsActivity", e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
}
