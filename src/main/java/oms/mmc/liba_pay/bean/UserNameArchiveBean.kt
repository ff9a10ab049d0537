/*
 * Serializable record of a person's surname, birth instant in milliseconds, calendar type, gender
 * and whether the birth hour is known. It renders the birthday as text, either in solar form via
 * SimpleDateFormat or in lunar form via LunarConverter plus a string-array lookup for the hour
 * label. It also converts itself into a RecordModel. getBirthdayStr picks the form from
 * birthdayType and uses the application context for lunar text.
 */
package oms.mmc.liba_pay.bean

import android.content.Context
import android.text.TextUtils

import app.shared.lunar.LunarConverter

import com.linghit.pay.model.RecordModel

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import app.util.getDateToString

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import oms.mmc.liba_pay.common.CommonEnum
import oms.mmc.numerology.Lunar

data class UserNameArchiveBean(
        /*姓*/
        var familyName:String,
        /*生日*/
        var birthday:Long,
        /*生日类型*/
        var birthdayType:CommonEnum.BirthdayType,
        /*性别类型*/
        var genderType:CommonEnum.GenderType,
        /*是否确定时辰*/
        var isSureHour:Boolean =true): Serializable {

    /**真实姓名*/
    var realName: String? = null

    var id:String?=null

    /*获取生日的文案描述*/
    fun getBirthdayStr():String{
        if (birthdayType== CommonEnum.BirthdayType.SOLAR){
            // 公历
            return getBirthdayStrFormatSolar()
        }else{
            // 农历
            return getBirthdayStrFormatLunar(BaseApplication.getAppContext())
        }



    }

    /**
     * 农历时间生日
     */
    fun getBirthdayStrFormatLunar(context: Context): String{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis= birthday
        //转换成农历
        var  lunar = LunarConverter.fromSolar(calendar)
        // threeDay is always false here, and isSureHour is inverted, so an unknown hour yields an
        // empty hour label.
        val zaoWanStr = getLunarTimeStringZaoWan(context, lunar.lunarTime,false, isSureHour.not())
        val str= context.getString(R.string.base_common_lunar_time_format, Lunar.getLunarDateString(context, lunar), zaoWanStr)
        return  str
    }

    /**
     * 公历(阳历)时间生日
     */
    fun getBirthdayStrFormatSolar(): String{
        // Formats in the device's default time zone and locale; the pattern shows the hour but
        // drops minutes.
        return SimpleDateFormat("公历 yyyy-MM-dd HH时", Locale.getDefault()).format(birthday)
    }

    private fun getLunarTimeStringZaoWan(context: Context, lunarTime: Int,
                                         threeDay:Boolean, isTime:Boolean): String {
        if (isTime) {
            return ""
        }
        var mTime=lunarTime
        // With threeDay false, lunarTime 12 reads times[0], the same entry as 0; with threeDay
        // true, 0 instead reads times[13].
        if (!threeDay && mTime == 12) {
            mTime = 0
        } else if (threeDay && mTime == 0) {
            mTime =13
        }
        val times = context.resources.getStringArray(R.array.oms_mmc_time)
        return times[mTime]
    }


    /*根据Bean对象转换成RecordModel对象*/
    fun genRecordModel():RecordModel{
        val model = RecordModel()
        model.familyName = familyName
        model.birthday = getDateToString(birthday, "yyyyMMddHHmmss")      //生日格式 yyyyMMddHHmmss
        model.calendarType =  birthdayType.dateFlag
        model.gender = genderType.type
        // Gives whole hours from UTC, and rawOffset excludes daylight saving. Integer division
        // truncates, so UTC+8 gives 28800000 / 3600000 = 8 and UTC+5:30 gives 5.
        model.timezone =TimeZone.getDefault().rawOffset / (60 * 60 * 1000)
        // defaultHour is true when the birth hour is not known.
        model.defaultHour = isSureHour.not()
        return model
    }

    /**
     * Both character getters return null for an empty surname. The second also returns null for a
     * one-character surname and otherwise returns the character at index 1.
     */
    fun getFamilyNameFirstChar():String?{
        if (!TextUtils.isEmpty(familyName)){
            return familyName[0].toString()
        }
        return null
    }

    fun getFamilyNameSecondChar():String?{
        if (!TextUtils.isEmpty(familyName)){
            if (familyName.length>=2){
                return familyName[1].toString()
            }
        }
        return null
    }
}
