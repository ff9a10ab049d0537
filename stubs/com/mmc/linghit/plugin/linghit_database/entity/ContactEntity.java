package com.mmc.linghit.plugin.linghit_database.entity;

/**
 * Stand-in for the maker database plugin's contact (person archive) entity, table CONTACT_ENTITY.
 */
public class ContactEntity {
    private Long id;
    private String contactId;
    private String name;
    private Integer gender;
    private String birthday;
    private Integer calendarType;
    private Integer timeZone;
    private String defaultHour;
    private Boolean isExample;
    private String appId;

    public ContactEntity() {
    }

    public ContactEntity(Long id, String contactId, String name, Integer gender, String birthday, Integer calendarType,
                         Integer timeZone, String defaultHour, Boolean isExample, String appId) {
        this.id = id;
        this.contactId = contactId;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.calendarType = calendarType;
        this.timeZone = timeZone;
        this.defaultHour = defaultHour;
        this.isExample = isExample;
        this.appId = appId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(Integer calendarType) {
        this.calendarType = calendarType;
    }

    public Integer getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(Integer timeZone) {
        this.timeZone = timeZone;
    }

    public String getDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(String defaultHour) {
        this.defaultHour = defaultHour;
    }

    public Boolean getIsExample() {
        return isExample;
    }

    public void setIsExample(Boolean isExample) {
        this.isExample = isExample;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
