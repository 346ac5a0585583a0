// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core;

import com.tencent.tcic.core.model.params.trtc.LocalPreviewParams;
import com.tencent.tcic.core.model.params.trtc.RemotePreviewParams;
import com.tencent.trtc.TRTCCloud;

import java.util.HashMap;
import java.util.Map;

/** The class's audio and video: the preview settings the page gave and the TRTC engine. */
public class TCICVideoManager {
    private final TRTCCloud trtcCloud = new TRTCCloud();
    private final Map<String, RemotePreviewParams> remotePreviewParams = new HashMap<>();
    private LocalPreviewParams localPreviewParams;
    private boolean background;

    public TRTCCloud getTrtcCloud() {
        return trtcCloud;
    }

    public LocalPreviewParams getLocalPreviewParams() {
        return localPreviewParams;
    }

    public void setLocalPreviewParams(LocalPreviewParams params) {
        localPreviewParams = params;
    }

    public RemotePreviewParams getRemotePreviewParams(String userId, int streamType) {
        return remotePreviewParams.get(userId + "_" + streamType);
    }

    public void setRemotePreviewParams(String userId, int streamType, RemotePreviewParams params) {
        remotePreviewParams.put(userId + "_" + streamType, params);
    }

    public void onBackgroundChanged(boolean background) {
        this.background = background;
    }

    public void reset() {
        localPreviewParams = null;
        remotePreviewParams.clear();
    }
}
