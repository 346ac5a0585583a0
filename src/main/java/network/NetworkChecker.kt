package network

import app.core2.AppHolder

/** Answers whether the device is connected now. */
class NetworkChecker private constructor() {

    fun checkNetwork(callback: (isConnected: Boolean) -> Unit) {
        val context = AppHolder.getContext()
        callback(context != null && NetworkUtils.isNetworkAvailable(context))
    }

    companion object {
        private val shared by lazy { NetworkChecker() }

        @JvmStatic
        fun getInstance(): NetworkChecker = shared
    }
}
