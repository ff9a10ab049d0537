/*
 * Opens the encrypted "MMCUSER.db" database once and keeps its DaoMaster and a single DaoSession.
 * Both contact and order controllers take their DAOs from this one session, so they share its
 * entity identity cache. The database is opened through MigrationOpenHelper, so schema upgrades
 * run while this constructor executes.
 */
package app.db.manager;

import android.app.Activity;
import android.content.Context;

import app.db.schema.DaoMaster;
import app.db.schema.DaoSession;
import app.db.schema.MigrationOpenHelper;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DatabaseManager {

    public DaoMaster daoMaster;
    public DaoSession daoSession;

    /**
     * 双重同检锁（参照单例设计模式）
     */
    public static volatile DatabaseManager databaseManager;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public DatabaseManager(Context context) {
        // The application context lets this process-wide instance outlive any Activity passed in.
        if (context instanceof Activity) {
            Activity ac = (Activity) context;
            context = ac.getApplicationContext();
        }

        //获取操作数据库的对象（该参数表示数据库的名字）
        DatabaseOpenHelper helper = new MigrationOpenHelper(context, "MMCUSER.db", null);
        // The database is opened encrypted with this fixed password; opening it with a different
        // password would not read the existing file.
        daoMaster = new DaoMaster(helper.getEncryptedWritableDb("DATABASE_PASSWORD_PLACEHOLDER"));
        //获取管理数据库的对象
        daoSession = daoMaster.newSession();
    }

    /**
     * 单例获取数据库的管理类
     *
     * @param context 上下文
     * @return 返回数据库管理类
     */
    public static DatabaseManager getInstance(Context context) {
        // Double-checked locking on the volatile field, so only the first caller's context opens
        // the database.
        if (databaseManager == null) {
            synchronized (DatabaseManager.class) {
                if (databaseManager == null) {
                    databaseManager = new DatabaseManager(context);
                }
            }
        }
        return databaseManager;
    }

}
