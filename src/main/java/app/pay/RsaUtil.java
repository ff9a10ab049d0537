/*
 * Holds string-building helpers and SHA1withRSA signing and verification over the GBK bytes of the
 * input. Keys and constants are stored as arrays of char codes that decodeChars turns back into
 * text. Keys are then Base64 decoded through Base64Util into PKCS#8 private or X.509 public key
 * specs. The public methods catch their exceptions, print the stack trace and return a fallback
 * instead: null for decodeBase64 and signSha1Rsa, and false for verifySha1Rsa.
 */
package app.pay;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 加密算法
 */
public class RsaUtil {

    public static String constantString() {
        return decodeChars(new int[] { 77,106,108,106,79,87,89,120,79,84,104,107,78,122,89,121,78,84,85,122 });
    }

    /**
     * 将整型数组转化为字符串
     */
    public static String decodeChars(int[] chars) {
        // Each int is narrowed to a char, keeping only its low 16 bits, so values must be in the
        // char range. An empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int len = chars.length; i < len; i++) {
            char c = (char) chars[i];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 将Base64数组转化为字符串
     */
    public static String decodeBase64(int[] b64Chars) {
        String b64StringChars = decodeChars(b64Chars);

        String data = null;
        try {
            // new String(bytes) uses the platform default charset. If Base64Util throws an
            // IOException, data stays null.
            data = new String( Base64Util.decode(b64StringChars) );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 签名 (SHA1withRSA)
     * @return 签名的Base64字符串，失败时为 null
     */
    public static String signSha1Rsa(String data) {
        String key = decodeChars(new int[] { /* Base64 PKCS#8 RSA private key placeholder (char codes) */ });

        String signData = null;
        try {
            PKCS8EncodedKeySpec pkcs8_key = new PKCS8EncodedKeySpec(Base64Util.decode(key));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey private_key = keyFactory.generatePrivate(pkcs8_key);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(private_key);
            //noinspection CharsetObjectCanBeUsed
            byte[] src = data.getBytes("GBK");
            signature.update(src);
            // The signature bytes are returned as Base64 text. A bad key, a missing algorithm or
            // an unsupported charset leaves null instead.
            signData = Base64Util.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signData;
    }

    /**
     * 签名验证 (SHA1withRSA)
     */
    public static boolean verifySha1Rsa(String data, String sign) {
        String key = decodeChars(new int[] { /* Base64 X.509 RSA public key placeholder (char codes) */ });

        boolean flag = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Util.decode(key);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(pubKey);
            //noinspection CharsetObjectCanBeUsed
            signature.update(data.getBytes("GBK"));
            // The sign is Base64 decoded before the check. A decode error, a key error or null
            // data returns false instead of throwing.
            flag = signature.verify( Base64Util.decode(sign) );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
