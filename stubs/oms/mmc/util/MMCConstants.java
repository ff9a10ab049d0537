// Stand-in for the maker's constants (oms.mmc.util.MMCConstants): where the device id file is kept.
package oms.mmc.util;

import android.os.Environment;

import java.io.File;

public class MMCConstants {

    public static final String DEVICE_ID_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".mmc_device";
}
