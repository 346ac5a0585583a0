package com.wellevia.dfga.sdk.app.manager;

import com.wellevia.dfga.sdk.app.utils.AppConfig;

/**
 * Whether the SDK's init has run: the context is set and the main project is known.
 */
public class InitChecker {
    private static final InitChecker INSTANCE = new InitChecker();

    public static InitChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasFinishedInit() {
        return AppConfig.getContext() != null && ProjectConfigManager.getInstance().getDefaultProjectName() != null;
    }
}
