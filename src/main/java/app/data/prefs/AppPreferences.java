/*
 * Holds one lazily created wrapper around the default SharedPreferences of BaseApplication's
 * context; callers read and write through the public preferences field.
 */
package app.data.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.liba_base.BaseApplication;

/**
 * The app's default preferences (ids of the LTV report and the like).
 */
public class AppPreferences {

    private static volatile AppPreferences instance;

    public final SharedPreferences preferences;

    private AppPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
    }

    public static AppPreferences getInstance() {
        // Double-checked locking: volatile publishes a fully built instance to the unlocked read,
        // and the inner check keeps racing threads to one construction.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }
}
