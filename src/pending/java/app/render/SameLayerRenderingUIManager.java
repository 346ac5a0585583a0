/*
 * Caches one video view per user id and stream type under the key from buildViewKey. The view is
 * created on first request and removed on demand.
 */
package app.render;

import com.tencent.tcic.core.render.ui.ITCICVideoView;

/**
 * 同层渲染
 */
public class SameLayerRenderingUIManager extends BaseUserNavigationPage {
    public static final String TAG = "TCICSameLayerRenderingUIManager";

    @Override
    public ITCICVideoView getOrCreateVideoView(String s, int streamType) {
        String userIdWithStreamType = BaseUserNavigationPage.buildViewKey(s, streamType);
        ITCICVideoView videoView = videoViews.get(userIdWithStreamType);
        if (videoView != null) {
            return videoView;
        }
        // Stream types of 10 or more get the live-player view and lower values get the TRTC view;
        // for example, 10 gives TcicVideoRenderView and 1 gives TrtcVideoRenderView.
        if (streamType >= 10) { // 只有relayStream用的播放器组件
            videoView = new TcicVideoRenderView(s, streamType);
        } else {
            videoView = new TrtcVideoRenderView(s, streamType);
        }

        videoViews.put(userIdWithStreamType, videoView);
        return videoView;
    }

    @Override
    public ITCICVideoView removeVideoView(String s, int streamType) {
        String userIdWithStreamType = BaseUserNavigationPage.buildViewKey(s, streamType);
        return videoViews.remove(userIdWithStreamType);
    }
}
