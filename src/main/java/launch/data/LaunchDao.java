/*
 * Stores launch entries from the server in the launch_main_data SQLite table and picks the one to
 * show. LaunchRequestCallback first clears a guide type and then inserts each entry. queryShowItem
 * later reads back the newest row of a type and checks its date range and daily hours. One shared
 * instance holds a writable database, opened at construction and used by the query and write
 * methods.
 */
package launch.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 发起页数据管理类
 */
public class LaunchDao {

    public static LaunchDao instance;

    /**
     * Builds a new instance if there is none or its helper is null; the class lock keeps
     * concurrent first calls from creating two.
     */
    public static LaunchDao getInstance(Context context) {
        synchronized (LaunchDao.class) {
            if (instance == null || null == instance.dbHelper) {
                instance = new LaunchDao(context);
            }
            return instance;
        }
    }

    public LaunchDatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public LaunchDao(Context context) {

        // An Activity is swapped for its application context, so the long-lived shared instance
        // does not keep the Activity alive.
        Context mContext = context;
        if (mContext instanceof Activity) {
            mContext = mContext.getApplicationContext();
        }
        this.dbHelper = new LaunchDatabaseHelper(mContext);
        this.database = dbHelper.getWritableDatabase();

    }

    /**
     * 通过guideType清楚现有数据
     */
    public void deleteByGuideType(int guideType) {
        database.beginTransaction();
        try {
            database.delete("launch_main_data", "guide_type = ?", new String[]{String.valueOf(guideType)});

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the milliseconds since local midnight of the same day, in the default time zone. For
     * example, 09:30:00.500 gives 32,400,000 + 1,800,000 + 500 = 34,200,500.
     */
    public final long millisSinceMidnight(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return millis - c.getTimeInMillis();
    }

    /**
     * The entry of this guide type to show now, or null: the one stored last (the one whose image was
     * downloaded) when the time is between its begin and end (seconds) and, where it has them, inside
     * its daily hours (milliseconds since midnight).
     */
    public LaunchItem queryShowItem(int guideType) {
        // Only the newest row of this type (highest _id) is read. If that row is outside its
        // window, the result is null even when an older row would fit.
        Cursor c = database.query("launch_main_data", null, "guide_type = ?", new String[]{String.valueOf(guideType)}, null, null, "_id DESC", "1");
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            LaunchItem item = new LaunchItem();
            item.dataId = c.getInt(c.getColumnIndexOrThrow("data_id"));
            item.actionContent = c.getString(c.getColumnIndexOrThrow("actioncontent"));
            item.imageUrl = c.getString(c.getColumnIndexOrThrow("img_url"));
            item.showTime = c.getInt(c.getColumnIndexOrThrow("show_time"));
            item.beginTime = c.getLong(c.getColumnIndexOrThrow("begin_time"));
            item.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
            // The hour columns are stored as text, empty when the server omits them, and are read
            // here as numbers.
            item.hourBeginTime = c.getLong(c.getColumnIndexOrThrow("hour_begin_time"));
            item.hourEndTime = c.getLong(c.getColumnIndexOrThrow("hour_end_time"));
            long now = System.currentTimeMillis();
            long hour = millisSinceMidnight(now);
            // begin and end are compared in seconds (now/1000) with inclusive bounds. Because &&
            // binds tighter than ||, the daily window applies only when hourEndTime is above 0.
            // Example: at 08:00 the hour value is 28,800,000, so a window of 32,400,000–64,800,000
            // (09:00–18:00) gives null.
            if (now / 1000 < item.beginTime || now / 1000 > item.endTime
                    || item.hourEndTime > 0 && (hour < item.hourBeginTime || hour > item.hourEndTime)) {
                return null;
            }
            return item;
        } finally {
            c.close();
        }
    }

    /**
     * 入库数据添加
     */
    public void insertLaunchData(JSONObject json) {
        // Keeps the table bounded: at 20 or more rows, up to ten rows are removed before
        // inserting. For example, 20 rows drop to 10, and then the new row makes 11.
        Cursor cursor = database.rawQuery("SELECT count(*) FROM launch_main_data", null);
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();

        if (count >= 20) {
            ArrayList<Long> set = new ArrayList<>(10);
            // The limit "0,10" means offset 0 and count 10. With no ORDER BY, the rows come in
            // whatever order SQLite returns them.
            Cursor oldDataCursor = database.query("launch_main_data", new String[]{"data_id"}, null, null, null, null, null, "0,10");
            while (oldDataCursor.moveToNext()) {
                set.add(oldDataCursor.getLong(0));
            }
            oldDataCursor.close();
            database.beginTransaction();
            try {
                for (long s : set) {
                    // Rows are deleted by data_id, so every row sharing one of these ids goes,
                    // which can be more than ten rows.
                    database.delete("launch_main_data", "data_id = ?", new String[]{String.valueOf(s)});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        ContentValues cv = new ContentValues(12);
        // Missing JSON fields become 0 or "" through the opt methods instead of throwing.
        // begin_time, end_time and the hour fields are kept as text.
        cv.put("data_id", json.optLong("id"));
        cv.put("title", json.optString("title"));
        cv.put("show_time", json.optInt("show_time"));
        cv.put("begin_time", json.optString("begin_time"));
        cv.put("end_time", json.optString("end_time"));

        //当前时间
        long l = Calendar.getInstance().getTimeInMillis() / 1000;
        // current_time records the moment of insertion in seconds, the same unit queryShowItem
        // uses for begin_time and end_time.
        cv.put("current_time", String.valueOf(l));
        cv.put("action", json.optInt("action"));
        cv.put("actioncontent", json.optString("actioncontent"));
        cv.put("img_url", json.optString("img"));
        cv.put("guide_type", json.optInt("guide_type"));
        cv.put("hour_begin_time", json.optString("hour_begin_time", ""));
        cv.put("hour_end_time", json.optString("hour_end_time", ""));
        if (cv.size() > 0) {
            database.insert("launch_main_data", null, cv);
        }
    }
}
