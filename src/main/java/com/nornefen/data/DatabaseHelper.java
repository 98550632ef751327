/*
 * Serves the app's content from a prebuilt SQLite database, which is copied out of the APK assets
 * when it is not already deployed; a tablet or phone copy is chosen by screen. Knowledge areas
 * come from ZLISTINGLEVEL and tools from ZLISTINGSUBLEVEL, linked by ZPARENTLEVEL. Each query
 * method opens the database, walks a cursor into KnowledgeAreaItem objects or a single value, then
 * closes both. On SQLiteException a method logs and returns what it has so far: a possibly partial
 * Vector, null, an empty string or 0.
 */
package com.nornefen.data;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.nornefen.R;
import com.nornefen.device.DeviceUtils;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.channels.FileLockInterruptionException;
import java.util.Vector;

public class DatabaseHelper extends SQLiteOpenHelper
{
	private final Context context;
	private final Activity activity;

	public DatabaseHelper(Context context, Activity activity)
	{
		super(context, "mindtoolscache.jet", null, 2);
		this.context = context;
		this.activity = activity;
		// Deployment runs here, before any query method can open the database.
		ensureDatabaseDeployed();
	}

	@Override
	public void
	onCreate(SQLiteDatabase db)
	{
		// Left empty because the schema arrives by copying the asset file, not by running SQL.
		Log.w("DataModel", "Called onCreate but no create path available, ignoring.");
	}

	@Override
	public void
	onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.w("DataModel", "Called onUpgrade but no upgrade path available, ignoring.");
	}

	// Returns Integer ref to an icon resource based on the string passed as an argument
	private int
	getCategoryIcon(String leftImageString)
	{
		// Picks an icon by the prefix of the ZLEFTIMAGE value; for example, "Leadership.png" gives
		// imgleadership. Anything unmatched falls back to imgdisc_read. Prefixes are
		// case-sensitive and include the dot.
		int ret = R.drawable.imgdisc_read;
		if(leftImageString.startsWith("TeamManagement."))
		{
			ret = R.drawable.imgteam_management;
		}
		else if(leftImageString.startsWith("Leadership."))
		{
			ret = R.drawable.imgleadership;
		}
		else if(leftImageString.startsWith("StrategyTools."))
		{
			ret = R.drawable.imgstrategy_tools;
		}
		else if(leftImageString.startsWith("ProblemSolving."))
		{
			ret = R.drawable.imgproblem_solving;
		}
		else if(leftImageString.startsWith("uparrows."))
		{
			ret = R.drawable.imguparrows;
		}
		else if(leftImageString.startsWith("ProjectManagement."))
		{
			ret = R.drawable.imgproject_management;
		}
		else if(leftImageString.startsWith("TimeManagement."))
		{
			ret = R.drawable.imgtime_management;
		}
		else if(leftImageString.startsWith("StressManagement."))
		{
			ret = R.drawable.imgstress_management;
		}
		else if(leftImageString.startsWith("CommunicationSkills."))
		{
			ret = R.drawable.imgcommunication_skills;
		}
		else if(leftImageString.startsWith("PracticalCreativity."))
		{
			ret = R.drawable.imgpractical_creativity;
		}
		else if(leftImageString.startsWith("LearningSkills."))
		{
			ret = R.drawable.imglearningskills;
		}
		else if(leftImageString.startsWith("CareerSkills."))
		{
			ret = R.drawable.imgcareer_skills_img;
		}
		return ret;
	}

	private boolean
	isDatabaseDeployed()
	{
		boolean result = false;
		File dbFile;
		try
		{
			// A file of 8192 bytes or fewer counts as absent, so a small or empty database file
			// here is overwritten by deployDatabase. This fixed path has to match the path that
			// getWritableDatabase reports in deployDatabase, or the copied file is never seen.
			dbFile = new File("/data/data/com.nornefen/databases/", "mindtoolscache.jet");
			result = dbFile.exists();
			if(result)
			{
				result = (dbFile.length() > 8192);
			}
		}
		catch (SQLiteException e)
		{
			showToast(e.getMessage());
		}
		return result;
	}

	// Deploys a copy of the local database from the APK assets
	// to the application's database path.
	private void
	deployDatabase()
	{
		try
		{
			InputStream  myInput;
			// The choice follows DeviceUtils.isTablet; either asset is copied to the same database
			// path.
			if(DeviceUtils.isTablet(activity))
				myInput  = context.getAssets().
					open("tabletmindtoolscache.jet");
			else
				myInput  = context.getAssets().
					open("mindtoolscache.jet");
			Log.d("DataModel.deployDatabase", (myInput != null) ? ("Asset DB opened") : "Failed to open Asset DB");

			// Opening the database writable makes SQLiteOpenHelper create the file and its
			// directory, and it yields the path to overwrite. The database is closed before the
			// raw copy so that no open connection holds the file.
			SQLiteDatabase db = this.getWritableDatabase();
			String dbPath = db.getPath();
			Log.d("DataModel.deployDatabase", dbPath);
			db.close();

			OutputStream myOutput	 =
				new FileOutputStream(dbPath);
			Log.d("DataModel.deployDatabase", (myOutput != null) ? ("Output DB opened") : "Failed to open " +
				"Output DB");

			// Copies in 16 KB chunks; read returns -1 at the end of the asset, which ends the
			// loop.
			byte[] buffer = new byte[16384];
			int length;
			while ((length = myInput.read(buffer,0,buffer.length))>0)
			{
				Log.d("DataModel.deployDatabase", "Writing to output db...");
				myOutput.write(buffer,0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
			Log.d("DataModel.deployDatabase", "Done.");
		}
		catch (FileNotFoundException e)
		{
			// Each I/O failure is logged and swallowed in these handlers, so none of them reaches
			// the catch in ensureDatabaseDeployed.
			Log.e("DataModel.deployDatabase.copy.fnf",
					e.toString() + " " + e.getMessage() );
		}
		catch (EOFException e)
		{
			Log.e("DataModel.deployDatabase.copy.eof",
					e.toString() + " " + e.getMessage() );
		}
		catch (FileLockInterruptionException e)
		{
			Log.e("DataModel.deployDatabase.copy.fli",
					e.toString() + " " + e.getMessage() );
		}
		catch (InterruptedIOException e)
		{
			Log.e("DataModel.deployDatabase.copy.iio",
					e.toString() + " " + e.getMessage() );
		}
		catch (IOException e)
		{
			Log.e("DataModel.deployDatabase.copy", e.toString() );
			e.printStackTrace();
		}
	}

	private void
	showToast(String text)
	{
		Toast.makeText(context, text,
				Toast.LENGTH_LONG).show();
	}

	// Returns a collection of the knowledge areas in terms of
	// an ordered array of KnowledgeAreaItems
	public
	Vector
	getKnowledgeAreas()
	{
		// Rows come back in ZORDERINDEX order and are added in that order. Each title gets its
		// tool count appended; for example, heading Leadership with 12 child rows shows as
		// "Leadership (12)". This runs one extra count query per row.
		Vector knowledgeAreas = new Vector();
		try
		{
			SQLiteDatabase timdb = this.getReadableDatabase();
			Cursor c = timdb.rawQuery("SELECT * FROM ZLISTINGLEVEL order by ZORDERINDEX ASC;", null);
			if(c == null)
			{
				Log.e("DataModel.GetKnowledgeAreas", "Query Failed");
			}
			else
			{
				if(c.moveToFirst())
				{
					do
					{
						try
						{
							// ZISSELECTED is stored as an integer, and only the value 1 means
							// selected.
							boolean isSelected  = c.getInt(c.getColumnIndex("ZISSELECTED"))==1 ? true : false;
							String title        = c.getString(c.getColumnIndex("ZHEADING"));
							int id              = c.getInt(c.getColumnIndex("Z_PK"));
							String displayTitle = title + " (" + Integer.toString(countToolsByKnowledgeAreaId(id)) + ")";
							// Knowledge areas carry no HTML, so their content is the empty string.
							KnowledgeAreaItem k = new KnowledgeAreaItem(displayTitle,
									c.getString(c.getColumnIndex("ZHEADING")), isSelected,
									getCategoryIcon(c.getString(c.getColumnIndex("ZLEFTIMAGE"))),
									id,	"");
							knowledgeAreas.add(k);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
					}
					while(c.moveToNext());
				}
				c.close();
			}
			// The database is closed after every call, so each query method reopens it and callers
			// hold no connection between calls.
			timdb.close();
		}
		catch(SQLiteException timDbException)
		{
			Log.e("DataModel.GetKnowledgeAreas", "Error: "
					+ timDbException.getMessage());
		}
		return knowledgeAreas;
	}

	// Returns the tools for the specified knowledge area id passed as an argument to the function
	public
	Vector
	getToolsByKnowledgeAreaId(int id)
	{
		// Returns the tools whose ZPARENTLEVEL equals id, in ZORDERINDEX order, each carrying its
		// HTML content. Title and heading both hold the raw heading. An id with no children gives
		// an empty Vector.
		Vector tools = new Vector();
		try
		{
			SQLiteDatabase tim_db = this.getReadableDatabase();
			Cursor c = tim_db.rawQuery("SELECT Z_PK,ZHEADING,ZLEFTIMAGE,ZISSELECTED,ZHTMLCONTENT" +
					" FROM ZLISTINGSUBLEVEL WHERE ZPARENTLEVEL = " + Integer.toString(id) + " order by ZORDERINDEX ASC;", null);
			if(c == null)
			{
				Log.e("DataModel.GetKnowledgeAreas", "Query Failed");
			}
			else
			{
				if(c.moveToFirst())
				{
					do
					{
						try
						{
							KnowledgeAreaItem k = new KnowledgeAreaItem(
									c.getString(c.getColumnIndex("ZHEADING")), c.getString(c.getColumnIndex("ZHEADING")),
									c.getInt(c.getColumnIndex("ZISSELECTED"))==1 ? true : false,
									getCategoryIcon(c.getString(c.getColumnIndex("ZLEFTIMAGE"))),
									c.getInt(c.getColumnIndex("Z_PK")), c.getString(c.getColumnIndex("ZHTMLCONTENT")));
							tools.add(k);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
					}
					while(c.moveToNext());
				}
				c.close();
			}
			tim_db.close();
		}
		catch(SQLiteException mtdbe)
		{
			Log.e("DataModel.GetToolsByKnowledgeAreaId", "Error: "
					+ mtdbe.getMessage());
		}
		return tools;
	}

	public Vector
	searchTools(String searchStr)
	{
		// The term is wrapped in % so that it matches anywhere in the heading. SQLite LIKE ignores
		// ASCII case by default, so "plan" matches "Action Plans". Results are sorted by heading
		// and capped at 20. A % or _ typed by the user acts as a wildcard, and an empty term
		// matches every row up to the cap.
		Vector tools = new Vector();
		try
		{
			SQLiteDatabase tim_db = this.getReadableDatabase();
			Cursor c = tim_db.rawQuery("SELECT Z_PK,ZHEADING,ZLEFTIMAGE,ZISSELECTED,ZHTMLCONTENT" +
					" FROM ZLISTINGSUBLEVEL WHERE ZHEADING LIKE ? order by ZHEADING ASC LIMIT 20;",
					new String[] { "%" + searchStr + "%" });
			if(c == null)
			{
				Log.e("DataModel.GetKnowledgeAreas", "Query Failed");
			}
			else      
			{
				if(c.moveToFirst())
				{
					do
					{
						try
						{
							KnowledgeAreaItem k = new KnowledgeAreaItem(c.getString(c.getColumnIndex("ZHEADING")),
									c.getString(c.getColumnIndex("ZHEADING")),
									c.getInt(c.getColumnIndex("ZISSELECTED"))==1 ? true : false,
									getCategoryIcon(c.getString(c.getColumnIndex("ZLEFTIMAGE"))),
									c.getInt(c.getColumnIndex("Z_PK")),
									c.getString(c.getColumnIndex("ZHTMLCONTENT")));
							tools.add(k);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
					}
					while(c.moveToNext());
				}
				c.close();
			}
			tim_db.close();
		}
		catch(SQLiteException mtdbe)
		{
			Log.e("DataModel.GetToolsByKnowledgeAreaId", "Error: "
					+ mtdbe.getMessage());
		}
		return tools;
	}

	public KnowledgeAreaItem
	getKnowledgeAreaByHeading(String heading)
	{
		KnowledgeAreaItem k = null;
		try
		{
			SQLiteDatabase timdb = this.getReadableDatabase();
			// No wildcards are added, so the argument must match the whole heading, ignoring ASCII
			// case, unless it contains % or _ itself. String.valueOf turns a null heading into the
			// text "null". The method returns null when no row matches or the query fails. The
			// title gets the same tool-count suffix as in getKnowledgeAreas.
			Cursor c = timdb.rawQuery("SELECT * FROM ZLISTINGLEVEL WHERE ZHEADING LIKE ? LIMIT 1;",
					new String[] { String.valueOf(heading) });
			if(c == null)
			{
				Log.e("DataModel.GetKnowledgeAreas", "Query Failed");
			}
			else      
			{
				if(c.moveToFirst())
				{
					try
					{
						boolean isSelected = c.getInt(c.getColumnIndex("ZISSELECTED"))==1 ? true : false;
						String title = c.getString(c.getColumnIndex("ZHEADING"));
						int id = c.getInt(c.getColumnIndex("Z_PK"));
						String displayTitle = title + " (" + Integer.toString(countToolsByKnowledgeAreaId(id)) + ")";
						k = new KnowledgeAreaItem(displayTitle, c.getString(c.getColumnIndex("ZHEADING")), isSelected,
								getCategoryIcon(c.getString(c.getColumnIndex("ZLEFTIMAGE"))), id, "");
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
				}
				c.close();
			}
			timdb.close();
		}
		catch(SQLiteException timDbException)
		{
			Log.e("DataModel.GetKnowledgeAreas", "Error: "
					+ timDbException.getMessage());
		}
		return k;
	}

	// Returns the html page content of the specified tool id passed as an argument to the function 
	public String
	getToolContentById(int id)
	{
		String result = "";
		try
		{
			SQLiteDatabase tim_db = this.getReadableDatabase();
			// Returns the HTML of the tool whose Z_PK equals id, or the empty string when there is
			// no such row or the query fails.
			Cursor c = tim_db.rawQuery("SELECT ZHTMLCONTENT"  + " FROM ZLISTINGSUBLEVEL WHERE Z_PK = " + Integer.toString(id) + " LIMIT 1;", null);
			if(c == null)
			{
				Log.e("DataModel.GetToolContentById", "Query Failed");
			}
			else
			{
				if(c.moveToFirst())
				{
					try
					{
						result=c.getString(c.getColumnIndex("ZHTMLCONTENT")); 
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
				}
				c.close();
			}
			tim_db.close();
		}
		catch(SQLiteException mtdbe)
		{
			Log.e("DataModel.GetToolContentById", "Error: "
					+ mtdbe.getMessage());
		}
		return result;
	}

	public void
	ensureDatabaseDeployed()
	{
		// Copies the asset database only when isDatabaseDeployed reports it missing or too small.
		// Any exception that escapes deployDatabase is rethrown as an Error, which ends the
		// constructor.
		boolean dbExist = isDatabaseDeployed();
		if(dbExist)
		{
		}
		else
		{
			try
			{
				deployDatabase();
			}
			catch(Exception e)
			{
				Log.w("DataModel", e.getMessage());
				throw new Error("Error: Could not deploy database." + e.toString());
			}
		}
	}

	public int								// Returns the number of tools within a specified knowledge area
	countToolsByKnowledgeAreaId(int id)
	{
		int result = 0;
		try
		{
			SQLiteDatabase tim_db = this.getReadableDatabase();
			// SQLite names the result column after the expression, so getColumnIndex must look up
			// "count(*)" exactly. An empty area and a failed query both give 0.
			Cursor c = tim_db.rawQuery("SELECT count(*)"  + " FROM ZLISTINGSUBLEVEL WHERE ZPARENTLEVEL = " + Integer.toString(id) + ";", null);
			if(c == null)
			{
				Log.e("DataModel.CountToolsByKnowledgeAreaId", "Query Failed");
			}
			else
			{
				if(c.moveToFirst())
				{
					try
					{ 
						result=c.getInt(c.getColumnIndex("count(*)")); 
					}
					catch (ParseException e) 
					{ 
						e.printStackTrace(); 
					}
				}
				c.close();
			}
			tim_db.close();
		}
		catch(SQLiteException mtdbe)
		{
			Log.e("DataModel.GetToolContentById", "Error: "
					+ mtdbe.getMessage());
		}
		return result;
	}
}
