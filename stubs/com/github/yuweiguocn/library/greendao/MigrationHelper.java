package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (JitPack only), with just the helpers the
 * app's own migration calls. In the real library these helpers are private; here they are public,
 * under readable names: isTableExists, reflectMethod and the nested TableInfo (getTableInfo,
 * name, notnull, dfltValue).
 */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    /** Whether the table exists (isTemp: among the temporary tables). */
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Calls the static {@code methodName(Database, boolean)} of each DAO class, e.g. the generated
     * dropTable(db, ifExists) / createTable(db, ifNotExists).
     */
    @SafeVarargs
    public static void reflectMethod(Database db, String methodName, boolean isExists,
                                     Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(daoClass.getName() + "." + methodName, e);
            }
        }
    }

    /** One row of {@code PRAGMA table_info}; two are equal when their column names are. */
    public static class TableInfo {
        public String name;
        public boolean notnull;
        public String dfltValue;

        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    TableInfo info = new TableInfo();
                    info.name = cursor.getString(cursor.getColumnIndex("name"));
                    info.notnull = cursor.getInt(cursor.getColumnIndex("notnull")) == 1;
                    info.dfltValue = cursor.getString(cursor.getColumnIndex("dflt_value"));
                    columns.add(info);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TableInfo && name != null && name.equals(((TableInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }
    }
}
