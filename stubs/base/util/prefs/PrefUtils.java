// Stand-in for the maker's preference helper (base.util.prefs.PrefUtils): strings in the app's default
// SharedPreferences.
package base.util.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

    public static void saveString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
