/*
 * Builds the search screen: a phrase field, a search button and a result list whose adapter shares
 * the searchResults vector. On tablets, onCreate also picks a large or small layout, creates the
 * static database and wires navigation buttons; phones use one layout. All of onCreate runs inside
 * a try, and any exception goes to logException instead of propagating. The search itself is
 * handed to SearchButtonClickListener together with the phrase field.
 */
package com.nornefen;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.nornefen.data.DatabaseHelper;
import com.nornefen.device.DeviceUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class SearchActivity extends ActivityGroup {

	ViewSwitcher searchSwitcher;

	ViewSwitcher progressSwitcher;

	LayoutInflater inflater;

	Vector searchResults;

	public static DatabaseHelper database;

	SearchResultAdapter resultsAdapter;

	static String savedTitle = "";
	static String savedKey = "";

	final Activity activity = this;
	final Activity context = this;


	/**
	 * Writes the exception, its message and each stack frame to a fixed file on external storage.
	 * FileWriter opens without append, so each call replaces the previous log; write failures go
	 * to logcat.
	 */
	final void logException(Exception e) {
		try {
			File logFile;				
			logFile = new File("/mnt/sdcard/debug.log");			
			if (!logFile.exists()) {
				logFile.createNewFile();
			}					    		    
			FileWriter fw = new FileWriter(logFile);				

			fw.write(e.toString() + "\n\n" + e.getMessage() + "\n\n");
			StackTraceElement[] stack = e.getStackTrace();
			if (stack != null) {
				for (int i=0;i<stack.length;i++) {
					fw.write(stack[i].toString() + "\n");
				}
			}				
			fw.flush();
			fw.close();

		} catch (IOException ex){
			Log.e("Debug log FAILED", ex.toString());
		}				
	}

	private String query = "";
	private int discIconId = R.drawable.imgdisc_read;

	private final Activity hostActivity = this;

	//Called when the activity is first created. 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {

			// super.onCreate sits inside the try as well, so a failure there is also only logged.
			super.onCreate(savedInstanceState);

			if (DeviceUtils.isTablet(this)) {

				if (DeviceUtils.getDeviceClass(this) == 2) {
					//large tablet
					setContentView(R.layout.tablet_searchactivitylarge);
				} else {
					//small tablet
					setContentView(R.layout.tablet_searchactivity);
				}

				// Each tablet onCreate replaces the static database with a new helper.
				database = new DatabaseHelper(getApplicationContext(),this);

				Button btnKnowledgeArea = (Button) findViewById(R.id.btn_home_tablet);
				btnKnowledgeArea.setOnClickListener(new SearchKnowledgeAreaClickListener(this));

				Button btnMoreTools = (Button) findViewById(R.id.btn_moretools_tablet);
				btnMoreTools.setOnClickListener(new SearchMoreToolsClickListener(this));

				Button btnBack = (Button) findViewById(R.id.btnback);
				btnBack.setOnClickListener(new SearchHomeClickListener(this));

			} else {
				setContentView(R.layout.searchactivity);
			}

			inflater = (LayoutInflater)  this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			searchSwitcher = (ViewSwitcher) findViewById(R.id.searchSwitcher);	  
			progressSwitcher= (ViewSwitcher) findViewById(R.id.progressSwitcher);

			Button btnSearch = (Button)findViewById(R.id.btnsearch);
			final EditText txtsearchphrase = (EditText) findViewById(R.id.txtsearchphrase);
			
			// onCreate runs on the UI thread, so runOnUiThread executes ShowResultsRunnable at
			// once, before searchResults and resultsAdapter are assigned below.
			runOnUiThread(new ShowResultsRunnable(this));

			txtsearchphrase.setOnFocusChangeListener(new SearchFocusChangeListener(this, txtsearchphrase));

			// The adapter built below wraps this same Vector.
			searchResults = new Vector();

			resultsAdapter = new SearchResultAdapter(this,activity, R.id.tlist, R.layout.tools_list_item, searchResults);				
			ListView toolList = (ListView) findViewById(R.id.tlist);
			toolList.setAdapter(resultsAdapter);
			toolList.setTextFilterEnabled(false);
			toolList.setCacheColorHint(Color.WHITE);		
			toolList.setOnItemClickListener(new SearchResultClickListener(this));						

			btnSearch.setOnClickListener(new SearchButtonClickListener(this, txtsearchphrase));	    
		} catch (Exception ex) {
			logException(ex);
		}
	}
}
