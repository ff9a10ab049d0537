/*
 * Hosts the collected-names screen by placing a single NameCollectListFragment in the common
 * container, tagged with the fragment's simple class name.
 */
package oms.mmc.liba_name.function.collect.ui

import android.os.Bundle
import androidx.fragment.app.commit
import oms.mmc.liba_base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

class NameCollectActivity : BaseSimpleActivity() {

    private var listFragment: NameCollectListFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.base_common_container_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listFragment = supportFragmentManager.findFragmentByTag(NameCollectListFragment::class.java.simpleName) as? NameCollectListFragment
        // After recreation the fragment manager has already restored the tagged fragment, so
        // adding again would stack a second copy.
        if (listFragment != null) return
        listFragment = NameCollectListFragment()
        supportFragmentManager.commit {
            add(R.id.CommonContainer, listFragment!!, NameCollectListFragment::class.java.simpleName)
        }
    }

}
