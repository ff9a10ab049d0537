/*
 * Collects a user's name, birthday and gender in a form and turns them into a UserNameArchiveBean.
 * Click listeners set in init toggle pairs of option icons through setGender, setCountType and
 * setBirthSelected, which keep gender, familyNameLength and isBirthSelected in step with the
 * highlighted icon. The caller sets userInfoType, solar, leapMonth and birthday, then calls
 * getUserInputInfo. That method picks the fields to check by userInfoType, runs the check methods
 * in order, and returns null after the first failure's toast. Selecting the other birth option
 * clears birthday, so a date must be set again after each switch.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.toast.impl.ToastHolder
import app.util.checkTopic
import base.app.helper.InputUserInfoHelper
import java.util.Calendar
import oms.mmc.liba_name.R
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum

class InputUserInfoLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.name_layout_input_user_info, this)
        // The birthday row opens the time picker while the has-birthday option is selected and the
        // gender picker otherwise; both calls pass the current gender, and nothing happens while
        // the helper is null.
        findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setOnClickListener {
            if (isBirthSelected) {
                userInfoHelper?.showTimePickerView(gender)
            } else {
                userInfoHelper?.showGenderPickerView(gender)
            }
        }
        findViewById<LinearLayout>(R.id.CommonUserInfo_llMaleLayout).setOnClickListener {
            setGender(CommonEnum.GenderType.MALE)

        }
        findViewById<LinearLayout>(R.id.CommonUserInfo_llFemaleLayout).setOnClickListener {
            setGender(CommonEnum.GenderType.FEMALE)

        }
        // The single and double options store 1 or 2 in familyNameLength, which sets checkName's
        // length limits and where type 4 splits the full name.
        findViewById<LinearLayout>(R.id.CommonUserInfo_llCountSingleLayout).setOnClickListener {
            setCountType(1)
        }
        findViewById<LinearLayout>(R.id.CommonUserInfo_llCountDoubleLayout).setOnClickListener {
            setCountType(2)
        }
        findViewById<LinearLayout>(R.id.CommonUserInfo_llIsBirthLayout).setOnClickListener {
            setBirthSelected(true)
        }

        findViewById<LinearLayout>(R.id.CommonUserInfo_llNotBirthLayout).setOnClickListener {
            setBirthSelected(false)
        }
        findViewById<EditText>(R.id.CommonUserInfo_etFamilyName).setOnClickListener {
        }
    }

    /**
     * Helper that shows the pickers; it is constructed with this layout itself.
     */
    private var userInfoHelper: InputUserInfoHelper? = InputUserInfoHelper(this)

    /**
     * Null until set from outside this class; checkBirthday rejects null, and a switch of the
     * birth option resets it to null.
     */
    var birthday: Calendar? = null
    /**
     * Chooses SOLAR or LUNAR as the birthday type of every bean getUserInputInfo builds.
     */
    var solar: Boolean = true
    /**
     * Selects the branch of getUserInputInfo: 2 checks only the birthday, 3 family and given name,
     * 4 one full-name field plus birthday, 5 family name, given name and birthday, 1 family name,
     * birthday and given name, and any other value family name and birthday.
     */
    var userInfoType: Int = 0
    private var gender: CommonEnum.GenderType = CommonEnum.GenderType.MALE
    var leapMonth = false
    /**
     * Public and changeable, but a new drawable only shows on icons set by later toggles.
     */
    var normalIconRes: Int = R.drawable.name_select_normal
    private val selectedIconRes: Int = R.drawable.name_select_selected

    /**
     * Starts at 1, so the first tap on the single option does nothing; any value other than 1
     * highlights the double option.
     */
    private var familyNameLength: Int = 1

    /**
     * Only the two count icons change here; the typed name is not checked again until
     * getUserInputInfo runs.
     */
    private fun setCountType(type: Int) {
        if (familyNameLength != type) {
            familyNameLength = type
            if (familyNameLength == 1) {
                findViewById<ImageView>(R.id.CommonUserInfo_ivCountSingle).setImageResource(
                    selectedIconRes
                )
                findViewById<ImageView>(R.id.CommonUserInfo_ivCountDouble).setImageResource(
                    normalIconRes
                )
            } else {
                findViewById<ImageView>(R.id.CommonUserInfo_ivCountSingle).setImageResource(
                    normalIconRes
                )
                findViewById<ImageView>(R.id.CommonUserInfo_ivCountDouble).setImageResource(
                    selectedIconRes
                )
            }
        }
    }

    /**
     * The stored value is compared first, so a repeated tap is ignored; the icon choice uses the
     * gender's type value, so anything not matching MALE's type highlights the female icon.
     */
    private fun setGender(gender: CommonEnum.GenderType) {
        if (this.gender != gender) {
            this.gender = gender
            if (gender.type == CommonEnum.GenderType.MALE.type) {
                findViewById<ImageView>(R.id.CommonUserInfo_ivMale).setImageResource(selectedIconRes)
                findViewById<ImageView>(R.id.CommonUserInfo_ivFemale).setImageResource(normalIconRes)
            } else {
                findViewById<ImageView>(R.id.CommonUserInfo_ivMale).setImageResource(normalIconRes)
                findViewById<ImageView>(R.id.CommonUserInfo_ivFemale).setImageResource(
                    selectedIconRes
                )
            }
        }
    }

    /**
     * Starts true, matching the has-birthday choice, so a first tap on that option changes
     * nothing.
     */
    private var isBirthSelected = true

    private fun setBirthSelected(selected: Boolean) {
        // On a real switch both branches show that mode's hint in gray and drop birthday, so a
        // date picked under one mode is never kept in the other.
        if (selected != isBirthSelected) {
            isBirthSelected = selected
            if (isBirthSelected) {
                findViewById<ImageView>(R.id.CommonUserInfo_ivIsBirth).setImageResource(
                    selectedIconRes
                )
                findViewById<ImageView>(R.id.CommonUserInfo_ivNotBirth).setImageResource(
                    normalIconRes
                )

                findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setText(R.string.name_input_user_info_birthday_hint)
                birthday = null
                findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setTextColor(resources.getColor(R.color.base_main_text_color_gray))
            } else {

                findViewById<ImageView>(R.id.CommonUserInfo_ivIsBirth).setImageResource(
                    normalIconRes
                )
                findViewById<ImageView>(R.id.CommonUserInfo_ivNotBirth).setImageResource(
                    selectedIconRes
                )

                findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setText(R.string.name_input_user_info_birthday_not_birth_hint)
                birthday = null
                findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setTextColor(resources.getColor(R.color.base_main_text_color_gray))
            }
        }
    }

    /**
     * Returns null whenever a check fails; the checks are joined with &&, so only the first
     * failing one shows its toast. Field text is trimmed before use.
     */
    fun getUserInputInfo(): UserNameArchiveBean? {
        val birthdayType = if (solar) CommonEnum.BirthdayType.SOLAR else CommonEnum.BirthdayType.LUNAR
        return if (userInfoType == 2) {
            if (checkBirthday()) {
                // Zeroes minutes and seconds on the stored Calendar itself and leaves milliseconds
                // as they were; types 4 and 5 pass the time without this step.
                birthday?.set(Calendar.MINUTE, 0)
                birthday?.set(Calendar.SECOND, 0)
                // No name is asked for in this type, so a fixed family-name literal is used.
                UserNameArchiveBean(
                    "莫",
                    birthday!!.timeInMillis,
                    birthdayType,
                    gender,
                    leapMonth
                )
            } else {
                null
            }
        } else if (userInfoType == 3) {
            // No birthday is checked in this type; the bean's time is the current time.
            if (checkFamilyName() && checkName()) {
                val familyName = findViewById<EditText>(R.id.CommonUserInfo_etFamilyName).text.trim().toString()
                val name = findViewById<EditText>(R.id.CommonUserInfo_etName).text.trim().toString()
                UserNameArchiveBean(
                    familyName,
                    System.currentTimeMillis(),
                    birthdayType,
                    gender,
                    leapMonth
                ).apply {
                    realName = name
                }
            } else {
                null
            }
        } else if (userInfoType == 4) {
            // The full name is typed in one field and split by the selected family name length
            if (checkName() && checkBirthday()) {
                // checkName has already held the length between familyNameLength + 1 and 3 or 4,
                // so both substrings are in range: with familyNameLength 1 and a three-character
                // name, the first character becomes the family name and the last two become
                // realName.
                val name = findViewById<EditText>(R.id.CommonUserInfo_etName).text.trim().toString()
                UserNameArchiveBean(
                    name.substring(0, familyNameLength),
                    birthday!!.timeInMillis,
                    birthdayType,
                    gender,
                    leapMonth
                ).apply {
                    realName = name.substring(familyNameLength, name.length)
                }
            } else {
                null
            }
        } else if (userInfoType == 5) {
            // Same fields as type 3 but with a required birthday, whose time is kept as set.
            if (checkFamilyName() && checkName() && checkBirthday()) {
                val familyName = findViewById<EditText>(R.id.CommonUserInfo_etFamilyName).text.trim().toString()
                val name = findViewById<EditText>(R.id.CommonUserInfo_etName).text.trim().toString()
                UserNameArchiveBean(
                    familyName,
                    birthday!!.timeInMillis,
                    birthdayType,
                    gender,
                    leapMonth
                ).apply {
                    realName = name
                }
            } else {
                null
            }
        } else if (checkFamilyName() && checkBirthday()) {
            if (userInfoType == 1 && !checkName()) {
                return null
            }
            val familyName = findViewById<EditText>(R.id.CommonUserInfo_etFamilyName).text.trim().toString()
            birthday?.set(Calendar.MINUTE, 0)
            birthday?.set(Calendar.SECOND, 0)
            UserNameArchiveBean(
                familyName,
                birthday!!.timeInMillis,
                birthdayType,
                gender,
                leapMonth
            ).apply {
                if (userInfoType == 1) {
                    realName = findViewById<EditText>(R.id.CommonUserInfo_etName).text.trim().toString()
                }
            }
        } else {
            null
        }
    }

    /**
     * Rejects a missing birthday, then any year before 1910; a year of exactly 1910 passes.
     */
    private fun checkBirthday(): Boolean {
        val birthday = this.birthday
        return if (birthday == null) {
            ToastHolder.instance.showMsg(
                context,
                resources.getString(R.string.name_input_user_birth_empty)
            )
            false
        } else if (birthday.get(Calendar.YEAR) < 1910) {
            ToastHolder.instance.showMsg(
                context,
                resources.getString(R.string.name_input_user_birth_too_old)
            )
            false
        } else {
            true
        }
    }

    /**
     * Checks the trimmed family name in order: empty, longer than 2 characters, then checkTopic;
     * the limit 2 is passed as the format argument of the too-long message.
     */
    private fun checkFamilyName(): Boolean {
        val familyName = findViewById<EditText>(R.id.CommonUserInfo_etFamilyName).text.trim().toString()
        return when {
            TextUtils.isEmpty(familyName) -> {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_family_name_empty)
                )
                false
            }
            familyName.length > 2 -> {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_family_name_too_long, 2)
                )
                false
            }
            !checkTopic(familyName) -> {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_name_illegal)
                )
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * The length limit is 2 except in type 4, where the field holds the whole name: 3 with a
     * one-character family name and 4 with two. Type 4 also needs one character past the family
     * name, so with familyNameLength 2 a two-character name fails with the too-short message
     * naming 3.
     */
    private fun checkName(): Boolean {
        val name = findViewById<EditText>(R.id.CommonUserInfo_etName).text.trim().toString()
        return if (TextUtils.isEmpty(name)) {
            ToastHolder.instance.showMsg(
                context,
                resources.getString(R.string.name_input_user_name_empty)
            )
            false
        } else {
            val limitCount = if (userInfoType == 4) {
                if (familyNameLength == 1) 3 else 4
            } else {
                2
            }
            if (name.length > limitCount) {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_name_too_long, limitCount)
                )
                false
            } else if (userInfoType == 4 && name.length < familyNameLength + 1) {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_name_too_short, familyNameLength + 1)
                )
                false
            } else if (!checkTopic(name)) {
                ToastHolder.instance.showMsg(
                    context,
                    resources.getString(R.string.name_input_user_name_illegal)
                )
                false
            } else {
                true
            }
        }
    }

    /**
     * Stored by setClickFamilyNameInputUmKey, which replaces it on each call.
     */
    private var umKey: String? = null
    fun setClickFamilyNameInputUmKey(key: String) {
        this.umKey = key
    }

}
