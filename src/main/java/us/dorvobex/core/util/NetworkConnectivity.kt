/*
 * A process-wide singleton built on the application context, so holding it does not keep an
 * activity alive. Each query reads the current active network from ConnectivityManager, and
 * nothing is cached.
 */
package us.dorvobex.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Answers questions about the active network connection.
 */
class NetworkConnectivity private constructor(private val appContext: Context) {

    @Suppress("DEPRECATION")
    private fun activeNetwork(): NetworkInfo? =
        (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /**
     * Returns false when there is no active network or no ConnectivityManager.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = activeNetwork()?.isConnected == true

    @Suppress("DEPRECATION")
    fun isConnectedWifi(): Boolean =
        activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    companion object {
        @Volatile
        private var instance: NetworkConnectivity? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkConnectivity =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads from each building an
                // instance; it falls back to context when applicationContext is null.
                instance ?: NetworkConnectivity(context.applicationContext ?: context).also { instance = it }
            }
    }
}
