// Stand-in for the maker's LTV SDK (oms.mmc.util.LtvUtil): the LTV product id the app stored after asking
// the pay server ("ltv_id_sp_key" in the "update_data" preferences).
package oms.mmc.util;

import android.content.Context;

public class LtvUtil {

    /** Told the id once it is known. */
    public interface Callback {
        void onFinish(String id);
    }

    private static final LtvUtil INSTANCE = new LtvUtil();

    public static LtvUtil getInstance() {
        return INSTANCE;
    }

    /** The stored LTV product id, "" when there is none yet. */
    public String getProductId(Context context) {
        return context.getSharedPreferences("update_data", Context.MODE_PRIVATE).getString("ltv_id_sp_key", "");
    }
}
