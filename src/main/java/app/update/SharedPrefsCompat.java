/*
 * Saves a SharedPreferences editor with apply() called through reflection when Editor has that
 * method, and falls back to commit() otherwise. The lookup runs once, at class initialisation, and
 * its result is kept in applyMethod.
 */
package app.update;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefsCompat {

    public static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static void applyOrCommit(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            // Reflection errors are swallowed so that the commit() below still writes the edits.
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (IllegalArgumentException e) {
            }
        }
        // apply() unavailable or failed: fall back to commit()
        editor.commit();
    }
}
