package de0;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brimemex.dls.marble.moudle.video.view.playview.RenderTextureView;

import td0.MeasureHelper;
import ud0.BitmapPool;

/**
 * Holds the render view a player draws into: adds it to its container and gives its view, its
 * current frame and its release.
 */
public class ColumnInfo {
    private BaseUserNavigationPage renderView;

    /** Replaces whatever the parent holds with a new render view. */
    public void addTo(Context context, ViewGroup parent, int rotation, BitmapPool surfaceListener,
                      MeasureHelper.VideoParamsListener paramsListener) {
        renderView = RenderTextureView.addTo(context, parent, rotation, surfaceListener, paramsListener);
    }

    /** Null before addTo. */
    public View getRenderView() {
        return renderView != null ? renderView.getRenderView() : null;
    }

    /** Null before addTo. */
    public Bitmap captureFrame() {
        return renderView != null ? renderView.captureBitmap() : null;
    }

    /** Lets go of the render view's surface. */
    public void release() {
        if (renderView instanceof RenderTextureView && ((RenderTextureView) renderView).surface != null) {
            ((RenderTextureView) renderView).surface.release();
        }
    }

    /** Adds the render view filling the parent, centred in a FrameLayout. */
    public static void addView(ViewGroup parent, View renderView) {
        if (parent instanceof FrameLayout) {
            parent.addView(renderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else {
            parent.addView(renderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
