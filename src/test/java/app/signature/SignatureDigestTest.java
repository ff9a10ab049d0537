/*
 * Pins two digest helpers to known test vectors. MD5 must be upper-case hex of the string's UTF-8
 * bytes. The signature SHA-1 must come from the first certificate the package manager reports for
 * the app's own package.
 */
package app.signature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureDigestTest {

    @Test
    public void md5IsUpperCaseHexOfUtf8Bytes() {
        // RFC 1321 test suite: MD5("abc")
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5Hex("abc"));
    }

    @Test
    public void signatureSha1HashesOnlyTheFirstCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
        // certificate bytes "abc" and "xyz"; FIPS 180-1 gives SHA1("abc")
        info.signatures = new Signature[]{new Signature("616263"), new Signature("78797a")};
        // Installing the edited PackageInfo makes later getPackageInfo calls for this package
        // return these two signatures.
        shadowOf(pm).installPackage(info);

        // This is the SHA-1 of the first certificate alone, in upper-case hex. Hashing "xyz" or
        // both certificates together would give a different string.
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", SignatureDigest.getSignatureSha1(app));
    }
}
