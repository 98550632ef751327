package com.nornefen;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.nornefen.data.DatabaseHelper;

/**
 * Phone entry screen with Home, Search and More Tools tabs.
 */
public class PostLaunchActivity extends TabActivity {
	
	public static DatabaseHelper toolDatabase;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Created before the tabs so their activities can read the static toolDatabase.
        toolDatabase = new DatabaseHelper(this.getApplicationContext(),this);
        
        setContentView(R.layout.main);

        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Resusable TabSpec for each tab
        Intent toolIntent;  // Reusable Intent for each tab   

        //create home tab
        toolIntent = new Intent().setClass(this, HomeActivity.class);
        spec = tabHost.newTabSpec("home").setIndicator("Home", res.getDrawable(R.drawable.imghouse_sel)).setContent(toolIntent);
        tabHost.addTab(spec);
        
        //create search tab
        toolIntent = new Intent().setClass(this, RootSearchActivity.class);
        spec = tabHost.newTabSpec("search").setIndicator("Search", res.getDrawable(R.drawable.imgmagnify_sel)).setContent(toolIntent);
        tabHost.addTab(spec);
        
        //create more tools tab
        toolIntent = new Intent().setClass(this, MoreToolsActivity.class);
        // Tab order matters: ToolContentViewActivity selects index 2 for More Tools.
        spec = tabHost.newTabSpec("moretools").setIndicator("More Tools", res.getDrawable(R.drawable.imgstar_sel)).setContent(toolIntent);
        tabHost.addTab(spec);
        
        // Open on Home.
        tabHost.setCurrentTab(0);
    }
}
