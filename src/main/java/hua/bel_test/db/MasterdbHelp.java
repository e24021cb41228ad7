/*
 * Opens the master database file at version 2, with one table of two text columns named by
 * Master's constants.
 */
package hua.bel_test.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MasterdbHelp extends SQLiteOpenHelper {

	// 版本号
	private static final int DATABASE_VERSION = 2;
	// 数据库名称
	private static final String DATABASE_NAME = "master.db";

	public MasterdbHelp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创表
		db.execSQL("CREATE TABLE " + Master.masterTABLE + "(" + Master.masterKEY_ID + " TEXT ," + Master.masterKEY_name
				+ " TEXT) ");
	}

	// 刷新表
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Moving from any older version drops the table and recreates it empty, losing every
		// stored id and name.
		db.execSQL("DROP TABLE IF EXISTS " + Master.masterTABLE);
		onCreate(db);
	}

}
