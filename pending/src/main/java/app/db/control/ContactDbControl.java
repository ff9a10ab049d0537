package app.db.control;

import android.app.Activity;
import android.content.Context;

import app.db.manager.DatabaseManager;

import com.mmc.linghit.plugin.linghit_database.dao.ContactEntityDao;

/**
 * Contact DAO access. It also holds the order control, which shares the same DatabaseManager
 * session.
 */
public class ContactDbControl extends AbstractDbControl {

    public static volatile ContactDbControl mCurrent;
    public ContactEntityDao contactDao;//联系人实体Dao对象
    public OrderDbControl orderControl;//订单控制操作

    public ContactDbControl(Context context) {
        // An application context is kept so this object does not pin an Activity.
        if (context instanceof Activity) {
            Activity ac = (Activity) context;
            context = ac.getApplicationContext();
        }

        contactDao = DatabaseManager.getInstance(context).daoSession.contactDao;
        orderControl = OrderDbControl.getInstance(context);
    }

    /**
     * 是否为空
     *
     * @return 结果
     */
    @Override
    public boolean isEmpty() {
        // True only when the session had no contact DAO. Check this before isNoHaveData, which
        // calls the DAO.
        return null == contactDao;
    }

    /**
     * 判断数据库中是否有数据
     *
     * @return true 没有数据；false 有数据
     */
    @Override
    public boolean isNoHaveData() {
        // Runs a COUNT query on every call. An empty table gives true.
        return contactDao.count() <= 0;
    }

}
