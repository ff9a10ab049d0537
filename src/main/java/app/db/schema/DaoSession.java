/*
 * Session that holds a ready DAO for contacts and one for orders. Each DAO gets its own copy of
 * the master's configuration, with an identity scope of the requested type. The entity classes are
 * registered against these DAOs so that session-level calls can find the right one.
 */
package app.db.schema;

import com.mmc.linghit.plugin.linghit_database.dao.ContactEntityDao;
import com.mmc.linghit.plugin.linghit_database.dao.OrderEntityDao;
import com.mmc.linghit.plugin.linghit_database.entity.ContactEntity;
import com.mmc.linghit.plugin.linghit_database.entity.OrderEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig contactConfig;
    public final DaoConfig orderConfig;

    public final ContactEntityDao contactDao;
    public final OrderEntityDao orderDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up here stays with this session and
        // does not alter the master's shared map. If a DAO class was never registered, get returns
        // null and this line throws.
        contactConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactConfig.initIdentityScope(type);

        orderConfig = daoConfigMap.get(OrderEntityDao.class).clone();
        orderConfig.initIdentityScope(type);

        contactDao = new ContactEntityDao(contactConfig, this);
        orderDao = new OrderEntityDao(orderConfig, this);

        // These registrations map each entity class to its DAO for the generic session methods.
        registerDao(ContactEntity.class, contactDao);
        registerDao(OrderEntity.class, orderDao);
    }
}
