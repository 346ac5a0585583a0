/*
 * Pairs two LogAppConfig instances, one named for disk and one for Android, each null until its
 * setter runs. The setters store references, so both slots can hold one shared object.
 */
package com.brimemex.dls.marble.config;

import androidx.annotation.Keep;

@Keep
public class LogMainAppConfig {

    private LogAppConfig diskLogConfig;

    private LogAppConfig androidLogConfig;

    public LogAppConfig getAndroidLogConfig() {
        return androidLogConfig;
    }

    public LogAppConfig getDiskLogConfig() {
        return diskLogConfig;
    }

    public void setAndroidLogConfig(LogAppConfig androidLogConfig) {
        this.androidLogConfig = androidLogConfig;
    }

    public void setDiskLogConfig(LogAppConfig diskLogConfig) {
        this.diskLogConfig = diskLogConfig;
    }
}
