// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    int progressInterval = 500;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    /** How often, in milliseconds, the progress event is sent while playing. */
    public void setProgressInterval(int intervalMs) {
        if (intervalMs > 0) progressInterval = intervalMs;
    }
}
