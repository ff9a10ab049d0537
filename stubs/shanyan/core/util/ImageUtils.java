// Stand-in for the ShanYan SDK's internal settings store (decompiled as shanyan.core.util.ImageUtils): longs
// in the SDK's SharedPreferences, and the time the auth page was last requested.
package shanyan.core.util;

import android.content.Context;

public class ImageUtils {
    public static long lastAuthPageTime;

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
