// Stand-in for the maker's web SDK (oms.mmc.web.model.UserModel): the person data kept with a legacy order.
package oms.mmc.web.model;

public class UserModel {

    /** 0 one person, 1 a couple, 2 a family name, 3 a cesuan type. */
    public int userType;
    public String name;
    public String familyName;
    public long birthday;
    public int gender;
    public String email;
    public String orderId;
    public String cesuanName;
    public String cesuanType;
    public String maleName;
    public long maleBirthday;
    public int maleIsUnHour;
    public String femaleName;
    public long femaleBirthday;
    public int femaleIsUnHour;
    public int isUnHour;
}
