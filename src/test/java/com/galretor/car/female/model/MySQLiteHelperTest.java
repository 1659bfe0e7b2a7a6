/*
 * Builds a version-1 database by hand with MySQLiteHelper's own onCreate. It then checks that the
 * shared instance upgrades it to version 2, empties both tables, and stores and reads rows again.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest
{
	private static ContentValues wallpaper(String title)
	{
		ContentValues row = new ContentValues();
		row.put("_id", 7);
		row.put("filename", "car.jpg");
		row.put("title", title);
		return row;
	}

	@Test
	public void oneSharedHelperUpgradesAnOlderDatabaseAndBothTablesTakeRows()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The test relies on the helper opening this same file name; otherwise the upgrade would
		// never see the rows written here.
		SQLiteDatabase older = context.openOrCreateDatabase("wp.mp3", Context.MODE_PRIVATE, null);
		new MySQLiteHelper(context).onCreate(older);
		older.insert("wps", null, wallpaper("old"));
		older.insert("feature", null, wallpaper("old"));
		// Marking the file as version 1 is what makes getWritableDatabase run the upgrade to
		// version 2.
		older.setVersion(1);
		older.close();

		MySQLiteHelper helper = MySQLiteHelper.getInstance(context);
		assertSame(helper, MySQLiteHelper.getInstance(context));
		SQLiteDatabase db = helper.getWritableDatabase();
		for (String table : new String[] { "wps", "feature" })
		{
			// Both old rows are expected to be gone, so the upgrade drops the data instead of
			// carrying it over.
			assertEquals("rows dropped by the upgrade", 0, DatabaseUtils.queryNumEntries(db, table));
			db.insert(table, null, wallpaper("red car"));
			assertEquals("red car", DatabaseUtils.stringForQuery(db, "SELECT title FROM " + table + " WHERE _id = ?", new String[] { "7" }));
		}
		assertEquals(2, db.getVersion());
	}
}
