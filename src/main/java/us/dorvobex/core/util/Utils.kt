package us.dorvobex.core.util

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Patterns
import java.util.TimeZone

object Utils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Name of the mobile network operator, empty when there is none.
     */
    @JvmStatic
    fun getCarrierName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    /**
     * The US time zone ids ("US/Eastern", …) and Puerto Rico's, sorted.
     */
    @JvmStatic
    fun getTimeZonesList(): List<String> =
        TimeZone.getAvailableIDs()
            .filter { it.startsWith("US/") || it == "America/Puerto_Rico" }
            .sorted()
}
