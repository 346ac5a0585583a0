package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

/**
 * The app's details as the SDK reports them.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The main project's name; the package name before any project is initialised. */
    public static String getDefaultProjectName(Context context) {
        String name = ProjectConfigManager.getInstance().getDefaultProjectName();
        return name != null ? name : context.getPackageName();
    }
}
