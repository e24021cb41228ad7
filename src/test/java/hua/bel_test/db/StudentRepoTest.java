/*
 * Exercises StudentRepo against SQLite in a Robolectric application: device rows, master rows, and
 * the table rebuilds on upgrade. Results are read back as raw rows through helpers opened
 * directly, so assertions see stored data, not what the repo reports. Each test starts from empty
 * tables, so row ids are expected from 1.
 */
package hua.bel_test.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentRepoTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Built from the same context as the helpers used in rows, so both see the same database
	 * files.
	 */
	private final StudentRepo repo = new StudentRepo(context);

	private static Dev dev(String id, String name, int count, int time) {
		Dev dev = new Dev();
		dev.dev_ID = id;
		dev.dev_name = name;
		dev.warring_count = count;
		dev.times = time;
		return dev;
	}

	private static Master master(String id, String name) {
		Master master = new Master();
		master.master_ID = id;
		master.master_name = name;
		return master;
	}

	/** The stored rows of a table as "col|col|..." lines, in row order. */
	private static String rows(SQLiteOpenHelper helper, String table) {
		StringBuilder out = new StringBuilder();
		try (Cursor c = helper.getReadableDatabase().query(table, null, null, null, null, null, null)) {
			while (c.moveToNext()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					// getString gives null for a NULL column and StringBuilder appends it as
					// "null", which is how a missing id appears in expected text.
					out.append(i == 0 ? "" : "|").append(c.getString(i));
				}
				out.append('\n');
			}
		}
		return out.toString();
	}

	private String devRows() {
		return rows(new DBHelper(context), Dev.TABLE);
	}

	@Test
	public void insertRecordsDevicesAndAnswersRowIds() {
		// insert answers the new row id: 1, then 2.
		assertEquals(1, repo.insert(dev("0101", "door", 2, 30)));
		assertEquals(2, repo.insert(dev("0102", "window", 0, 45)));
		assertEquals("0101|door|2|30\n0102|window|0|45\n", devRows());
	}

	@Test
	public void queryKnowsStoredIdsOnly() {
		repo.insert(dev("0101", "door", 2, 30));
		repo.insert(dev("0102", "window", 0, 45));
		// 1 for a stored id, 0 for an unknown or null one; the other fields are not needed.
		assertEquals(1, repo.query(dev("0102", null, 0, 0)));
		assertEquals(0, repo.query(dev("0999", null, 0, 0)));
		assertEquals(0, repo.query(dev(null, null, 0, 0)));
	}

	@Test
	public void scandevFindsStoredOrRegisters() {
		repo.insert(dev("0101", "door", 2, 30));
		repo.insert(dev("0102", "window", 0, 45));

		// A stored id wins: its stored name, count and time come back, not "other", 9, 9.
		Dev found = repo.Scandev(dev("0101", "other", 9, 9));
		assertEquals("door", found.dev_name);
		assertEquals(2, found.warring_count);
		assertEquals(30, found.times);

		Dev given = dev("0103", "gate", 1, 5);
		// An unknown id is inserted as given and returned with the same values.
		Dev added = repo.Scandev(given);
		assertEquals("0103|gate|1|5", added.dev_ID + "|" + added.dev_name + "|" + added.warring_count + "|" + added.times);
		assertEquals(1, repo.query(given));
		assertEquals("0101|door|2|30\n0102|window|0|45\n0103|gate|1|5\n", devRows());
	}

	@Test
	public void scandevRenamesDeletedIdInReturnedObjectOnly() {
		repo.insert(dev(null, "no id", 0, 0));
		repo.insert(dev("010000", "hall", 3, 7));
		// The returned name is this fixed string, while the row check below shows the stored name
		// unchanged.
		assertEquals("已删除", repo.Scandev(dev("010000", null, 0, 0)).dev_name);
		assertEquals("null|no id|0|0\n010000|hall|3|7\n", devRows());
	}

	@Test
	public void updateAndDeleteTouchEveryRowOfTheId() {
		repo.insert(dev("0101", "door", 2, 30));
		repo.insert(dev("0102", "window", 0, 45));
		repo.insert(dev("0101", "door", 2, 30));

		repo.update(dev("0101", "front door", 5, 60));
		// An id with no rows changes nothing.
		repo.update(dev("0999", "nobody", 1, 1));
		assertEquals("0101|front door|5|60\n0102|window|0|45\n0101|front door|5|60\n", devRows());

		repo.delete(dev("0101", null, 0, 0));
		assertEquals("0102|window|0|45\n", devRows());
		assertEquals(0, repo.query(dev("0101", null, 0, 0)));
	}

	@Test
	public void masterNamesAreStoredQueriedAndUpdated() {
		assertEquals(1, repo.Masterinsert(master("m1", "Li")));
		assertEquals(2, repo.Masterinsert(master("m2", "Wang")));

		Master asked = master("m2", null);
		// A hit answers 1 and writes the stored name into the argument; a miss answers 0 and
		// leaves the name as it was.
		assertEquals(1, repo.Masterquery(asked));
		assertEquals("Wang", asked.master_name);

		Master unknown = master("m9", "kept");
		assertEquals(0, repo.Masterquery(unknown));
		assertEquals("kept", unknown.master_name);

		repo.Masterupdate(master("m1", "Zhang"));
		repo.Masterupdate(master("m9", "nobody"));
		assertEquals("m1|Zhang\nm2|Wang\n", rows(new MasterdbHelp(context), Master.masterTABLE));
	}

	@Test
	public void upgradeDropsAndRecreatesTables() {
		repo.insert(dev("0101", "door", 2, 30));
		repo.Masterinsert(master("m1", "Li"));

		DBHelper devHelper = new DBHelper(context);
		// Called directly on each helper's open database; afterward both tables are empty and row
		// ids restart at 1.
		devHelper.onUpgrade(devHelper.getWritableDatabase(), 1, 2);
		MasterdbHelp masterHelper = new MasterdbHelp(context);
		masterHelper.onUpgrade(masterHelper.getWritableDatabase(), 2, 3);

		assertEquals("", devRows());
		assertEquals("", rows(masterHelper, Master.masterTABLE));
		assertEquals(1, repo.insert(dev("0102", "window", 0, 45)));
		assertEquals(1, repo.Masterinsert(master("m2", "Wang")));
	}
}
