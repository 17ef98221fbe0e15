package us.dorvobex.core.network.interceptor

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import us.dorvobex.core.util.NetworkConnectivity

/**
 * Fails a request at once with NoConnectionException while the device has no network connection.
 */
class NetworkConnectionInterceptor(
    private val context: Context,
    private val networkConnectivity: NetworkConnectivity
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkConnectivity.isConnected()) {
            throw NoConnectionException()
        }
        return chain.proceed(chain.request())
    }

    class NoConnectionException : IOException("No network connection")
}
