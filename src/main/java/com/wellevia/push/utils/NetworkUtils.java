package com.wellevia.push.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network: 0 none, 1 wifi, 2 mobile, 3 other.
 */
public final class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    private NetworkUtils() {
    }

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
        } catch (Exception e) {
            return 0;
        }
    }
}
