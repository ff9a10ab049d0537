package com.mmc.linghit.login.http;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the maker login SDK's user profile model (as parsed from the user JSON).
 */
public class LinghitUserInFo implements Serializable, Cloneable {
    private String avatar;
    private String nickName;
    private long birthday;
    private int gender;
    private int workStatus;
    private int married;
    private String phone;
    private String userCenterId;
    private int timezone;
    private int passwordState;
    private String workExtra;
    private Extra extra;
    private String gold;
    private String account;
    private int score;
    private int exp;
    private int level;
    private int birthHourStatus;
    private String email;
    private String uuid;
    private String province;
    private String city;
    private String area;
    private String birthProvince;
    private String birthCity;
    private String birthArea;
    private long registerTime;
    private String region;
    private boolean vip;
    private String vipStartDate;
    private String vipEndDate;

    public LinghitUserInFo(String avatar, String nickName, long birthday, int gender, int job, int marriage,
                           String phone, String userCenterId) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.birthday = birthday;
        this.gender = gender;
        this.workStatus = job;
        this.married = marriage;
        this.phone = phone;
        this.userCenterId = userCenterId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public void setWorkExtra(String workExtra) {
        this.workExtra = workExtra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBirthHourStatus(int birthHourStatus) {
        this.birthHourStatus = birthHourStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public String getBirthArea() {
        return birthArea;
    }

    public void setBirthArea(String birthArea) {
        this.birthArea = birthArea;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipStartDate(String vipStartDate) {
        this.vipStartDate = vipStartDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    @Override
    public LinghitUserInFo clone() throws CloneNotSupportedException {
        return (LinghitUserInFo) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinghitUserInFo)) {
            return false;
        }
        LinghitUserInFo u = (LinghitUserInFo) o;
        return birthday == u.birthday && gender == u.gender && workStatus == u.workStatus && married == u.married
                && timezone == u.timezone && passwordState == u.passwordState && score == u.score && exp == u.exp
                && level == u.level && birthHourStatus == u.birthHourStatus && registerTime == u.registerTime
                && vip == u.vip && Objects.equals(avatar, u.avatar) && Objects.equals(nickName, u.nickName)
                && Objects.equals(phone, u.phone) && Objects.equals(userCenterId, u.userCenterId)
                && Objects.equals(workExtra, u.workExtra) && Objects.equals(extra, u.extra)
                && Objects.equals(gold, u.gold) && Objects.equals(account, u.account)
                && Objects.equals(email, u.email) && Objects.equals(uuid, u.uuid)
                && Objects.equals(province, u.province) && Objects.equals(city, u.city)
                && Objects.equals(area, u.area) && Objects.equals(birthProvince, u.birthProvince)
                && Objects.equals(birthCity, u.birthCity) && Objects.equals(birthArea, u.birthArea)
                && Objects.equals(region, u.region) && Objects.equals(vipStartDate, u.vipStartDate)
                && Objects.equals(vipEndDate, u.vipEndDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userCenterId, nickName, avatar, phone, birthday, gender);
    }

    public static class Extra implements Serializable {
        private String uuid;
        private List<Third> third;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setThird(List<Third> third) {
            this.third = third;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Extra && Objects.equals(uuid, ((Extra) o).uuid)
                    && Objects.equals(third, ((Extra) o).third);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uuid, third);
        }
    }

    public static class Third implements Serializable {
        private String platform;
        private String uniqueid;

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setUniqueid(String uniqueid) {
            this.uniqueid = uniqueid;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Third && Objects.equals(platform, ((Third) o).platform)
                    && Objects.equals(uniqueid, ((Third) o).uniqueid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(platform, uniqueid);
        }
    }
}
