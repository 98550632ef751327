/*
 * Shows the tools that belong to one knowledge area. onCreate picks a phone or tablet layout,
 * reads the area's id, heading and icon from the launching intent, loads the matching tools from
 * the database and binds them to the list through ToolsListAdapter. Row taps go to
 * ToolsItemClickListener, which reads back the tools vector and the area fields set here. On
 * tablets the activity also wires its own navigation buttons and creates the static toolStore.
 */
package com.nornefen;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.data.DatabaseHelper;
import com.nornefen.device.DeviceUtils;

import java.util.Vector;

public class ToolsListActivity extends ActivityGroup{
	
	/**
	 * Set only on tablets, in onCreate. Phones read PostLaunchActivity.toolDatabase instead.
	 */
	public static DatabaseHelper toolStore;
	static String pendingSearchText = "";
	static String pendingHeading = "";
	
	// Holds the collection of tool items to be displayed.
	Vector tools;						
	
	// Holds the screen's inflater.
	LayoutInflater inflater;			
	
	// Holds the pkid of the parent for which the tools are to be shown
	int parentId = 0;
	
	String heading = "";
	
	/**
	 * Replaced in loadExtras; getInt yields 0 when LEFTIMAGEID is absent.
	 */
	int leftImageId = R.drawable.imgdisc_read;
	
	/**
	 * Listeners use this field as the Context for their intents.
	 */
	final Activity activity = this;

	//
	// Loads the data passed in via the intent.
	//
	private void loadExtras(){
		// Expects the intent to carry extras; KnowledgeAreaItemClickListener puts all three keys
		// read below.
		Bundle extras = getIntent().getExtras();
		
		heading = extras.getString("HEADING");
		parentId = extras.getInt("PKID");
		leftImageId = extras.getInt("LEFTIMAGEID");
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        int inflatorId = R.layout.tools_list_item;
        if (DeviceUtils.isTablet(this))
        {
        	inflatorId = R.layout.tablet_tools_list_item;
        	// Device class 2 gets the large tablet layout; any other tablet class gets the
        	// standard one.
        	if (DeviceUtils.getDeviceClass(this) == 2)
        	{
        		setContentView(R.layout.tablet_toolslistactivitylarge);
        	}
        	else
        	{
        		setContentView(R.layout.tablet_toolslistactivity);
        	}
        	// Must be set before the tool query below, which reads it on tablets.
        	toolStore = new DatabaseHelper(this.getApplicationContext(), this);
        	
        	// On the tablet, we have to do our own navigation
        	Button home = (Button)findViewById(R.id.btn_home_tablet); //"Home"
        	home.setOnClickListener(new ToolsKnowledgeAreaClickListener(this));
        	Button moreTools = (Button)findViewById(R.id.btn_moretools_tablet);
        	moreTools.setOnClickListener(new ToolsMoreToolsClickListener(this));
        	Button searchTools = (Button)findViewById(R.id.btn_search_tablet);
        	searchTools.setOnClickListener(new ToolsSearchClickListener(this));
        	Button backButton = (Button)findViewById(R.id.btnback);
        	backButton.setOnClickListener(new ToolsHomeClickListener(this));
        	
        }
        else
        {
        	setContentView(R.layout.toolslistactivity);
        }
        // Obtains a reference to the platform's inflater.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // Must run before the title, icon and tool query, which all use the values it loads.
        loadExtras();        
        if (DeviceUtils.isTablet(this))
        {
        	ImageView discImage = (ImageView)findViewById(R.id.imgicon);
        	discImage.setImageResource(leftImageId);

        }
        TextView title = (TextView)findViewById(R.id.txttitle);
    	title.setText(heading);
    	Button backButton = (Button)findViewById(R.id.btnback);
    	backButton.setOnClickListener(new ToolsBackClickListener(this));
    	// parentId from the extras selects the tools; the resulting vector is shared with the
    	// adapter and ToolsItemClickListener.
    	if (DeviceUtils.isTablet(activity))
    	{
    		tools = toolStore.getToolsByKnowledgeAreaId(parentId);
    	}
    	else
    	{
    		tools = PostLaunchActivity.toolDatabase.getToolsByKnowledgeAreaId(parentId);
    	}
    	// inflatorId is the tablet or phone row layout chosen above.
    	ToolsListAdapter adapter = new ToolsListAdapter(this, this, R.id.toolslist, inflatorId, tools);
        ListView list = (ListView)findViewById(R.id.toolslist);
        list.setAdapter(adapter);
        list.setTextFilterEnabled(false);
        list.setCacheColorHint(Color.WHITE);
        list.setEnabled(true);
        list.setOnItemClickListener(new ToolsItemClickListener(this));

    }

}
