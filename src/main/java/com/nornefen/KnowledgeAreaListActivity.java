/*
 * Shows the home screen of knowledge areas and sends the user on to a chosen area's tool list. On
 * tablets, onCreate picks a large or small layout by device class, creates the static database and
 * gives each area button, plus the more-tools and search buttons, its own click listener built
 * with this activity. On phones it fills a ListView through KnowledgeAreaListAdapter, with data
 * from the database that PostLaunchActivity.onCreate creates, so that activity must have run
 * first. openKnowledgeArea reads the static database field, which only the tablet branch of
 * onCreate assigns.
 */
package com.nornefen;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nornefen.data.DatabaseHelper;
import com.nornefen.data.KnowledgeAreaItem;
import com.nornefen.device.DeviceUtils;

import java.util.Vector;

public class KnowledgeAreaListActivity extends ActivityGroup {

	/**
	 * Item source for the phone list adapter; the tablet branch leaves it unset.
	 */
	Vector knowledgeAreas;
	LayoutInflater inflater;

	/**
	 * Shared static helper; each tablet onCreate replaces it with a new instance.
	 */
	public static DatabaseHelper database;

	static String savedTitle = "";
	static String savedKey = "";

	/**
	 * Both fields alias this activity.
	 */
	final Activity host = this;
	final Activity activity = this;

	/**
	 * Looks up the area by its heading and passes its record id, title and icon resource to
	 * ToolsListActivity as the PKID, HEADING and LEFTIMAGEID extras. It then finishes, so this
	 * screen is not left underneath.
	 */
	final void openKnowledgeArea(String heading) {		
		KnowledgeAreaItem knowledgeArea = KnowledgeAreaListActivity.database.getKnowledgeAreaByHeading(heading);
		Intent rootIntent = new Intent(host, ToolsListActivity.class);
		rootIntent.putExtra("PKID", knowledgeArea.recordId);
		rootIntent.putExtra("HEADING", knowledgeArea.title);
		rootIntent.putExtra("LEFTIMAGEID", knowledgeArea.iconResId);
		host.startActivity(rootIntent);
		this.finish();
	}

	//Called when the activity is first created. 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (DeviceUtils.isTablet(this)) {
			// Requests a garbage collection before inflating the tablet layout; the runtime may
			// treat the request as a hint only.
			Runtime.getRuntime().gc();
			// Device class 2 selects the large-tablet layout; any other value gets the small one.
			if (DeviceUtils.getDeviceClass(this) == 2) {
				//large tablet
				setContentView(R.layout.tabletknowledgearealistlarge);
			} else {
				//small tablet
				setContentView(R.layout.tabletknowledgearealist);	
			}			
			// Hides the selection prompt when the screen diagonal is under 7; the null check
			// covers layouts that lack that view.
			if (DeviceUtils.getScreenDiagonal(host)<7) {
				TextView txtSelect = (TextView) findViewById(R.id.selecttxt);
				if (txtSelect!=null) {
					txtSelect.setVisibility(View.INVISIBLE);
				}
			}

			database = new DatabaseHelper(getApplicationContext(),this);
			
			// Each lookup assumes both tablet layouts contain the button, because calling
			// setOnClickListener on a missing view throws NullPointerException.
			Button btnMoreTools = (Button) findViewById(R.id.btn_moretools_tablet);
			btnMoreTools.setOnClickListener(new KnowledgeAreaMoreToolsClickListener(this));

			Button btnSearch = (Button) findViewById(R.id.btn_search_tablet);
			btnSearch.setOnClickListener(new KnowledgeAreaSearchClickListener(this));

			Button btnLeadership = (Button) findViewById(R.id.btn_leadership_tablet);
			btnLeadership.setOnClickListener(new LeadershipClickListener(this));
			
			Button btnTeamManagement = (Button) findViewById(R.id.btn_teammanagement_tablet);
			btnTeamManagement.setOnClickListener(new TeamManagementClickListener(this));

			Button btnProblemSolving = (Button) findViewById(R.id.btn_problemsolving_tablet);
			btnProblemSolving.setOnClickListener(new ProblemSolvingClickListener(this));

			Button btnDecisionMaking = (Button) findViewById(R.id.btn_decisionmaking_tablet);
			btnDecisionMaking.setOnClickListener(new DecisionMakingClickListener(this));

			Button btnProjectManagement = (Button) findViewById(R.id.btn_projmanagement_tablet);
			btnProjectManagement.setOnClickListener(new ProjectManagementClickListener(this));

			Button btnCreativityInnovation = (Button) findViewById(R.id.btn_practicalcreat_tablet);
			btnCreativityInnovation.setOnClickListener(new PracticalCreativityClickListener(this));
			
			Button btnTimeManagement = (Button) findViewById(R.id.btn_timemanagement_tablet);
			btnTimeManagement.setOnClickListener(new TimeManagementClickListener(this));
			
			Button btnCommunicationSkills = (Button) findViewById(R.id.btn_commskills_tablet);
			btnCommunicationSkills.setOnClickListener(new CommunicationSkillsClickListener(this));

			Button btnCareerSkills = (Button) findViewById(R.id.btn_careerskills_tablet);
			btnCareerSkills.setOnClickListener(new CareerSkillsClickListener(this));
			
			Button btnInformationSkills = (Button) findViewById(R.id.btn_learningskills_tablet);
			btnInformationSkills.setOnClickListener(new InformationSkillsClickListener(this));
			
			Button btnStrategyTools = (Button) findViewById(R.id.btn_strategytools_tablet);
			btnStrategyTools.setOnClickListener(new StrategyToolsClickListener(this));
			
			Button btnStressManagement = (Button) findViewById(R.id.btn_stressmanagement_tablet);
			btnStressManagement.setOnClickListener(new StressManagementClickListener(this));
			
		} else {
			setContentView(R.layout.homeactivity);  
			inflater = (LayoutInflater)  this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// On the phone path the areas come from PostLaunchActivity.toolDatabase, which is
			// created in PostLaunchActivity.onCreate.
			if (DeviceUtils.isTablet(host)) {				
				knowledgeAreas = database.getKnowledgeAreas();	
			} else {				
				knowledgeAreas = PostLaunchActivity.toolDatabase.getKnowledgeAreas();
			}

			// The adapter wraps the knowledgeAreas vector with knowledgearea_list_item rows; text
			// filtering is off, and row taps go to KnowledgeAreaItemClickListener.
			KnowledgeAreaListAdapter kalistAdapter = new KnowledgeAreaListAdapter(this,this, R.id.kalist, R.layout.knowledgearea_list_item, knowledgeAreas);
			ListView houseList = (ListView) findViewById(R.id.kalist);
			houseList.setAdapter(kalistAdapter);
			houseList.setTextFilterEnabled(false);
			houseList.setCacheColorHint(Color.WHITE);	      
			houseList.setOnItemClickListener(new KnowledgeAreaItemClickListener(this));
		}	      		
	}
}
