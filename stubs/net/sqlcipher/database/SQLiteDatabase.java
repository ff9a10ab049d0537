package net.sqlcipher.database;

import android.database.CursorWrapper;
import android.database.SQLException;

/**
 * Stand-in for SQLCipher's SQLiteDatabase (its native library can't load on the JVM): the same
 * calls on a plain Android SQLite database, which stores the data unencrypted.
 */
public class SQLiteDatabase {
    /** Creates cursors for queries; not used by the stand-in. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native libraries here; there are none to load. */
    public static void loadLibs(android.content.Context context) {
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new PlainCursor(db.rawQuery(sql, args));
    }

    public void execSQL(String sql) throws SQLException {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) throws SQLException {
        db.execSQL(sql, args);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    private static final class PlainCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        PlainCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
