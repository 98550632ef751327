/*
 * Reads the bundled knowledge data through DatabaseHelper, built from a started activity's
 * application context and the activity itself. Results come back as raw Vectors of
 * KnowledgeAreaItem, which is why item() casts. The tests pin area order, title and heading forms,
 * icons, case-insensitive heading lookup, tools per area, the search cap and content lookup by id.
 */
package com.nornefen.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornefen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private DatabaseHelper database;

	@Before
	public void deploy() {
		// A set-up activity supplies both arguments the helper takes.
		Activity activity = Robolectric.setupActivity(Activity.class);
		database = new DatabaseHelper(activity.getApplicationContext(), activity);
	}

	private static KnowledgeAreaItem item(Vector items, int index) {
		return (KnowledgeAreaItem) items.get(index);
	}

	@Test
	public void areasComeInOrderWithToolCountsAndIcons() {
		Vector areas = database.getKnowledgeAreas();
		assertEquals(12, areas.size());
		// The title is the heading followed by the tool count in parentheses.
		assertEquals("Leadership (3)", item(areas, 0).title);
		assertEquals("Leadership", item(areas, 0).heading);
		assertEquals(R.drawable.imgleadership, item(areas, 0).iconResId);
		assertEquals("Decision Making", item(areas, 3).heading);
		// An area's icon need not match its name: Decision Making uses the arrows image.
		assertEquals(R.drawable.imguparrows, item(areas, 3).iconResId);
		assertEquals(R.drawable.imglearningskills, item(areas, 9).iconResId);
		assertEquals("Stress Management (3)", item(areas, 11).title);
	}

	@Test
	public void headingLookupIgnoresCaseAndAnswersNullForNoMatch() {
		// Lookup ignores case, so the lowercase heading still finds the area. A heading with no
		// match answers null.
		KnowledgeAreaItem area = database.getKnowledgeAreaByHeading("time management");
		assertEquals("Time Management (3)", area.title);
		assertEquals(R.drawable.imgtime_management, area.iconResId);
		assertNull(database.getKnowledgeAreaByHeading("Gardening"));
	}

	@Test
	public void toolsOfAnAreaComeInOrder() {
		KnowledgeAreaItem area = database.getKnowledgeAreaByHeading("Problem Solving");
		// An area's recordId is the key that selects its tools.
		Vector tools = database.getToolsByKnowledgeAreaId(area.recordId);
		assertEquals(3, tools.size());
		assertEquals("Finding Root Causes", item(tools, 0).heading);
		assertEquals("Mapping a Problem", item(tools, 1).title);
		assertEquals("Five Questions Method", item(tools, 2).heading);
		// The first tool of an area is expected to come back marked selected.
		assertTrue(item(tools, 0).selected);
		assertTrue(item(tools, 0).content.contains("<h1>Finding Root Causes</h1>"));
	}

	@Test
	public void searchMatchesAnywhereSortedAndAtMostTwenty() {
		Vector found = database.searchTools("plan");
		assertEquals(2, found.size());
		assertEquals("Planning a Project", item(found, 0).heading);
		assertEquals("Scenario Planning", item(found, 1).heading);
		// The single letter "a" matches more than twenty tools, so the result is capped at 20 and
		// still sorted, starting with Active Listening.
		Vector many = database.searchTools("a");
		assertEquals(20, many.size());
		assertEquals("Active Listening", item(many, 0).heading);
		assertEquals(0, database.searchTools("zebra").size());
	}

	@Test
	public void contentById() {
		KnowledgeAreaItem tool = item(database.searchTools("Scenario"), 0);
		assertEquals(tool.content, database.getToolContentById(tool.recordId));
		// An unknown id answers an empty string rather than null.
		assertEquals("", database.getToolContentById(9999));
	}
}
