package com.mmc.linghit.plugin.linghit_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mmc.linghit.plugin.linghit_database.entity.OrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stand-in for the maker database plugin's greenDAO DAO of OrderEntity (table ORDER_ENTITY).
 */
public class OrderEntityDao extends AbstractDao<OrderEntity, Long> {
    public static final String TABLENAME = "ORDER_ENTITY";

    /** Column properties, read by greenDAO's DaoConfig. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public static final Property ContactId = new Property(2, String.class, "contactId", false, "CONTACT_ID");
    }

    public OrderEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ORDER_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"ORDER_ID\" TEXT,"
                + "\"CONTACT_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderEntity entity) {
        stmt.clearBindings();
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getOrderId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getOrderId());
        }
        if (entity.getContactId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getContactId());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OrderEntity readEntity(Cursor cursor, int offset) {
        OrderEntity entity = new OrderEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContactId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(OrderEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
