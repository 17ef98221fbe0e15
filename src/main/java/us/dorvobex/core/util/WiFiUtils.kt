package us.dorvobex.core.util

import java.net.Inet4Address
import java.net.NetworkInterface

object WiFiUtils {

    /**
     * First non-loopback address of this device's network interfaces, IPv4 or IPv6 as asked;
     * empty when there is none.
     */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
                for (address in networkInterface.inetAddresses.toList()) {
                    if (address.isLoopbackAddress) continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) return address.hostAddress ?: ""
                    if (!useIPv4 && !isIPv4) {
                        // Drops the zone suffix, e.g. "fe80::1%wlan0".
                        return address.hostAddress?.substringBefore('%')?.uppercase() ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("WiFiUtils", "getIPAddress failed", e)
        }
        return ""
    }
}
