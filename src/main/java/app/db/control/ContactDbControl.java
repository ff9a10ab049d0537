/*
 * Singleton access to the contact table through the DAO of the shared DatabaseManager session.
 * Lookups go by the business contact id rather than the row id, and entities are copied into
 * ContactWrapper objects on read. Saving turns a wrapper back into an entity and reuses any
 * existing row id, so each contact id keeps a single row. Construction also initialises the order
 * controller singleton.
 */
package app.db.control;

import android.app.Activity;
import android.content.Context;

import app.db.manager.DatabaseManager;

import com.mmc.linghit.plugin.linghit_database.dao.ContactEntityDao;
import com.mmc.linghit.plugin.linghit_database.entity.ContactEntity;
import com.mmc.linghit.plugin.linghit_database.wrapper.base.ContactWrapper;

import java.util.List;

public class ContactDbControl extends AbstractDbControl {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * instance to another thread.
     */
    public static volatile ContactDbControl mCurrent;
    public ContactEntityDao contactDao;//联系人实体Dao对象
    public OrderDbControl orderControl;//订单控制操作

    public ContactDbControl(Context context) {
        // An Activity is swapped for its application context so that the long-lived singleton does
        // not keep a finished Activity alive.
        if (context instanceof Activity) {
            Activity ac = (Activity) context;
            context = ac.getApplicationContext();
        }

        contactDao = DatabaseManager.getInstance(context).daoSession.contactDao;
        orderControl = OrderDbControl.getInstance(context);
    }

    /**
     * 单例获取实体
     *
     * @param context 上下文
     * @return 实体
     */
    public static ContactDbControl getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance and
        // ignore their argument.
        if (null == mCurrent) {
            synchronized (ContactDbControl.class) {
                if (null == mCurrent) {
                    mCurrent = new ContactDbControl(context);
                }
            }
        }
        return mCurrent;
    }

    /**
     * 按联系人 id 查询
     *
     * @return 联系人，没有时为 null
     */
    public ContactWrapper queryContactById(String contactId) {
        ContactEntity entity = findEntity(contactId);
        if (entity == null) {
            return null;
        }
        ContactWrapper wrapper = new ContactWrapper();
        wrapper.setContactId(entity.getContactId());
        wrapper.setName(entity.getName());
        wrapper.setGender(entity.getGender());
        wrapper.setBirthday(entity.getBirthday());
        // Null calendar type and time zone are read as 0, and a null example flag as false, so
        // wrapper callers never see nulls for these fields.
        wrapper.setCalendarType(entity.getCalendarType() == null ? 0 : entity.getCalendarType());
        wrapper.setTimeZone(entity.getTimeZone() == null ? 0 : entity.getTimeZone());
        wrapper.setDefaultHour(entity.getDefaultHour());
        wrapper.setExample(Boolean.TRUE.equals(entity.getIsExample()));
        wrapper.setAppId(entity.getAppId());
        return wrapper;
    }

    /**
     * 保存联系人，已有同一联系人 id 时覆盖
     *
     * @return 行 id
     */
    public long addContact(ContactWrapper wrapper) {
        ContactEntity old = findEntity(wrapper.getContactId());
        // Passing the old row id makes insertOrReplace overwrite that row. For example, if contact
        // "c1" is stored at row 5, saving a wrapper for "c1" replaces row 5 and returns 5. With no
        // match, the id is null and a new row is inserted.
        ContactEntity entity = new ContactEntity(old == null ? null : old.getId(), wrapper.getContactId(),
                wrapper.getName(), wrapper.getGender(), wrapper.getBirthday(), wrapper.getCalendarType(),
                wrapper.getTimeZone(), wrapper.getDefaultHour(), wrapper.isExample(), wrapper.getAppId());
        return contactDao.insertOrReplace(entity);
    }

    private ContactEntity findEntity(String contactId) {
        // A null contact id returns null without running a query.
        if (contactId == null) {
            return null;
        }
        // limit(1) means that if several rows share a contact id, only the first one the query
        // returns is used.
        List<ContactEntity> list = contactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        return isListNoEmpty(list) ? list.get(0) : null;
    }

    /**
     * 是否为空
     *
     * @return 结果
     */
    @Override
    public boolean isEmpty() {
        // This reports whether the DAO reference is missing, not whether the table has rows.
        return null == contactDao;
    }

    /**
     * 判断数据库中是否有数据
     *
     * @return true 没有数据；false 有数据
     */
    @Override
    public boolean isNoHaveData() {
        // Runs a COUNT query each time it is called.
        return contactDao.count() <= 0;
    }

}
