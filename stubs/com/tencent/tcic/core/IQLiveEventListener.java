// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core;

import com.tencent.live2.V2TXLiveDef;

public interface IQLiveEventListener {
    void onAudioPlayStatusUpdate(String streamId, int streamType, int status, int reason, String extraInfo);

    void onVideoPlayStatusUpdate(String streamId, int streamType, int status, int reason, String extraInfo);

    void onError(String streamId, int streamType, int code, String message, String extraInfo);

    void onWarning(String streamId, int streamType, int code, String message, String extraInfo);

    void onPlayoutVolumeUpdate(String streamId, int streamType, int volume);

    void onStatisticsUpdate(String streamId, int streamType, V2TXLiveDef.V2TXLivePlayerStatistics statistics);
}
