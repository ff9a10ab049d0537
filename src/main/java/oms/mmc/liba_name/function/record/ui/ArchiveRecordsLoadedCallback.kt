/*
 * Wraps the fragment's setData as a one-argument function, so loaded archive records can be passed
 * straight to it.
 */
package oms.mmc.liba_name.function.record.ui

import name.archive.ui.NameArchiveRecordFragment
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class ArchiveRecordsLoadedCallback(private val target: NameArchiveRecordFragment) : Function1<List<UserNameArchiveBean>, Unit>{
    override fun invoke(record: List<UserNameArchiveBean>) {
        target.setData(record)
    }
}
