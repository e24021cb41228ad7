/*
 * Opens the version-1 device database file, whose single table has columns named by Dev's
 * constants: text id and name, and integer count and time.
 */
package hua.bel_test.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	// 版本号
	private static final int DATABASE_VERSION = 1;
	// 数据库名称
	private static final String DATABASE_NAME = "DevStatus.db";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创表
		db.execSQL("CREATE TABLE " + Dev.TABLE + "(" + Dev.KEY_ID + " TEXT ," + Dev.KEY_name
				+ " TEXT, " + Dev.KEY_count + " INTEGER," +Dev.KEY_time+" INTEGER)");
	}

	// 刷新表
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so every stored device row is lost.
		db.execSQL("DROP TABLE IF EXISTS " + Dev.TABLE);
		onCreate(db);
	}

}
