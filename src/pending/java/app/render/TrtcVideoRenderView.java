/*
 * Receives TRTC custom-render frames and passes those for its own user id to an
 * InternalVideoRenderView. It starts that inner view when a surface is set and stops it on stop or
 * destroy.
 */
package app.render;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.tencent.tcic.core.render.ui.IRenderView;
import com.tencent.tcic.core.render.ui.ITCICVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TrtcVideoRenderView implements TRTCCloudListener.TRTCVideoRenderListener, ITCICVideoView, IRenderView {
    public static final String LOG_TAG = "TCICVideoRenderView";
    public final String userId;
    public final int streamType;
    public final InternalVideoRenderView renderView;

    public TrtcVideoRenderView(String userId, int streamType) {
        this.userId = userId;
        this.streamType = streamType;
        this.renderView = new InternalVideoRenderView(userId, streamType);
        Log.d(LOG_TAG, "TCICVideoRenderView: userId = " + userId);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The streamType argument is ignored; the key comes from the inner view.
     */
    public String getRenderUserId(int streamType) {
        return renderView.getStreamKey();
    }

    public void start() {
        Log.i(LOG_TAG, "start: " + userId + ", " + streamType);
        renderView.start();
    }

    public void stop() {
        Log.d(LOG_TAG, "stop: " + userId + ", " + streamType);
        renderView.stop();
    }

    @Override
    public void destroy() {
        Log.d(LOG_TAG, "destroy: " + userId + ", " + streamType);
        // destroy does exactly what stop does.
        renderView.stop();
    }

    @Override
    public void onRenderVideoFrame(String s, int streamType, TRTCCloudDef.TRTCVideoFrame trtcVideoFrame) {
        // Logs at debug level for every frame the callback delivers.
        Log.d(LOG_TAG, "onRenderVideoFrame=>" + s + "," + streamType);
        // Frames for other users are ignored. The stream type given to the inner view is the
        // callback's own argument, which shadows the field.
        if (s.equals(userId)) {
            if (renderView != null) {
                renderView.onVideoFrame(s, streamType, trtcVideoFrame);
            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        Log.d(LOG_TAG, "setSurface: " + userId + ", surface: " + surface + ", streamType = " + streamType);
        // The surface is set before start, the same order the live-player view uses.
        renderView.setSurface(surface);
        renderView.start();
    }

    @Override
    public void surfaceSizeChange(int width, int height) {
        renderView.setSurfaceSize(width, height);
    }

    @Override
    public String toString() {
        return "TCICVideoRenderView{, userId='" + userId + '\'' + '}';
    }
}
