package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;

import com.wellevia.dfga.sdk.app.DfgaConfig;

/**
 * The application context and the main project's config, set at init.
 */
public final class AppConfig {
    private static volatile Context context;
    private static volatile DfgaConfig config;

    private AppConfig() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppConfig.context = context.getApplicationContext();
    }

    public static DfgaConfig getConfig() {
        return config;
    }

    public static void setConfig(DfgaConfig config) {
        AppConfig.config = config;
    }

    /** How many upload jobs may wait at once. */
    public static int getQueueCapacity() {
        return 100;
    }
}
