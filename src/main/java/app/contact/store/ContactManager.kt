/*
 * Converts between a stored contact record and a UserNameArchiveBean, and remembers which contact
 * is the default person under an MMKV key. archiveBean reads that id, looks the contact up through
 * ContactDbControl and builds a bean from it. saveContact goes the other way, building a
 * ContactWrapper from a bean and adding it. archiveBean yields null until setStoredPersonId has
 * stored an id that matches a contact.
 */
package app.contact.store

import android.text.TextUtils
import app.db.control.ContactDbControl
import app.db.control.OrderDbControl
import com.mmc.linghit.plugin.linghit_database.wrapper.base.ContactWrapper
import com.tencent.mmkv.MMKV
import app.util.dateToLong
import app.util.getDateToString
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum
import java.util.TimeZone

class ContactManager {

    val defaultPersonId = "default_person_id"

    private var contactStore: ContactDbControl? = null

    init {
        contactStore = ContactDbControl.getInstance(BaseApplication.getAppContext())
        OrderDbControl.getInstance(BaseApplication.getAppContext())
    }

    val archiveBean: UserNameArchiveBean?

        get() {
            val defaultContactId = getStoredPersonId()
            if (!TextUtils.isEmpty(defaultContactId)){
                val wrapper = contactStore?.queryContactById(defaultContactId)
                return if (wrapper != null) {
                    // Any calendarType other than the LUNAR flag is treated as solar.
                    val bt = if (wrapper.calendarType == CommonEnum.BirthdayType.LUNAR.dateFlag) CommonEnum.BirthdayType.LUNAR else CommonEnum.BirthdayType.SOLAR
                    // A null gender, or any value other than the FEMALE type, becomes MALE.
                    val gt = if (wrapper.gender != null && wrapper.gender == CommonEnum.GenderType.FEMALE.type) CommonEnum.GenderType.FEMALE else CommonEnum.GenderType.MALE
                    // The stored flag is inverted: "yes" means the hour is not known, matching
                    // saveContact, which writes "no" when isSureHour is true.
                    val isSureHour = "yes" != wrapper.defaultHour
                    val familyName: String = wrapper.name
                    val birthday: String = wrapper.birthday
                    val timestamp = birthday.dateToLong()
                    val bean = UserNameArchiveBean(familyName, timestamp, bt, gt, isSureHour)
                    bean.id = wrapper.contactId
                    bean
                } else {
                    null
                }
            }
            // Reached when no id is stored. A stored id with no matching contact returns null from
            // the branch above.
            return null
        }

    fun getStoredPersonId(): String {
       // Returns an empty string when no id has been saved yet.
       return MMKV.defaultMMKV().decodeString(defaultPersonId, "")
    }

    fun saveContact(bean: UserNameArchiveBean): Long {
        val wrapper = ContactWrapper()
        wrapper.contactId = bean.id
        wrapper.calendarType = bean.birthdayType.dateFlag
        wrapper.defaultHour = if (bean.isSureHour) "no" else "yes"
        wrapper.gender = bean.genderType.type
        wrapper.isExample = false
        wrapper.name = bean.familyName
        wrapper.birthday = getDateToString(bean.birthday,"yyyyMMddHHmmss")
        // rawOffset is in milliseconds and excludes daylight saving. For UTC+8, 28,800,000 /
        // 3,600,000 = 8. Integer division drops half-hour parts, so +5:30 becomes 5.
        wrapper.timeZone = TimeZone.getDefault().rawOffset / (60 * 60 * 1000)
        wrapper.appId = "2089"
        // Gives 0 when the database control is null.
        return contactStore?.addContact(wrapper) ?: 0
    }
    fun setStoredPersonId(id: String?) {
        MMKV.defaultMMKV().encode(defaultPersonId, id)
    }
}
