/*
 * Adapts a live player's observer callbacks for one stream. Status, error, warning, volume and
 * statistics events go to an optional IQLiveEventListener, tagged with this view's streamId and
 * streamType. Each decoded frame goes to an InternalRenderView created for the same streamId. The
 * widget drives it through setSurface, surfaceSizeChange and destroy. setSurface must come first,
 * because the inner view only builds its GL state once it has a surface.
 */
package app.render;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.tcic.core.IQLiveEventListener;
import com.tencent.tcic.core.render.ui.IRenderView;
import com.tencent.tcic.core.render.ui.ITCICVideoView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TcicVideoRenderView extends V2TXLivePlayerObserver implements ITCICVideoView, IRenderView {
    public static final String LOG_TAG = "TCICVideoRenderView";
    public final String streamId;
    public final int streamType;
    /**
     * Optional. Every callback checks it for null before forwarding, so events that arrive before
     * setEventListener are dropped.
     */
    public IQLiveEventListener listener;
    public InternalRenderView renderView;

    public TcicVideoRenderView(String streamId, int streamType) {
        this.streamId = streamId;
        this.streamType = streamType;
        Log.d(LOG_TAG, "TCICVideoRenderView: streamId = " + streamId);
        renderView = new InternalRenderView(streamId);
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * The argument is ignored. The inner view was built with streamId, so this returns the same
     * value as getStreamId.
     */
    public String getRenderStreamId(int streamType) {
        return renderView.getStreamId();
    }

    /**
     * Joins the entries as "key:value," with a comma after each one; a null or empty bundle gives
     * an empty string.
     */
    public final String bundleToString(Bundle bundle) {
        String res = "";
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                res += key + ":" + bundle.get(key) + ",";
            }
        }
        return res;
    }

    public void setEventListener(IQLiveEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        Log.d(LOG_TAG, "destroy: " + streamId);
        // Only stops the inner view, which releases its GL state and drops later frames. Its
        // render thread is not quit, so start can resume it.
        renderView.stop();
    }

    public void start(String s) {
        Log.i(LOG_TAG, "start: " + s);
        renderView.start();
    }

    public void setCropToFill(boolean cropToFill) {
        renderView.setCropToFill(cropToFill);
    }

    public void stop(String s) {
        Log.d(LOG_TAG, "stop: " + s);
        renderView.stop();
    }

    @Override
    public void onAudioLoading(V2TXLivePlayer v2TXLivePlayer, Bundle bundle) {
        Log.i(LOG_TAG, "onAudioLoading enter");
        if (listener != null) {
            // Loading is reported as status 2 and playing as 1, each with code 0 and an empty
            // message, for both audio and video.
            listener.onAudioPlayStatusUpdate(streamId, streamType, 2, 0, "");
        }
    }

    @Override
    public void onAudioPlaying(V2TXLivePlayer v2TXLivePlayer, boolean b, Bundle bundle) {
        Log.i(LOG_TAG, "onAudioPlaying enter");
        if (listener != null) {
            listener.onAudioPlayStatusUpdate(streamId, streamType, 1, 0, "");
        }
    }

    @Override
    public void onError(V2TXLivePlayer v2TXLivePlayer, int errorCode, String errorMsg, Bundle bundle) {
        Log.i(LOG_TAG, "onError enter" + errorCode + ", " + errorMsg);
        if (listener != null) {
            listener.onError(streamId, streamType, errorCode, errorMsg, bundleToString(bundle));
        }
    }

    @Override
    public void onPlayoutVolumeUpdate(V2TXLivePlayer v2TXLivePlayer, int volume) {
        if (listener != null) {
            listener.onPlayoutVolumeUpdate(streamId, streamType, volume);
        }
    }

    @Override
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        if (renderView != null) {
            // The inner view is keyed by streamId, so every frame passed here is queued for
            // rendering.
            renderView.onFrame(streamId, videoFrame);
        }
    }

    @Override
    public void onSnapshotComplete(V2TXLivePlayer v2TXLivePlayer, Bitmap bitmap) {
        Log.i(LOG_TAG, "onSnapshotComplete enter");
    }

    @Override
    public void onStatisticsUpdate(V2TXLivePlayer v2TXLivePlayer, V2TXLiveDef.V2TXLivePlayerStatistics v2TXLivePlayerStatistics) {
        if (listener != null) {
            listener.onStatisticsUpdate(streamId, streamType, v2TXLivePlayerStatistics);
        }
    }

    @Override
    public void onVideoLoading(V2TXLivePlayer v2TXLivePlayer, Bundle bundle) {
        Log.i(LOG_TAG, "onVideoLoading enter");
        if (listener != null) {
            listener.onVideoPlayStatusUpdate(streamId, streamType, 2, 0, "");
        }
    }

    @Override
    public void onVideoPlaying(V2TXLivePlayer v2TXLivePlayer, boolean b, Bundle bundle) {
        Log.i(LOG_TAG, "onVideoPlaying enter");
        if (listener != null) {
            listener.onVideoPlayStatusUpdate(streamId, streamType, 1, 0, "");
        }
    }

    @Override
    public void onWarning(V2TXLivePlayer v2TXLivePlayer, int warnCode, String warningMsg, Bundle bundle) {
        Log.i(LOG_TAG, "onWarning enter " + warnCode + ", " + warningMsg);
        if (listener != null) {
            listener.onWarning(streamId, streamType, warnCode, warningMsg, bundleToString(bundle));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        Log.d(LOG_TAG, "setSurface: " + streamId + ", surface: " + surface);
        // Both calls queue work on the render thread in this order. The old GL state is released
        // first, then start clears the stopped flag, so the next frame builds GL state on the new
        // surface.
        renderView.setSurface(surface);
        renderView.start();
    }

    @Override
    public void surfaceSizeChange(int width, int height) {
        // Only stores the size. It takes effect when the next frame compares it with the last
        // layout.
        renderView.setSurfaceSize(width, height);
    }

    @Override
    public String toString() {
        return "TCICVideoRenderView{, streamId='" + streamId + '\'' + '}';
    }
}
