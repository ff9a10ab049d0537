/*
 * Entry screen offering three popular-trend lists. Each tappable area is wrapped in
 * setNoDoubleClick and calls a companion helper. That helper logs its own analytics event and
 * starts NamePopularListActivity with the matching dataType extra. The extra values 0, 1 and 2
 * must match the cases that NamePopularListActivity and the fragment helpers switch on to pick
 * titles and events.
 */
package oms.mmc.liba_name.function.popular.ui

import android.content.Intent
import android.os.Bundle
import com.umeng.analytics.MobclickAgent
import app.util.setNoDoubleClick
import android.view.View
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

/**
 * 流行趋势数据的分类入口，名字、单字、读音
 * */
class NamePopularTypeActivity : BaseSimpleActivity() {

    override fun getLayoutId() = R.layout.name_activity_popular_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonTopBarView>(R.id.PopularType_topBar).backClickHandler = { finish() }
        findViewById<View>(R.id.PopularType_clNames).setNoDoubleClick {
            openNameList(this)
        }
        findViewById<View>(R.id.PopularType_clCharacter).setNoDoubleClick {
            openCharacterList(this)
        }
        findViewById<View>(R.id.PopularType_clPinYin).setNoDoubleClick {
            openPinyinList(this)
        }
    }

    /**
     * The helpers take the activity as a parameter, so they can only start from a live
     * NamePopularTypeActivity.
     */
    companion object {

        fun openNameList(activity: NamePopularTypeActivity){
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingqushi_mingzi")
            val intent = Intent(activity, NamePopularListActivity::class.java)
            // 0 selects the name-list title in NamePopularListActivity.
            intent.putExtra("dataType", 0)
            activity.startActivity(intent)
        }

        fun openCharacterList(activity: NamePopularTypeActivity){
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingqushi_yongzi")
            val intent = Intent(activity, NamePopularListActivity::class.java)
            // 1 selects the character title and the character events in the fragment helpers.
            intent.putExtra("dataType", 1)
            activity.startActivity(intent)
        }

        fun openPinyinList(activity: NamePopularTypeActivity){
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingqushi_duyin")
            val intent = Intent(activity, NamePopularListActivity::class.java)
            // 2 selects the pinyin title and its events.
            intent.putExtra("dataType", 2)
            activity.startActivity(intent)
        }

    }

}
