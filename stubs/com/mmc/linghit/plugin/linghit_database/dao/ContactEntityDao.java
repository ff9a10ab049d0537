package com.mmc.linghit.plugin.linghit_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mmc.linghit.plugin.linghit_database.entity.ContactEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stand-in for the maker database plugin's greenDAO DAO of ContactEntity (table CONTACT_ENTITY).
 */
public class ContactEntityDao extends AbstractDao<ContactEntity, Long> {
    public static final String TABLENAME = "CONTACT_ENTITY";

    /** Column properties, read by greenDAO's DaoConfig. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ContactId = new Property(1, String.class, "contactId", false, "CONTACT_ID");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property Gender = new Property(3, Integer.class, "gender", false, "GENDER");
        public static final Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public static final Property CalendarType = new Property(5, Integer.class, "calendarType", false, "CALENDAR_TYPE");
        public static final Property TimeZone = new Property(6, Integer.class, "timeZone", false, "TIME_ZONE");
        public static final Property DefaultHour = new Property(7, String.class, "defaultHour", false, "DEFAULT_HOUR");
        public static final Property IsExample = new Property(8, Boolean.class, "isExample", false, "IS_EXAMPLE");
        public static final Property AppId = new Property(9, String.class, "appId", false, "APP_ID");
    }

    public ContactEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CONTACT_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CONTACT_ID\" TEXT,"
                + "\"NAME\" TEXT,"
                + "\"GENDER\" INTEGER,"
                + "\"BIRTHDAY\" TEXT,"
                + "\"CALENDAR_TYPE\" INTEGER,"
                + "\"TIME_ZONE\" INTEGER,"
                + "\"DEFAULT_HOUR\" TEXT,"
                + "\"IS_EXAMPLE\" INTEGER,"
                + "\"APP_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactEntity entity) {
        stmt.clearBindings();
        bindLong(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getContactId());
        bindString(stmt, 3, entity.getName());
        bindLong(stmt, 4, entity.getGender() == null ? null : entity.getGender().longValue());
        bindString(stmt, 5, entity.getBirthday());
        bindLong(stmt, 6, entity.getCalendarType() == null ? null : entity.getCalendarType().longValue());
        bindLong(stmt, 7, entity.getTimeZone() == null ? null : entity.getTimeZone().longValue());
        bindString(stmt, 8, entity.getDefaultHour());
        bindLong(stmt, 9, entity.getIsExample() == null ? null : entity.getIsExample() ? 1L : 0L);
        bindString(stmt, 10, entity.getAppId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    private static void bindLong(DatabaseStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ContactEntity readEntity(Cursor cursor, int offset) {
        ContactEntity entity = new ContactEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContactId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCalendarType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTimeZone(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDefaultHour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsExample(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ContactEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
