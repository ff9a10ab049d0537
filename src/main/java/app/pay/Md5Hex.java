/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters, two per byte, high nibble first.
 */
package app.pay;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hex {
    public static char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static String encode(String inputString) {
        String retString = null;
        try {
            byte[] input = inputString.getBytes("utf-8");
            try {
                byte[] result = MessageDigest.getInstance("MD5").digest(input);
                StringBuffer strbuf = new StringBuffer();
                for (int i = 0; i < result.length; i++) {
                    // Masking with 0xf0 before the shift keeps the index in 0..15 even for
                    // negative bytes: byte 0xAB (-85) gives high nibble 10 and low nibble 11, so
                    // "AB" is appended.
                    byte chars0 = (byte) ((result[i] & 0xf0) >> 4);
                    byte chars1 = (byte) (result[i] & 0x0f);
                    strbuf.append(HEX_DIGITS[chars0]).append(HEX_DIGITS[chars1]);
                }
                retString = strbuf.toString();
            } catch (NoSuchAlgorithmException e) {
            }
        } catch (UnsupportedEncodingException eg) {
        }
        // Stays null if either exception was caught.
        return retString;
    }
}
