/*
 * Hosts the archive-record screen. It sets its layout, puts one NameArchiveRecordFragment into the
 * container, and makes the top bar's back button finish the activity.
 */
package oms.mmc.liba_name.function.record.ui

import android.os.Bundle
import name.archive.ui.NameArchiveRecordFragment
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R

@AndroidEntryPoint
class NameArchiveRecordActivity : Hilt_NameArchiveRecordActivity() {
    override fun getLayoutId(): Int {
        return R.layout.name_activity_archive_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.ArchiveRecord_flContainer,
                NameArchiveRecordFragment(),
                NameArchiveRecordFragment::class.java.simpleName
            )
            .commit()
        findViewById<CommonTopBarView>(R.id.ArchiveRecord_topBar).backClickHandler = { finish() }
    }
}
