/*
 * Handles a tap on a collected-name row. Entries whose collectSource is "nameDetail", or any entry
 * once UnlockManager reports everything unlocked, open the analysis screen through
 * CollectNameAdapter.openNameDetail. Every other entry sends the user to AnalysisInputActivity.
 * Each branch logs its own analytics event, and the early returns keep the branches exclusive.
 */
package app.name.collect.adapter

import android.content.Intent
import android.view.View
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.UserInfo
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity
import oms.mmc.liba_pay.manager.UnlockManager

class CollectDetailClickListener(private val adapter: CollectNameAdapter, private val bean: UserInfo) : View.OnClickListener {

    override fun onClick(v: View) {
        if (bean.collectSource == "nameDetail") {
            // 跳转到解析
            CollectNameAdapter.openNameDetail(adapter, bean)
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_collection_chakanjiexi")
            return
        }
        if (UnlockManager.getInstance().allUnlocked) {
            // 跳转到解析
            CollectNameAdapter.openNameDetail(adapter, bean)
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_collection_chakanjiexi")
            return
        }
        // 跳转到输入框
        val intent = Intent(adapter.context, AnalysisInputActivity::class.java)
        adapter.context.startActivity(intent)
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_collection_jieshuojiexi")
    }
}
