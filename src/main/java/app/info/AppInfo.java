/*
 * Parses one app entry from a JSON string into a plain holder. A missing required key or a version
 * that cannot be parsed makes fromJson return null instead of throwing.
 */
package app.info;

import android.text.TextUtils;

import org.json.JSONObject;

public class AppInfo {
    public String title;
    public String desc;
    public String url;
    public String packName;
    public int version;
    public String iconUrl;
    public static AppInfo fromJson(String json)
    {
        try
        {
            JSONObject jsono = new JSONObject(json);
            AppInfo info = new AppInfo();
            info.title = jsono.getString("title");
            info.desc = jsono.getString("desc");
            info.url = jsono.getString("url");
            info.packName = jsono.getString("packname");
            // Dots are removed from the version string and the digits are read as one integer. For
            // example, "1.2.3" becomes 123, while a string of dots only, such as "..", leaves
            // nothing and yields null.
            String sec = jsono.getString("version");
            String[] vs = null;
            if (sec.contains("."))
            {
                vs = sec.split("[.]");
                StringBuilder sb = new StringBuilder();
                for (String s : vs) {
                    sb.append(s);
                }
                if(TextUtils.isEmpty(sb.toString())){
                    return null;
                }
                info.version = Integer.parseInt(sb.toString());
            }else
            {
                // A non-numeric version such as "v2" throws, and the catch below turns that into
                // null.
                info.version = Integer.parseInt(sec);
            }
            // The icon URL key is optional, and when it is absent the field gets an empty string
            // instead of failing.
            info.iconUrl = jsono.optString("iconurl");
            return info;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", packname='" + packName + '\'' +
                ", version=" + version +
                ", img='" + iconUrl + '\'' +
                '}';
    }
}
