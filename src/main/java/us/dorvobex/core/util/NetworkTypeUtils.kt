package us.dorvobex.core.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkTypeUtils {

    /**
     * "WIFI", "ETHERNET", … for the active network; for a mobile network its kind (e.g. "LTE");
     * "NONE" when offline.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo
            ?: return "NONE"
        return if (info.type == ConnectivityManager.TYPE_MOBILE) info.subtypeName else info.typeName
    }
}
