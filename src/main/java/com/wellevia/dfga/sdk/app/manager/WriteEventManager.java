/*
 * Hands out one random id per process, generated on first request and reused afterwards.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

public class WriteEventManager {

    private volatile String writeEvent;

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final WriteEventManager INSTANCE = new WriteEventManager();
        public static WriteEventManager getInstance() {
            return INSTANCE;
        }
    }

    public static WriteEventManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private WriteEventManager() {
        writeEvent = "";
    }

    /**
     * Double-checked: the volatile read skips the lock once the id is set. The recheck under the
     * lock stops two racing threads from generating different ids. If generateRandomId returns an
     * empty string, the next call tries again.
     */
    public String getWriteEvent2(Context context) {
        Logger2.logDebug("getWriteEvent() In mWriteEvent:" + writeEvent);
        if (!StringUtils.isEmpty(writeEvent)) {
            return writeEvent;
        }
        synchronized (WriteEventManager.class) {
            if (StringUtils.isEmpty(writeEvent)) {
                writeEvent = DeviceInfoUtils.generateRandomId(context);
            }
        }
        return writeEvent;
    }

}
