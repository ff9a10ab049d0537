/*
 * Singleton holder for the order DAO from the shared DatabaseManager session. It offers only the
 * two emptiness checks itself; other code reads orderDao directly.
 */
package app.db.control;

import android.app.Activity;
import android.content.Context;

import app.db.manager.DatabaseManager;

import com.mmc.linghit.plugin.linghit_database.dao.OrderEntityDao;

public class OrderDbControl extends AbstractDataDbControl {

    // 单例模式
    public static volatile OrderDbControl mCurrent;
    /**
     * Public so that callers such as ContactDbControl can query orders through it.
     */
    public OrderEntityDao orderDao;//订单实体Dao对象

    /**
     * 初始化数据
     *
     * @param context 上下文
     */
    public OrderDbControl(Context context) {
        // The application context is used so that the singleton never holds a finished Activity.
        if (context instanceof Activity) {
            Activity ac = (Activity) context;
            context = ac.getApplicationContext();
        }

        orderDao = DatabaseManager.getInstance(context).daoSession.orderDao;
    }

    /**
     * 单例获取实体
     *
     * @param context 上下文
     * @return 实体
     */
    public static OrderDbControl getInstance(Context context) {
        // Only the first call's context builds the instance; later arguments are ignored.
        if (null == mCurrent) {
            synchronized (OrderDbControl.class) {
                if (null == mCurrent) {
                    mCurrent = new OrderDbControl(context);
                }
            }
        }
        return mCurrent;
    }

    /**
     * 是否为空
     *
     * @return 结果
     */
    @Override
    public boolean isEmpty() {
        // True only when no DAO was obtained; an empty table still returns false.
        return null == orderDao;
    }

    /**
     * 判断数据库中是否有数据
     *
     * @return true 没有数据；false 有数据
     */
    @Override
    public boolean isNoHaveData() {
        return orderDao.count() <= 0;
    }

}
