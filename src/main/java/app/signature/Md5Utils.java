/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as uppercase hexadecimal through
 * the hexDigits table, which SignatureDigest also uses.
 */
package app.signature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 用于建立十六进制字符的输出的大写字符数组
     */
    public static char[] hexDigits = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 对字符串的UTF-8字节做MD5摘要计算.
     *
     * @param src 待摘要运算的字符串.
     * @return 32位大写十六进制字符串，失败时返回null
     */
    public static String md5Hex(String src) {
        String result = null;
        try {
            byte[] bytes = src.getBytes("UTF-8");
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] md5Bytes = md.digest(bytes);
                StringBuffer hexValue = new StringBuffer();
                for (int i = 0; i < md5Bytes.length; i++) {
                    // Masking with 0xff maps a negative byte into 0-255, so both nibble indexes
                    // stay within 0-15; for byte 0xAB, val is 171, the high nibble 10 gives 'A'
                    // and the low nibble 11 gives 'B'.
                    int val = ((int) md5Bytes[i]) & 0xff;
                    hexValue.append(hexDigits[(val & 0xf0) >> 4]);
                    hexValue.append(hexDigits[val & 0x0f]);
                }
                result = hexValue.toString();
                return result;
            } catch (NoSuchAlgorithmException e) {
                // A missing MD5 provider also gives null, but nothing is printed.
                return null;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
