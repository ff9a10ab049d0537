/*
 * Shows either the user agreement or the privacy policy, chosen by the "source" intent extra and
 * reached through the ARouter path /policy/main. Both branches fill the same top bar and three
 * text views and differ only in which string resources they load.
 */
package oms.mmc.liba_home.mine

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import oms.mmc.liba_base.ui.BaseSimpleActivity
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_home.R

@Route(path = "/policy/main")
class PolicyActivity : BaseSimpleActivity() {
  override fun getLayoutId(): Int {
    return R.layout.home_activity_privacy
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      // A missing intent or extra falls back to the user agreement. The comparison is
      // case-sensitive, so any other value, "UserAgreement" included, shows the privacy policy.
      var type = intent?.getStringExtra("source") ?: "userAgreement"
      if(type.equals("userAgreement")){
          findViewById<CommonTopBarView>(R.id.Privacy_topBar).setTitle(R.string.home_mine_item_user_agreement)
          var content = findViewById<TextView>(R.id.Policy_tvContent)
          content.setText(resources.getString(R.string.home_policy_user_agreement))
          var content2 = findViewById<TextView>(R.id.Policy_tvContent2)
          content2.setText(resources.getString(R.string.home_policy_user_agreement2))
          var content3 = findViewById<TextView>(R.id.Policy_tvContent3)
          content3.setText(resources.getString(R.string.home_policy_user_agreement3))
      }else{
          findViewById<CommonTopBarView>(R.id.Privacy_topBar).setTitle(R.string.home_mine_item_privacy_policy)
          var content = findViewById<TextView>(R.id.Policy_tvContent)
          content.setText(resources.getString(R.string.home_policy_privacy_policy))
          var content2 = findViewById<TextView>(R.id.Policy_tvContent2)
          content2.setText(resources.getString(R.string.home_policy_privacy_policy2))
          var content3 = findViewById<TextView>(R.id.Policy_tvContent3)
          content3.setText(resources.getString(R.string.home_policy_privacy_policy3))
      }
      // Set after the branch so both pages share it; tapping back in the top bar simply finishes
      // the activity.
      findViewById<CommonTopBarView>(R.id.Privacy_topBar).backClickHandler = {finish()}
  }
}
