package com.wellevia.framework.base.ad.oversea;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

/**
 * Google's advertising id, read through Google Play services when the app carries them.
 */
public class OverseaAdvertiseIdImpl extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Oversea";
    }

    @Override
    public void fetchId() throws Exception {
        Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        Object info = client.getMethod("getAdvertisingIdInfo", android.content.Context.class).invoke(null, context);
        boolean limited = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        if (limited) {
            onError("LimitAdTracking");
        } else {
            onSuccess((String) info.getClass().getMethod("getId").invoke(info));
        }
    }
}
