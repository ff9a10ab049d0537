/*
 * Shows the user's collected names in a RecyclerView, one UserInfo per row. Binding uses the
 * entry's source and the unlock state to choose between the arrow icon and the unlock hint. It
 * hides the divider on the last row and splits the family and given name into single characters
 * for the name view. Taps and long presses go to CollectDetailClickListener and
 * CollectLongClickListener, which call back into openNameDetail and onItemLongClick.
 */
package app.name.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.getDateToString
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.UserInfo
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_name.view.NameAnalysisTopNameView
import oms.mmc.liba_pay.common.CommonEnum
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * context is public because both row listeners start activities from it, and onItemLongClick is
 * read by CollectLongClickListener.
 */
class CollectNameAdapter(val context: Context, private val nameList: List<UserInfo>, val onItemLongClick: ((UserInfo) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CollectItemHolder
        val bean = nameList[position]
        // Only "userInput" entries depend on the unlock state. When locked they show the unlock
        // text instead of the arrow. Every branch sets both views explicitly, because holders are
        // recycled and would otherwise keep a previous row's visibility.
        if (bean.collectSource == "userInput") {
            if (!UnlockManager.getInstance().allUnlocked) {
                holder.goIcon.visibility = View.GONE
                holder.unlockText.visibility = View.VISIBLE
            } else {
                holder.goIcon.visibility = View.VISIBLE
                holder.unlockText.visibility = View.GONE
            }
        } else {
            holder.goIcon.visibility = View.VISIBLE
            holder.unlockText.visibility = View.GONE
        }

        // The divider is hidden only under the final item; it is reset to visible for every other
        // row because of recycling.
        if (position == nameList.size - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }

        val familyName = bean.name.familyName
        val givenName = bean.name.givenName
        // Family and given characters are joined into one list of one-character strings. For
        // example, a two-character family name and a one-character given name give three entries.
        // The pinyin string is passed through unchanged.
        val wordList = mutableListOf<Char>()
        wordList.addAll(familyName.toList())
        wordList.addAll(givenName.toList())
        val nameStringList = wordList.map { it.toString() }.toTypedArray()
        val pinyinStr = bean.pingyins
        holder.nameView.updateViews(pinyinStr, nameStringList)

        // New listeners are created on every bind so that each one captures the bean of the row
        // currently shown, not the one the holder first displayed.
        holder.itemView.setOnClickListener(CollectDetailClickListener(this, bean))
        holder.itemView.setOnLongClickListener(CollectLongClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.name_item_collect_name_list, parent, false)
        return CollectItemHolder(view)
    }

    internal inner class CollectItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: NameAnalysisTopNameView = itemView.findViewById(R.id.CollectItem_nameView) as NameAnalysisTopNameView
        val goIcon: ImageView = itemView.findViewById(R.id.CollectItem_ivGo)
        val unlockText: TextView = itemView.findViewById(R.id.CollectItem_tvUnlock)
        val line: View = itemView.findViewById(R.id.CollectItem_line)
    }

    companion object {
        @JvmStatic
        fun openNameDetail(adapter: CollectNameAdapter, bean: UserInfo) {
            // The full name is the family characters followed by the given characters, with no
            // separator.
            val realName = String(bean.name.familyName) + String(bean.name.givenName)
            // A sex value of 0 maps to male, and any other value maps to female.
            val gender = if (bean.sex == 0) {
                CommonEnum.GenderType.MALE
            } else {
                CommonEnum.GenderType.FEMALE
            }.genderFlag

            // The last argument is the number of given-name characters, for example 2 for a
            // two-character given name.
            val intent = NameAnalysisActivity.createIntent(adapter.context, realName, getDateToString(bean.birthDay.dateTime), gender,
                    0, String(bean.name.givenName).length)
            adapter.context.startActivity(intent)
        }
    }
}
