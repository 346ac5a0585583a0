// Stand-in for the Tencent TRTC SDK (com.tencent.trtc), which no registry serves at a version whose API the app
// calls: only the members this app uses.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public interface TRTCVideoRenderListener {
        void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame);
    }
}
