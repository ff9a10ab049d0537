/*
 * Base class for database controllers that supplies MmcBaseDbControl's list check, treating null
 * and empty lists alike as empty.
 */
package app.db.control;

import com.mmc.linghit.plugin.linghit_database.control.base.MmcBaseDbControl;

import java.util.List;

/**
 * 抽象类
 */
public abstract class AbstractDataDbControl implements MmcBaseDbControl {

    /**
     * 判断集合是否不为空
     *
     * @param list 集合
     * @return 结果
     */
    @Override
    public boolean isListNoEmpty(List list) {
        return null != list && !list.isEmpty();
    }

}
