/*
 * Toggles the collected state of a name-list row. A collected name is deleted by its full text.
 * Otherwise a UserNameArchiveBean built from the list's search params is stored together with the
 * joined pinyin. Either way the row is then rebound, which recomputes its icon and the flag this
 * listener was built with.
 */
package app.name.list.adapter

import android.view.View
import app.util.dateToLong
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum

class NameListCollectClickListener(private val adapter: NameListAdapter, private val isCollected: Boolean, private val nameText: String,
                                   private val bean: NameListItemInfoBean, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isCollected) { // 已经被收藏，取消收藏
            adapter.collectProvider.deleteByName(nameText)
        } else { // 未被收藏，进行收藏
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_freename_list_collection")
            // 名字各字的拼音，以|分隔
            val sb = StringBuffer()
            for (pinyin in bean.wordList) {
                sb.append(pinyin.pinyin)
                sb.append("|")
            }
            // Drops the trailing separator, so "a|b|" becomes "a|b".
            sb.deleteCharAt(sb.length - 1)
            val pinyins = sb.toString()
            // Strips the family-name prefix to leave the given name. For example, a
            // three-character name with a one-character family name leaves two characters. This
            // requires nameText to start with the family name.
            val wordsName = nameText.substring(adapter.params.family_name.length)
            // Only the female flag maps to female; any other gender value is stored as male.
            val gender = if (adapter.params.gender == CommonEnum.GenderType.FEMALE.genderFlag) {
                CommonEnum.GenderType.FEMALE
            } else {
                CommonEnum.GenderType.MALE
            }
            val familyName = adapter.params.family_name
            val birthday = adapter.params.birthday.dateToLong()
            val dataArchiveBean = UserNameArchiveBean(familyName, birthday, CommonEnum.BirthdayType.SOLAR, gender)
            dataArchiveBean.realName = wordsName
            adapter.collectProvider.addUserInfo(dataArchiveBean, pinyins, true)
        }
        adapter.notifyItemRangeChanged(position, 1)
    }

}
