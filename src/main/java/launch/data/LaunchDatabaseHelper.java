/*
 * Opens the launch database at version 2 and defines the launch_main_data table. Creation and
 * upgrade share one loop that applies each version step after oldVersion up to newVersion. Every
 * step drops the table and recreates it with the same columns, so any upgrade discards the stored
 * entries.
 */
package launch.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 发起页数据库
 */
public class LaunchDatabaseHelper extends SQLiteOpenHelper {

    public LaunchDatabaseHelper(Context context) {
        super(context, "Mmc_Launch_Database.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing 1 as the old version makes the loop run only the version-2 step: a drop, which
        // finds nothing on a new database, followed by the create.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int v = oldVersion + 1; v <= newVersion; v++) {
            switch (v) {
                case 1: {
                    db.execSQL("DROP TABLE IF EXISTS launch_main_data");
                    db.execSQL("CREATE TABLE IF NOT EXISTS launch_main_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,data_id INTEGER,title TEXT,show_time INTEGER,begin_time TEXT,end_time TEXT,current_time TEXT,action INTEGER,actioncontent TEXT,img_url TEXT,guide_type INTEGER,hour_begin_time TEXT,hour_end_time TEXT);");
                }
                break;
                case 2: {
                    db.execSQL("DROP TABLE IF EXISTS launch_main_data");
                    db.execSQL("CREATE TABLE IF NOT EXISTS launch_main_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,data_id INTEGER,title TEXT,show_time INTEGER,begin_time TEXT,end_time TEXT,current_time TEXT,action INTEGER,actioncontent TEXT,img_url TEXT,guide_type INTEGER,hour_begin_time TEXT,hour_end_time TEXT);");
                }
                break;
                default:
                    break;
            }
        }
    }
}
