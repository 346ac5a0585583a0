// Stand-in for the Tencent interactive whiteboard SDK (com.tencent.tiw), which no registry serves: only the members
// this app uses.
package com.tencent.tiw.cache;

import android.content.Context;

/** Caches the whiteboard's resources; with no whiteboard loaded here, it only keeps its settings. */
public class TIWCacheManager {
    private static TIWCacheManager instance;
    private TIWCacheConfig config;
    private boolean enabled;

    public static synchronized TIWCacheManager getInstance(Context context) {
        if (instance == null) instance = new TIWCacheManager();
        return instance;
    }

    public void setConfig(TIWCacheConfig config) {
        this.config = config;
    }

    public void enableCache(boolean enable) {
        enabled = enable;
    }
}
