package com.wellevia.dfga.sdk.app.manager.control;

import android.content.Context;

import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

/**
 * The SDK's data-collection switch, as the app sets it through DfgaPlatform
 * (enableDataCollect/disableDataCollect).
 */
public class SdkSwitchManager {
    private static final SdkSwitchManager INSTANCE = new SdkSwitchManager();

    public static SdkSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        Context context = AppConfig.getContext();
        return context != null && context.getSharedPreferences("dfga_core" + StringUtils.getSuffix(),
                Context.MODE_PRIVATE).getBoolean("collect_enabled", true);
    }
}
