package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ApkIntegrityChecker {
    // only these named zip entries must be readable for the apk to count as intact
    public static Set<String> integrityEntries = new HashSet<String>();
    static {
        integrityEntries.add("META-INF/CERT.RSA");
        integrityEntries.add("META-INF/CERT.SF");
        integrityEntries.add("META-INF/MANIFEST.MF");
        integrityEntries.add("AndroidManifest.xml");
        integrityEntries.add("resources.arsc");
        integrityEntries.add("classes.dex");
    }

    /**
     * Reads through the key entries of the apk; false if the file is missing or one of them cannot be read.
     */
    public static boolean verifyZipEntries(String apkPath) {
        System.currentTimeMillis();
        boolean valid = false;
        ZipFile zipFile = null;
        InputStream zipIs = null;
        ZipInputStream zis = null;
        try {
            File apkFile = new File(apkPath);
            if (!apkFile.exists()) {
                return false;
            }
            zipFile = new ZipFile(apkFile);
            zis = new ZipInputStream(new FileInputStream(apkFile));
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {
                if (integrityEntries.contains(entry.getName())) {
                    zipIs = zipFile.getInputStream(entry);
                    // reading through the entry throws if its data is corrupt
                    zipIs.skip(10240000L);
                    zipIs.close();
                }
            }
            zis.close();
            zipFile.close();
            valid = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != zis) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != zipFile) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        System.currentTimeMillis();
        return valid;
    }
}
