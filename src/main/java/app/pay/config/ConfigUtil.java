/*
 * Returns the first non-loopback IPv4 address found across the device's network interfaces, or the
 * loopback text when none matches or listing fails.
 */
package app.pay.config;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's address, sent with legacy WeChat orders.
 */
public class ConfigUtil {

    public static String getClientIp(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped, so the first interface with an IPv4
                    // address decides the result.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both when no address matched and after an exception.
        return "127.0.0.1";
    }
}
