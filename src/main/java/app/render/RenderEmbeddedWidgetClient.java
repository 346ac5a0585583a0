/*
 * Binds one embedded widget to the video view for a user and stream type. The constructor reads
 * the "userid" and "streamtype" attributes and gets or creates the matching view through the UI
 * manager. The widget's Surface and its scaled size are passed on to that view. Activation or
 * surface creation registers the render callback for the same user and stream type. Destroying the
 * widget or its surface destroys the view and removes the callback.
 */
package app.render;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient;
import com.tencent.tcic.TCICInitProvider;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.render.ui.IRenderView;

import java.util.Map;

public class RenderEmbeddedWidgetClient implements IEmbeddedWidgetClient {
    public static final String LOG_TAG = "RenderEmbeddedWidgetClient";
    public final String userId;
    public final IRenderView renderView;
    /**
     * Not final because parsing may fail. In that case it keeps its default of 0, and that 0 is
     * then used for the view lookup and for both callback calls.
     */
    public int streamType;

    public RenderEmbeddedWidgetClient(String tagName, Map<String, String> params, IEmbeddedWidget iEmbeddedWidget) {
        Logger.i(LOG_TAG, "RenderEmbeddedWidgetClient", "tagName = " + tagName + ", attributes = " + params.toString());
        userId = params.get("userid");
        try {
            // A missing attribute gives null, and Integer.parseInt(null) also throws
            // NumberFormatException, so a missing value and a non-numeric value both end in the
            // catch.
            streamType = Integer.parseInt(params.get("streamtype"));
        } catch (NumberFormatException e) {
            Logger.e(LOG_TAG, "RenderEmbeddedWidgetClient", "render checkpoint", -1, e.toString());
        }
        Logger.i(LOG_TAG, "RenderEmbeddedWidgetClient", this.toString() + ", userId = " + userId);
        // Runs after streamType is settled, so the view is looked up with the same key that
        // registerRenderCallback and unregisterRenderCallback later pass.
        this.renderView = (IRenderView) TCICManager.getInstance().getUiManager().getOrCreateVideoView(userId, streamType);
    }

    public final void registerRenderCallback() {
        TCICManager.getInstance().onAddRenderCallback(userId, streamType);
    }

    public final void unregisterRenderCallback() {
        TCICManager.getInstance().onRemoveRenderCallback(userId, streamType);
    }

    @Override
    public void onActive() {
        Logger.i(LOG_TAG, "onActive, userId = " + userId);
        registerRenderCallback();
    }

    @Override
    public void onDeactive() {
        Logger.i(LOG_TAG, "onDeactive, userId = " + userId);
    }

    @Override
    public void onDestroy() {
        Logger.i(LOG_TAG, "onDestroy, userId = " + userId + ", streamType = " + streamType);
        renderView.destroy();
        unregisterRenderCallback();
    }

    @Override
    public void onRectChanged(Rect rect) {
        // Each side is multiplied by the display density and truncated to int, so a rect 120 wide
        // at density 2.75 gives 330 pixels.
        int width = (int) ((rect.right - rect.left) * TCICInitProvider.context.getResources().getDisplayMetrics().density);
        int height = (int) ((rect.bottom - rect.top) * TCICInitProvider.context.getResources().getDisplayMetrics().density);
        renderView.surfaceSizeChange(width, height);
    }

    @Override
    public void onRequestRedraw() {
        Logger.i(LOG_TAG, "onRequestRedraw, userId = " + userId);
    }

    @Override
    public void onSurfaceCreated(Surface surface) {
        Logger.i(LOG_TAG, "onSurfaceCreated: ", "render checkpoint [2]:" + userId);
        renderView.setSurface(surface);
        registerRenderCallback();
    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        Logger.i(LOG_TAG, "onSurfaceDestroyed, userId = " + userId);
        renderView.destroy();
        unregisterRenderCallback();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true reports every touch as consumed, and nothing else is done with the event.
        return true;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public String toString() {
        return "RenderEmbeddedWidgetClient{" +
                "userId='" + userId + '\'' +
                ", streamType=" + streamType +
                '}';
    }
}
