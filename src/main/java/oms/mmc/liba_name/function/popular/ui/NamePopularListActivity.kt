/*
 * Hosts one list fragment for a single kind of popular-trend data, chosen by the integer extra
 * "dataType". onCreate sets the top bar's title and back action, then either reuses the fragment
 * the fragment manager restored under its class simple name or creates and adds a new one. Reusing
 * the restored fragment keeps a recreated activity from stacking a second copy. onPaySuccess later
 * hides that fragment's bottom pay guide.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_pay.BottomGuidePayView

/** 流行趋势数据列表 */
@AndroidEntryPoint
class NamePopularListActivity : Hilt_NamePopularListActivity() {

    override fun getLayoutId() = R.layout.name_activity_name_popular_data_list

    private var mDataType: Int = 0
    private lateinit var fragment: NamePopularListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, so the activity then behaves as type 0.
        mDataType = intent.getIntExtra("dataType", 0)
        // Values outside 0..2 fall back to the generic popular-type title.
        val title: String = when(mDataType){
            0 -> {
                resources.getString(R.string.name_popular_list_name_title)
            }
            1 -> {
                resources.getString(R.string.name_popular_list_character_title)
            }
            2 -> {
                resources.getString(R.string.name_popular_list_pinyin_title)
            }
            else -> {
                resources.getString(R.string.name_popular_type_title)
            }
        }
        findViewById<CommonTopBarView>(R.id.NamePopularList_topBar).backClickHandler = { finish() }
        findViewById<CommonTopBarView>(R.id.NamePopularList_topBar).setTitle(title)
        // The lookup tag must equal the tag passed to add below, or a restored fragment would be
        // missed and a duplicate added.
        val restored = supportFragmentManager.findFragmentByTag(NamePopularListFragment::class.java.simpleName) as? NamePopularListFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = NamePopularListFragment.newInstance(mDataType, null)
            supportFragmentManager.commit {
                add(R.id.NamePopularList_flContainer, fragment, NamePopularListFragment::class.java.simpleName)
            }
        }
    }

    override fun onPaySuccess() {
        // fragment is lateinit and assigned only in onCreate, so this check avoids an access error
        // if the callback comes first; requireView still throws if the fragment has no view.
        if (::fragment.isInitialized) {
            fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).visibility = View.GONE
        }
    }

}
