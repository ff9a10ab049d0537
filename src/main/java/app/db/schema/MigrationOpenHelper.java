/*
 * Upgrade logic that keeps existing rows when the schema version rises. Each existing table is
 * first copied into a temporary "_TEMP" table. Both tables are then dropped and recreated from the
 * current DAO definitions. Finally each backup is copied back column by column and dropped.
 * Columns shared by the old and new tables carry their values across, and new NOT NULL columns are
 * filled from their declared default or an empty string.
 */
package app.db.schema;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.mmc.linghit.plugin.linghit_database.dao.ContactEntityDao;
import com.mmc.linghit.plugin.linghit_database.dao.OrderEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationOpenHelper extends DaoMaster.DevOpenHelper {
    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    /**
     * 在数据库更新的时候，需要去实现此方法，保留原来的数据库表数据
     *
     * @param db         数据库
     * @param oldVersion 旧版本号
     * @param newVersion 新版本号
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // This array must list every DAO whose table should survive an upgrade, in step with
        // DaoMaster.
        Class[] daoClasses = {ContactEntityDao.class, OrderEntityDao.class};

        // 把现有表的数据备份到临时表
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            String tableName = config.tablename;
            // Tables that do not exist yet are skipped, so a DAO added in the new version simply
            // gets a fresh table.
            if (MigrationHelper.isTableExists(db, false, tableName)) {
                try {
                    String tempTableName = config.tablename.concat("_TEMP");
                    // Any leftover backup from an interrupted earlier run is removed before
                    // copying.
                    db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";");
                    StringBuilder builder = new StringBuilder();
                    for (String column : config.allColumns) {
                        builder.append(column);
                        builder.append(",");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    builder.toString();
                } catch (SQLException e) {
                }
            }
        }

        // 删除旧表并按新结构重新建表
        MigrationHelper.reflectMethod(db, "dropTable", true, daoClasses);
        MigrationHelper.reflectMethod(db, "createTable", false, daoClasses);

        // 从临时表恢复数据
        for (int i = 0; i < daoClasses.length; i++) {
            String tableName = new DaoConfig(db, daoClasses[i]).tablename;
            String tempTableName = tableName.concat("_TEMP");
            // The backup was made as a TEMPORARY table, so the existence check looks among
            // temporary tables here.
            if (MigrationHelper.isTableExists(db, true, tempTableName)) {
                try {
                    List newColumns = MigrationHelper.TableInfo.getTableInfo(db, tableName);
                    List tempColumns = MigrationHelper.TableInfo.getTableInfo(db, tempTableName);
                    ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                    ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                    for (MigrationHelper.TableInfo column : (List<MigrationHelper.TableInfo>) tempColumns) {
                        // A column is copied only when it is found in both the backup and the new
                        // table, as TableInfo's contains judges. Columns that were removed from
                        // the schema are dropped.
                        if (newColumns.contains(column)) {
                            String quotedName = "`" + column.name + "`";
                            intoColumns.add(quotedName);
                            selectColumns.add(quotedName);
                        }
                    }
                    // 新增的非空列使用默认值填充
                    for (MigrationHelper.TableInfo column : (List<MigrationHelper.TableInfo>) newColumns) {
                        // For example, if the old table had A and B and the new one adds NOT NULL
                        // C with default 0, the copy inserts `A`,`B`,`C` from `A`,`B`,'0' AS `C`.
                        if (column.notnull && !tempColumns.contains(column)) {
                            String quotedName = "`" + column.name + "`";
                            intoColumns.add(quotedName);
                            selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + quotedName);
                        }
                    }
                    // With no matching columns, nothing is copied and the new table starts empty.
                    if (intoColumns.size() != 0) {
                        db.execSQL("REPLACE INTO " + tableName + " (" + TextUtils.join(",", intoColumns) + ") SELECT "
                                + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                    }
                    // The backup is dropped only after a successful copy, and SQL errors during
                    // the restore propagate to the caller.
                    db.execSQL("DROP TABLE " + tempTableName);
                } catch (SQLException e) {
                    throw e;
                }
            }
        }
    }
}
