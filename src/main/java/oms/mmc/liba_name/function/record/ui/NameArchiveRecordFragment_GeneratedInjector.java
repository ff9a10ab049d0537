/*
 * Declares one Hilt injection method that fills the dependencies of a NameArchiveRecordFragment.
 */
package oms.mmc.liba_name.function.record.ui;

import name.archive.ui.NameArchiveRecordFragment;

public interface NameArchiveRecordFragment_GeneratedInjector {
    void injectNameArchiveRecordFragment(NameArchiveRecordFragment nameArchiveRecordFragment);
}
