/*
 * Table and column names for the device table, plus one row's values as public fields that the
 * repository copies to and from those columns.
 */
package hua.bel_test.db;

public class Dev {
	public static final String TABLE = "dev";

	// Labels Table Columns names
	public static final String KEY_ID = "id";
	public static final String KEY_name = "name";
	public static final String KEY_count = "count";
	public static final String KEY_time = "time";

	// 设备的id和名字
	public String dev_ID, dev_name;
	// 报警的次数
	public int warring_count;
	//时间
	public int times;
}
