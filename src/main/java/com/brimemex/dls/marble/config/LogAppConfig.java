/*
 * Holds logging display options as plain mutable properties: three boolean switches, an integer
 * count and a list of priority names. Nothing is validated or derived, so each getter returns what
 * its setter last stored or the field's starting value.
 */
package com.brimemex.dls.marble.config;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LogAppConfig {

    private boolean showEnvInfo = false;

    private boolean showThreadInfo = false;

    /**
     * Has no initializer, unlike the two switches above, but still starts false by the Java
     * default.
     */
    private boolean showTime;

    private int methodCount = 0;

    /**
     * Null until set. The setter keeps the caller's list itself, so later edits to that list show
     * through the getter.
     */
    private List<String> loggablePriorities;

    public List<String> getLoggablePriorities() {
        return loggablePriorities;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowEnvInfo() {
        return showEnvInfo;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setLoggablePriorities(List<String> loggablePriorities) {
        this.loggablePriorities = loggablePriorities;
    }

    public void setMethodCount(int methodCount) {
        this.methodCount = methodCount;
    }

    public void setShowEnvInfo(boolean showEnvInfo) {
        this.showEnvInfo = showEnvInfo;
    }

    public void setShowThreadInfo(boolean showThreadInfo) {
        this.showThreadInfo = showThreadInfo;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
