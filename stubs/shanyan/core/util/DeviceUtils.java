// Stand-in for the ShanYan SDK's internal device helper (decompiled as shanyan.core.util.DeviceUtils): the
// context check and the carrier of the SIM (CMCC, CUCC, CTCC or Unknown_Operator).
package shanyan.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static boolean checkContext(Context context) {
        return context != null;
    }

    public static String getOperator(Context context) {
        String sim = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimOperator() != null) {
                sim = tm.getSimOperator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (sim) {
            case "46000": case "46002": case "46004": case "46007":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "Unknown_Operator";
        }
    }
}
