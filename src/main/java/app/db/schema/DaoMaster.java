/*
 * Schema entry point in greenDAO style. It registers the contact and order DAOs at schema version
 * 1 and creates sessions that share the registered DAO configurations. Its open helpers create
 * both tables when the database file is first made. When SCHEMA_VERSION is raised, the subclass's
 * upgrade hook, MigrationOpenHelper.onUpgrade, runs instead.
 */
package app.db.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mmc.linghit.plugin.linghit_database.dao.ContactEntityDao;
import com.mmc.linghit.plugin.linghit_database.dao.OrderEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * 数据库版本
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Registration fills daoConfigMap, which DaoSession later reads by DAO class.
     */
    public DaoMaster(Database database) {
        super(database, SCHEMA_VERSION);
        registerDaoClass(ContactEntityDao.class);
        registerDaoClass(OrderEntityDao.class);
    }


    /**
     * The Session scope caches loaded entities per session, so repeated loads of one key return
     * the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class DevOpenHelper extends DaoMaster.BaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    /**
     * 创建数据库时建立所有表
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The false flag means plain CREATE TABLE without IF NOT EXISTS; onCreate runs only
            // for a new file.
            ContactEntityDao.createTable(db, false);
            OrderEntityDao.createTable(db, false);
        }
    }
}
