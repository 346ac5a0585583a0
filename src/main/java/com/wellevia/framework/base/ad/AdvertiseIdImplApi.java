package com.wellevia.framework.base.ad;

import android.content.Context;

/**
 * One way of fetching the advertising id (a vendor service, the MIIT SDK, Google).
 */
public interface AdvertiseIdImplApi {

    /**
     * The provider's name, carried in its results.
     */
    String getName();

    void start(Context context, AdResultListener callback);
}
