package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

/**
 * The signed-in user as DfgaPlatform.login stored it, and the OS name the SDK reports.
 */
public class LoginManager {
    public static final String OS = "Android";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The user id of the last login, "" before any. */
    public String getLoginId(String projectName) {
        Context context = AppConfig.getContext();
        return context == null ? "" : context.getSharedPreferences("dfga_core" + StringUtils.getSuffix(),
                Context.MODE_PRIVATE).getString("user_id", "");
    }
}
