/*
 * Wraps the fragment's emptyMsg as a no-argument function, so a failed refresh shows the empty
 * state.
 */
package oms.mmc.liba_name.function.record.ui

import name.archive.ui.NameArchiveRecordFragment

class ArchiveRefreshFailedCallback(private val target: NameArchiveRecordFragment) : Function0<Unit>{
    override fun invoke() {
        target.emptyMsg()
    }
}
