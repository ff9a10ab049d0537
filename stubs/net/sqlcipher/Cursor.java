package net.sqlcipher;

/**
 * Stand-in for SQLCipher's Cursor (net.zetetic:android-database-sqlcipher: its native library
 * can't load on the JVM). The database stand-ins hand out plain Android cursors through it.
 */
public interface Cursor extends android.database.Cursor {
}
