/*
 * Opens the version 1 SQLite database named NameCollect and creates its collect table, with rows
 * of user id text, an integer datetime and content text keyed by an auto-increment id.
 */
package name.collect.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NameCollectDbHelper extends SQLiteOpenHelper {

    public NameCollectDbHelper(Context context) {
        super(context, "NameCollect", null, 1);
    }

    public static NameCollectDbHelper instance;

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS collect (_id INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT,datetime INTEGER,content TEXT);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int old, int now) {
    }
}
