/*
 * Holds one naming record: the person's name, sex, birthday, pay flags for five paid features, and
 * the surname's pinyin and five-element strings, which are stored pipe-separated and split into
 * arrays on demand. The class is Serializable and Cloneable. clone copies the nested Name and
 * BirthDay, so edits to a copy's family name, given name or birthday do not reach the source.
 * compareTo ranks records first by sample status and then by paid features. BirthDay turns its
 * millisecond timestamp into solar or lunar date text, a Lunar value or a zodiac index through
 * LunarConverter.
 */
package oms.mmc.liba_name.bean;

import android.content.Context;
import android.text.TextUtils;

import app.shared.lunar.LunarConverter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.numerology.Lunar;

public class UserInfo implements Serializable, Cloneable, Comparable<UserInfo> {
    /**
     * Fixed at 1 so Java serialization does not derive a UID from the class shape; changing it
     * makes previously serialized records fail to load.
     */
    public static final long serialVersionUID = 1L;

    public int id;

    /**
     * 名字
     */
    public Name name = new Name();
    /**
     * 是否是实例数据
     */
    public boolean sample;

    /**
     * 是否已经支付选字 属性
     */
    public boolean paySelectName;
    /**
     * 是否已经支付姓名推荐 属性
     */
    public boolean payRecommend;
    /**
     * 是否已经支付生日 属性
     */
    public boolean payBorn;
    /**
     * 是否已经支付 三才五格 属性
     */
    public boolean paySanCaiWuGe;
    /**
     * 是否已经支付十二生肖喜忌 属性
     */
    public boolean payShengXiaoXiJi;
    /**
     * 姓名的拼音
     */
    public String xingPinYin;
    /**
     * 姓名的五行
     */
    public String xingWuXing;

    /**
     * 性别
     */
    public int sex;
    /**
     * 生日
     */
    public BirthDay birthDay = new BirthDay();


    /**
     * Stays -1 until setSaveTime stores a value.
     */
    public long saveTime = -1;
    public String mID;

    public String fingerprint;

    public boolean isSingleName = false;

    public int nameType = 0;

    /**
     * getPingyins refills this from xingPinYin whenever that string is non-empty, so a value given
     * to setPingyins survives a get only while xingPinYin is null or empty.
     */
    public String[] pingyins;
    public String[] wuxings;


    public String recordId;

    public String collectSource;

    public boolean defaultHour = false;

    public String getCollectSource() {
        return collectSource;
    }

    public void setCollectSource(String collectSource) {
        this.collectSource = collectSource;
    }

    public boolean isDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    public String getFingerPrint() {
        return fingerprint;
    }

    public void setFingerPrint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getID() {
        return mID;
    }

    public void setID(String mID) {
        this.mID = mID;
    }

    public boolean isPaySelectName() {
        return paySelectName;
    }

    public void setPaySelectName(boolean paySelectName) {
        this.paySelectName = paySelectName;
    }

    public boolean isPayRecommend() {
        return payRecommend;
    }

    public void setPayRecommend(boolean payRecommend) {
        this.payRecommend = payRecommend;
    }

    public boolean isPayBorn() {
        return payBorn;
    }

    public void setPayBorn(boolean payBorn) {
        this.payBorn = payBorn;
    }

    public boolean isPaySanCaiWuGe() {
        return paySanCaiWuGe;
    }

    public void setPaySanCaiWuGe(boolean paySanCaiWuGe) {
        this.paySanCaiWuGe = paySanCaiWuGe;
    }

    public boolean isPayShengXiaoXiJi() {
        return payShengXiaoXiJi;
    }

    public void setPayShengXiaoXiJi(boolean payShengXiaoXiJi) {
        this.payShengXiaoXiJi = payShengXiaoXiJi;
    }

    public UserInfo setSingleName(boolean singleName) {
        isSingleName = singleName;
        return this;
    }

    public boolean isSingleName() {
        return isSingleName;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }


    public String getXingPinYin() {
        return xingPinYin;
    }

    public void setXingPinYin(String xingPinYin) {
        this.xingPinYin = xingPinYin;
    }

    public String getXingWuXing() {
        return xingWuXing;
    }

    public void setXingWuXing(String xingWuXing) {
        this.xingWuXing = xingWuXing;
    }

    /**
     * Splits xingPinYin again on each call and caches the result in pingyins, e.g. "li|ming" gives
     * {"li","ming"}. The pipe is escaped because split takes a regex, and String.split drops
     * trailing empty pieces, so "li|" gives {"li"}.
     */
    public String[] getPingyins() {
        if (!TextUtils.isEmpty(this.getXingPinYin())) {
            this.pingyins = this.getXingPinYin().split("\\|");
        }
        return this.pingyins;
    }

    public void setPingyins(String[] pingyins) {
        this.pingyins = pingyins;
    }

    /**
     * Works like getPingyins but over xingWuXing and wuxings; with xingWuXing null or empty it
     * returns whatever setWuxings stored, possibly null.
     */
    public String[] getWuxings() {
        if (!TextUtils.isEmpty(this.getXingWuXing())) {
            this.wuxings = this.getXingWuXing().split("\\|");
        }
        return this.wuxings;
    }

    public void setWuxings(String[] wuxings) {
        this.wuxings = wuxings;
    }

    public boolean isSample() {
        return sample;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * The arrays print through Arrays.toString, while name and birthDay print as default Object
     * text because neither nested class overrides toString.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id=" + id +
                ", name=" + name +
                ", sample=" + sample +
                ", paySelectName=" + paySelectName +
                ", payRecommend=" + payRecommend +
                ", payBorn=" + payBorn +
                ", paySanCaiWuGe=" + paySanCaiWuGe +
                ", payShengXiaoXiJi=" + payShengXiaoXiJi +
                ", xingPinYin='" + xingPinYin + '\'' +
                ", xingWuXing='" + xingWuXing + '\'' +
                ", sex=" + sex +
                ", birthDay=" + birthDay +
                ", saveTime=" + saveTime +
                ", mID='" + mID + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", isSingleName=" + isSingleName +
                ", nameType=" + nameType +
                ", pingyins=" + Arrays.toString(pingyins) +
                ", wuxings=" + Arrays.toString(wuxings) +
                '}';
    }

    @Override
    public UserInfo clone() {
        // info stays null only if super.clone throws, which cannot happen here since the class
        // implements Cloneable.
        UserInfo info = null;
        try {
            // super.clone copies every field shallowly, so the pingyins and wuxings arrays stay
            // shared with the source; the flags and Strings are safe to share.
            info = (UserInfo) super.clone();
            // Requires name and birthDay to be non-null, as the field initializers make them
            // unless other code sets them to null.
            info.name = name.clone();
            info.birthDay = birthDay.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * A positive result sorts this after o. fristScore gains 10000 when this is a sample and
     * lastScore when o is. Any paid feature adds 10, and all five paid adds another 50. Example:
     * this fully paid and o an unpaid sample gives 10000 - 60 = 9940.
     */
    @Override
    public int compareTo(UserInfo o) {
        // Each score lies in 0..10060, so the difference stays within ±10060 and cannot overflow;
        // o must not be null.
        int fristScore = 0;
        int lastScore = 0;

        if (this.isSample()) {
            fristScore += 10000;
        }
        if (o.isSample()) {
            lastScore += 10000;
        }

        // 双方的付费加分各自计算
        if (this.isPayBorn() || this.isPayRecommend() || this.isPaySelectName() || this.isPaySanCaiWuGe() || this.isPayShengXiaoXiJi()) {
            fristScore += 10;
        }
        // Checks the same five flags as the test for this record, only in a different order.
        if (o.isPayBorn() || o.isPayRecommend() || o.isPaySelectName() || o.isPayShengXiaoXiJi() || o.isPaySanCaiWuGe()) {
            lastScore += 10;
        }

        // Same pattern as above: each side's 50 counts on its own.
        if (this.isPayBorn() && this.isPayRecommend() && this.isPaySelectName() && this.isPaySanCaiWuGe() && this.isPayShengXiaoXiJi()) {
            fristScore += 50;
        }
        if (o.isPayBorn() && o.isPayRecommend() && o.isPaySelectName() && o.isPayShengXiaoXiJi() && o.isPaySanCaiWuGe()) {
            lastScore += 50;
        }

        // Records with the same sample status and the same pay level compare as 0 whatever their
        // names or dates, e.g. two unpaid non-samples.
        int result = lastScore - fristScore;
        if (result != 0) {
            return result;
        }
        return 0;
    }

    /**
     * Keeps surname and given name as char arrays plus a grid of candidate given names; clone
     * copies each array that is set.
     */
    public static class Name implements Serializable, Cloneable {
        public static final long serialVersionUID = 1L;

        /**
         * 姓
         */
        public char[] familyName;
        /**
         * 名
         */
        public char[] givenName;
        /**
         * 二维数组，(备选)名
         */
        public char[][] givenLimit;
        /**
         * 英文名字
         */
        public String englishName = "";

        @Override
        public Name clone() {
            Name o = null;
            try {
                o = (Name) super.clone();
                if (o.familyName != null) {
                    o.familyName = familyName.clone();
                }
                if (o.givenName != null) {
                    o.givenName = givenName.clone();
                }
                if (o.givenLimit != null) {
                    // Only the outer array of givenLimit is copied, so its row arrays stay shared
                    // and changing a character inside a row shows in both copies.
                    o.givenLimit = givenLimit.clone();
                }
                // Strings are immutable, so sharing englishName between copies is enough.
                o.englishName = this.englishName;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    /**
     * dateTime is epoch milliseconds. In getDateString a dateType of 0 selects solar formatting
     * and any other value selects lunar.
     */
    public static class BirthDay implements Serializable, Cloneable {
        public static final long serialVersionUID = 1L;

        public int dateType;
        public long dateTime;

        public BirthDay() {

        }

        /**
         * 获取时间日期，dateType 为 0 时按公历格式化，否则按农历
         */
        public String getDateString(Context ctx, boolean isDate) {
            // isDate matters only for the solar branch; the lunar text ignores it.
            return dateType == 0 ? getSolarDateString(isDate) : getLunarDateString(ctx);
        }

        /**
         * @see SimpleDateFormat
         */
        public String getSolarDataString(String pattern) {
            // The pattern follows SimpleDateFormat rules, and the date is formatted in the
            // device's default time zone and locale; an invalid pattern throws
            // IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = new Date();
            date.setTime(dateTime);
            return sdf.format(date);
        }

        public String getLunarDateString(Context ctx) {
            // The calendar takes the default time zone, so the same dateTime can convert to a
            // different lunar day on a device set to another zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            return LunarConverter.formatLunarDate(ctx, calendar, false);
        }

        public Lunar getLunar() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            return LunarConverter.fromSolar(calendar);
        }


        /**
         * Runs the same solar-to-lunar conversion as getLunar and returns getAnimal of the result.
         */
        public int getShengXiaoIndex() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            Lunar lunar = LunarConverter.fromSolar(calendar);
            return lunar.getAnimal();
        }

        public int[] getTianGanDiZhi() {

            return null;
        }

        /**
         * 格式化 2018年07月23日 或者 2018年07月23日 12点
         *
         * @param isDate 按是否是日期
         * @return 生日
         */
        public String getSolarDateString(boolean isDate) {
            SimpleDateFormat sdf;
            // HH gives a 24-hour hour, so 3 pm prints as 15点.
            if (isDate) {
                sdf = new SimpleDateFormat("yyyy年MM月dd日");
            } else {
                sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点");
            }
            Date date = new Date();
            date.setTime(dateTime);
            return sdf.format(date);
        }

        @Override
        public BirthDay clone() {
            BirthDay o = null;
            try {
                // Both fields are primitives, so the shallow copy is already a full copy.
                o = (BirthDay) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }
}
