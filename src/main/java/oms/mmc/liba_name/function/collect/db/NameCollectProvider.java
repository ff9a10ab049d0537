package oms.mmc.liba_name.function.collect.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import name.collect.db.NameCollectDbHelper;
import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_name.bean.UserInfo;
import oms.mmc.liba_pay.bean.UserNameArchiveBean;
import oms.mmc.liba_pay.common.CommonEnum;

/**
 * The favourite names, kept in the collect table of NameCollectDbHelper. Each row holds one
 * UserInfo as JSON in content; its row id becomes UserInfo.id.
 */
public class NameCollectProvider {

    private static NameCollectProvider instance;

    private final NameCollectDbHelper dbHelper;
    private final Gson gson = new Gson();

    private NameCollectProvider() {
        if (NameCollectDbHelper.instance == null) {
            NameCollectDbHelper.instance = new NameCollectDbHelper(BaseApplication.getAppContext());
        }
        dbHelper = NameCollectDbHelper.instance;
    }

    public static synchronized NameCollectProvider getInstance() {
        if (instance == null) {
            instance = new NameCollectProvider();
        }
        return instance;
    }

    /**
     * Full names (surname + given name) of every favourite.
     */
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (UserInfo info : queryAllUserInfos()) {
            names.add(fullName(info));
        }
        return names;
    }

    /**
     * Saves the name. fromDetail marks a name taken from a list or report ("nameDetail"), otherwise
     * it was typed in ("userInput"). A name already saved is not saved again: the result then has
     * id -1.
     */
    public UserInfo addUserInfo(UserNameArchiveBean bean, String pinyins, boolean fromDetail) {
        UserInfo info = new UserInfo();
        info.name.familyName = bean.getFamilyName().toCharArray();
        info.name.givenName = (bean.getRealName() == null ? "" : bean.getRealName()).toCharArray();
        info.sex = bean.getGenderType() == CommonEnum.GenderType.MALE ? 0 : 1;
        info.birthDay.dateType = bean.getBirthdayType().getDateFlag();
        info.birthDay.dateTime = bean.getBirthday();
        info.defaultHour = !bean.isSureHour();
        info.xingPinYin = pinyins;
        info.pingyins = pinyins.split("\\|");
        info.collectSource = fromDetail ? "nameDetail" : "userInput";
        if (getNames().contains(fullName(info))) {
            info.id = -1;
            return info;
        }
        info.saveTime = System.currentTimeMillis();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userid", "");
        values.put("datetime", info.saveTime);
        values.put("content", gson.toJson(info));
        long rowId = db.insert("collect", null, values);
        info.id = (int) rowId;
        // The stored JSON carries the id too, so later reads give the same id back.
        ContentValues update = new ContentValues();
        update.put("content", gson.toJson(info));
        db.update("collect", update, "_id = ?", new String[]{String.valueOf(rowId)});
        return info;
    }

    public UserInfo save(UserNameArchiveBean bean, String pinyins, boolean fromDetail) {
        return addUserInfo(bean, pinyins, fromDetail);
    }

    /**
     * Every favourite, the most recently saved first.
     */
    public List<UserInfo> queryAllUserInfos() {
        List<UserInfo> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("collect", new String[]{"_id", "content"}, null, null, null, null, "datetime DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                UserInfo info = gson.fromJson(cursor.getString(1), UserInfo.class);
                if (info != null) {
                    info.id = cursor.getInt(0);
                    list.add(info);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteUserInfo(UserInfo info) {
        dbHelper.getWritableDatabase().delete("collect", "_id = ?", new String[]{String.valueOf(info.id)});
    }

    /**
     * Removes every favourite with this full name.
     */
    public void deleteByName(String name) {
        for (UserInfo info : queryAllUserInfos()) {
            if (fullName(info).equals(name)) {
                deleteUserInfo(info);
            }
        }
    }

    public void remove(String name) {
        deleteByName(name);
    }

    private static String fullName(UserInfo info) {
        String family = info.name.familyName == null ? "" : new String(info.name.familyName);
        String given = info.name.givenName == null ? "" : new String(info.name.givenName);
        return family + given;
    }
}
