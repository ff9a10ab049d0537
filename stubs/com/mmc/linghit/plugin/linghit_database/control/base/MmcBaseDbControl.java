package com.mmc.linghit.plugin.linghit_database.control.base;

import java.util.List;

/**
 * Stand-in for the maker database plugin's table-control contract.
 */
public interface MmcBaseDbControl {
    boolean isListNoEmpty(List list);

    /** True when the table's DAO is missing. */
    boolean isEmpty();

    /** True when the table holds no rows. */
    boolean isNoHaveData();
}
