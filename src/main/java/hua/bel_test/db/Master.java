/*
 * Table and column names for the master table, plus one row's id and name, with a setter for the
 * name.
 */
package hua.bel_test.db;

public class Master {
	public static final String masterTABLE = "master";

	// Labels Table Columns names
	public static final String masterKEY_ID = "masterid";
	public static final String masterKEY_name = "mastername";

	// id和名字
	public String master_ID, master_name;

	public void Setmastername(String name){
		master_name =name ;
	}

}
