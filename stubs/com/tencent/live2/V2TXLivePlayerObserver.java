// Stand-in for the Tencent LiteAV live player SDK (com.tencent.live2), which no registry serves at a version whose
// API the app calls: only the members this app uses.
package com.tencent.live2;

import android.graphics.Bitmap;
import android.os.Bundle;

public abstract class V2TXLivePlayerObserver {
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {}
    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {}
    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {}
    public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {}
    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {}
    public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {}
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {}
    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {}
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {}
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {}
}
