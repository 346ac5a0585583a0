package com.brimemex.dls.marble.moudle.download;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.AppHolder;

/**
 * Where shared data packs are downloaded to, and the downloads now running, keyed by URL. The
 * directory is app-specific external storage, so the system download manager can write to it;
 * without external storage the app's private files directory is used.
 */
public final class ShareDataConfig {
    /** Running downloads by URL; a download adds itself when queued and leaves when it ends. */
    public static final Map<String, Object> dataMap = new ConcurrentHashMap<>();

    private ShareDataConfig() {
    }

    public static Map<String, Object> getDataMap() {
        return dataMap;
    }

    public static String getShareDataPath() {
        Context context = AppHolder.getContext();
        File dir = context.getExternalFilesDir("share_data");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "share_data");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
