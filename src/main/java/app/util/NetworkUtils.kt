package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The kind of the active network: 0 none, 1 Wi-Fi, 2 cellular, 3 any other transport.
 */
object NetworkUtils {
    const val NETWORK_NONE = 0
    const val NETWORK_WIFI = 1
    const val NETWORK_CELLULAR = 2
    const val NETWORK_OTHER = 3

    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_CELLULAR
            else -> NETWORK_OTHER
        }
    }
}
