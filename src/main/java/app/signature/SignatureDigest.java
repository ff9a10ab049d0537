/*
 * Reads the signatures of the app's own package and returns the SHA1 digest of the first one as
 * uppercase hex, or null when the package info or the algorithm cannot be obtained. The hex
 * conversion reuses Md5Utils.hexDigits.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名的摘要获取
 */
public class SignatureDigest {

    /**
     * 获取当前apk的签名SHA1值
     */
    public static String getSignatureSha1(Context context) {
        final String pkgName = context.getPackageName();
        final PackageManager packageManager = context.getPackageManager();
        Signature[] signs = null;
        try {
            // GET_SIGNATURES fills packageInfo.signatures; only the entry at index 0 is digested
            // below.
            final PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            signs = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // signs stays null when the lookup failed, which leads straight to the null result.
        if (signs != null) {
            final byte[] signBytes = signs[0].toByteArray();
            try {
                final MessageDigest digest = MessageDigest.getInstance("SHA1");
                final byte[] digestBytes = digest.digest(signBytes);
                StringBuffer hexValue = new StringBuffer();
                // SHA1 gives 20 bytes, so the result is 40 characters, two per byte, with the same
                // nibble split as in Md5Utils.
                for (int i = 0; i < digestBytes.length; i++) {
                    int val = ((int) digestBytes[i]) & 0xff;
                    hexValue.append(Md5Utils.hexDigits[(val & 0xf0) >> 4]);
                    hexValue.append(Md5Utils.hexDigits[val & 0x0f]);
                }
                return hexValue.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
