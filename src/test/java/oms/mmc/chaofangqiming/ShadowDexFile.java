package oms.mmc.chaofangqiming;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import dalvik.system.DexFile;

/**
 * The host's part for what a device reads from the APK's dex files: there is no dex here, so a DexFile lists
 * the classes on the class path under ROUTES, the package ARouter's start-up scan looks for (its route tables).
 * Installed for every test by robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String dir = ROUTES.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    if (f.endsWith(".class")) {
                        names.add(ROUTES + "." + f.substring(0, f.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    String n = e.getName();
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
