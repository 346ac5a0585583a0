package com.wellevia.dfga.sdk.app.utils.system;

/**
 * Whether the system environment check runs; off until turned on.
 */
public class EnvCheckConfig {
    private static final EnvCheckConfig INSTANCE = new EnvCheckConfig();

    private volatile boolean enabled;

    public static EnvCheckConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
