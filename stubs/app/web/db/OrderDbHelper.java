// Stand-in for the maker's web-pay SDK database (app.web.db.OrderDbHelper): table new_online keeps the
// person data of legacy orders, columns in the order the app reads them.
package app.web.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDbHelper extends SQLiteOpenHelper {

    private static OrderDbHelper instance;

    public final SQLiteDatabase database;

    private OrderDbHelper(Context context) {
        super(context, "mmc_web_order.db", null, 1);
        database = getWritableDatabase();
    }

    public static synchronized OrderDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OrderDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE new_online (_id INTEGER PRIMARY KEY AUTOINCREMENT, userType INTEGER, name TEXT,"
                + " familyName TEXT, birthday INTEGER, gender INTEGER, email TEXT, orderId TEXT, cesuanName TEXT,"
                + " maleName TEXT, maleBirthday INTEGER, femaleName TEXT, femaleBirthday INTEGER, isUnHour INTEGER,"
                + " maleIsUnHour INTEGER, femaleIsUnHour INTEGER, cesuanType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
