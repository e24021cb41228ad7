/*
 * Reads and writes device rows and master rows through two helpers, one for each database file.
 * Each method opens a writable database for itself. Lookups read the whole table and compare ids
 * in Java, stopping at the first match. Scandev joins a lookup with an insert, so calling it with
 * an unseen id stores that device and returns a copy of it. Masterquery hands back the stored name
 * by writing it into the object it was given.
 */
package hua.bel_test.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class StudentRepo {
	//数据库
	private DBHelper dbHelper;
	private MasterdbHelp masterdbHelp;

	public StudentRepo(Context context) {
		dbHelper = new DBHelper(context);
		masterdbHelp = new MasterdbHelp(context);
	}

	//增
		public int insert(Dev dev) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(Dev.KEY_ID, dev.dev_ID);
			values.put(Dev.KEY_name, dev.dev_name);
			values.put(Dev.KEY_count, dev.warring_count);
			values.put(Dev.KEY_time, dev.times);

			// SQLiteDatabase.insert returns the new row id, or -1 if the insert failed, and the
			// cast keeps that value while ids fit in an int.
			long row_Id = db.insert(Dev.TABLE, null, values);
			db.close(); // Closing database connection
			return (int) row_Id;
		}
		
	//删除设备记录
	public void delete(Dev dev) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The id column is not unique, so every row with this id is removed, and an unknown id
		// removes nothing.
		db.delete(Dev.TABLE, Dev.KEY_ID + "= ?",
				new String[] { dev.dev_ID });
		db.close(); // Closing database connection
	}
	//更新数据库
	public void update(Dev dev){
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Dev.KEY_ID, dev.dev_ID);
		values.put(Dev.KEY_name, dev.dev_name);
		values.put(Dev.KEY_count, dev.warring_count);
		values.put(Dev.KEY_time, dev.times);
		Log.w("更新数据库", "id是 " + dev.dev_ID + "==name为 "
				+ dev.dev_name + "==报警次数：" + dev.warring_count
				+ "==时间：" + dev.times);

		// Every row with this id gets the new values, and an id that is not stored updates nothing
		// rather than inserting.
		db.update(Dev.TABLE, values, Dev.KEY_ID + "= ?",
				new String[] { String.valueOf(dev.dev_ID)});
		db.close(); // Closing database connectio
	}
	//查询，是否设备已经在表里
	public int query(Dev dev) {

		// The result is 1 if some row's id equals the device's id and 0 otherwise, and every row
		// read before the match is logged.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean found = false;

		Cursor cursor = db.query(Dev.TABLE, null, null, null, null, null, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {

				String dev_ID = cursor.getString(cursor
						.getColumnIndex(Dev.KEY_ID));
				String dev_name = cursor.getString(cursor
						.getColumnIndex(Dev.KEY_name));
				int dev_count = cursor.getInt(cursor
						.getColumnIndex(Dev.KEY_count));
				int dev_time = cursor.getInt(cursor
						.getColumnIndex(Dev.KEY_time));

				// A row with a null id throws here and is skipped by the empty catch, and the
				// break after a match skips the log below it.
				try {
					if (dev_ID.equals(dev.dev_ID)) {
						
						found = true;
						Log.w("info", "有相同的记录==id是 " + dev_ID
								+ "==name为 " + dev_name + "==报警次数："
								+ dev_count + "==时间：" + dev_time);
						break;//找到相同的记录，跳出当前数据库while
					}
				} catch (NullPointerException e) {
				}
				Log.w("info", "id是 " + dev_ID + "==name为 " + dev_name
						+ "==报警次数：" + dev_count + "==时间：" + dev_time);

			}
			cursor.close();
			return found ? 1 : 0;
		} else {
			return 0;
		}
	}


	//在数据库里找到这个设备并返回，没有找到则插入
		public Dev Scandev(Dev dev) {
			// One Dev object is refilled by each row in turn, so after a match it holds that row's
			// values.
			Dev dev_db = new Dev();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			boolean found = false;

			Cursor cursor = db.query(Dev.TABLE, null, null, null, null, null,
					null);

			if (cursor != null) {
				while (cursor.moveToNext()) {

					dev_db.dev_ID = cursor.getString(cursor
							.getColumnIndex(Dev.KEY_ID));
					//id为010000的设备，名字设置为“已删除”
					if("010000".equals(dev_db.dev_ID)){
						// A stored id of 010000 is reported with this fixed name instead of the
						// stored one, and the stored name is not changed.
						dev_db.dev_name ="已删除";
					}
					else{
						dev_db.dev_name = cursor.getString(cursor
								.getColumnIndex(Dev.KEY_name));
					}

					dev_db.warring_count = cursor.getInt(cursor
							.getColumnIndex(Dev.KEY_count));
					dev_db.times = cursor.getInt(cursor
							.getColumnIndex(Dev.KEY_time));

					// Rows with a null id fall into the catch and are passed over, as in query.
					try {
						// 查询数据库有没有id查询的id值是否有dev_ID
						if (dev_db.dev_ID.equals(dev.dev_ID)) {

							found = true;
							Log.w("info", "找到==id是 " + dev_db.dev_ID + "==name为 "
									+ dev_db.dev_name + "==报警次数："
									+ dev_db.warring_count + "==时间："
									+ dev_db.times);
							break;// 找到相同的记录，跳出当前数据库while
						}
					} catch (NullPointerException e) {
					}

				}
				// 在数据库里没有找到这个设备，直接插入到数据库里
				if (!found) {
					// With no match the result is overwritten with the argument's fields and the
					// argument is inserted. For example, an empty table and id A1 give found false
					// and one insert, and a later call with A1 then finds that row.
					dev_db.dev_ID = dev.dev_ID;
					dev_db.dev_name = dev.dev_name;
					dev_db.warring_count = dev.warring_count;
					dev_db.times = dev.times;

					insert(dev);//插入到设备表里
				}

				cursor.close();
				return dev_db;
			} else {
				// With a null cursor the result is a new, empty Dev and nothing is inserted.
				return dev_db;
			}
		}

		public int Masterquery(Master master) {

			// Works like query but on the master table, and on a match it copies the stored name
			// into the argument through Setmastername.
			SQLiteDatabase db = masterdbHelp.getWritableDatabase();
			boolean found = false;

			Cursor cursor = db.query(Master.masterTABLE, null, null, null, null, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {

					String master_ID = cursor.getString(cursor
							.getColumnIndex(Master.masterKEY_ID));
					String master_name = cursor.getString(cursor
							.getColumnIndex(Master.masterKEY_name));


					try {
						if (master_ID.equals(master.master_ID)) {

							found = true;
							Log.w("info", "有相同的记录==id是 " + master_ID
									+ "==name为 " + master_name );
							master.Setmastername(master_name);
							break;//找到相同的记录，跳出当前数据库while
						}
					} catch (NullPointerException e) {
					}


				}
				cursor.close();
				return found ? 1 : 0;
			} else {
				return 0;
			}
		}
		//增
		public int Masterinsert(Master master) {
			SQLiteDatabase db = masterdbHelp.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(Master.masterKEY_ID, master.master_ID);
			values.put(Master.masterKEY_name, master.master_name);


			// This returns the new row id, or -1 on failure, in the same way as the device insert.
			long row_Id = db.insert(Master.masterTABLE, null, values);
			db.close(); // Closing database connection
			return (int) row_Id;
		}

		//更新数据库
		public void Masterupdate(Master master){
			SQLiteDatabase db = masterdbHelp.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(Master.masterKEY_ID, master.master_ID);
			values.put(Master.masterKEY_name, master.master_name);

			Log.w("更新数据库", "id是 " + master.master_ID + "==name为 " + master.master_name );

			// Every master row with this id is updated, and String.valueOf turns a null id into
			// the text null.
			db.update(Master.masterTABLE, values, Master.masterKEY_ID + "= ?",
					new String[] { String.valueOf(master.master_ID)});
			db.close(); // Closing database connectio
		}

}
