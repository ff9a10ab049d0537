// Stand-in for the maker's pay SDK (com.linghit.pay.model): a person record (name, birth data) kept by the pay server.
package com.linghit.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordModel implements Serializable {

    private String id;
    @SerializedName("family_name")
    private String familyName;
    /** yyyyMMddHHmmss */
    private String birthday;
    private int gender;
    @SerializedName("calendar_type")
    private int calendarType;
    private int timezone;
    @SerializedName("default_hour")
    private boolean defaultHour;
    private JsonObject attributes;
    private Services services;

    public static class Services implements Serializable {
        private List<Service> list;

        public List<Service> getList() {
            return list;
        }
    }

    /** A bought service on the record: its name and when it runs out (epoch seconds). */
    public static class Service implements Serializable {
        private String name;
        @SerializedName("expired_at")
        private long expiredAt;

        public String getName() {
            return name;
        }

        public long getExpiredAt() {
            return expiredAt;
        }
    }

    public String getId() {
        return id;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    /** True when the birth hour is not known. */
    public boolean defaultHour() {
        return defaultHour;
    }

    public boolean getDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    public Services getServices() {
        return services;
    }
}
