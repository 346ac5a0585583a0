package videoutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

/**
 * The video definition that suits the current network: "HIGH" on an unmetered network, "NORMAL"
 * otherwise. While observing, the listener hears each change, on the main thread.
 */
public class QualityProvider {

    public static final String QUALITY_NORMAL = "NORMAL";
    public static final String QUALITY_HIGH = "HIGH";

    public interface Listener {
        void onQualityChanged(String quality);
    }

    private final ConnectivityManager connectivityManager;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback callback;

    public QualityProvider(Context context, Listener listener) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
    }

    public String getQuality() {
        if (connectivityManager == null) {
            return QUALITY_NORMAL;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return qualityOf(capabilities);
    }

    public void startObserving() {
        if (callback != null || connectivityManager == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                String quality = qualityOf(capabilities);
                mainHandler.post(() -> listener.onQualityChanged(quality));
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> listener.onQualityChanged(QUALITY_NORMAL));
            }
        };
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public void stopObserving() {
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }

    private static String qualityOf(NetworkCapabilities capabilities) {
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
            return QUALITY_HIGH;
        }
        return QUALITY_NORMAL;
    }
}
