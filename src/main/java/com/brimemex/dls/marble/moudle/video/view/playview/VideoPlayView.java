/*
 * A black FrameLayout that hosts a player's render view and links its surface to the shared
 * PlayerManager. attachPlayer creates a ColumnInfo player that adds a render view to this layout.
 * It passes one DefaultSurfaceListener as both the surface listener and the video-parameter
 * listener. That listener reads video size and aspect values from PlayerManager, hands each
 * available surface to PlayerManager, and hands it null when the surface is destroyed. Until
 * attachPlayer has run, captureFrame returns null and setRotation and release do nothing.
 */
package com.brimemex.dls.marble.moudle.video.view.playview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de0.ColumnInfo;

import td0.MeasureHelper;

import ud0.BitmapPool;

import app.video.state.PlayerManager;

public class VideoPlayView extends FrameLayout {
    public ColumnInfo player;
    public DefaultSurfaceListener surfaceListener;


    public VideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setBackgroundColor(Color.BLACK);
        // Created once per view and reused by every attachPlayer call, so the surface it last
        // stored survives re-attaching.
        surfaceListener = new DefaultSurfaceListener();
    }

    public void attachPlayer() {
        player = new ColumnInfo();
        // The rotation is read from PlayerManager only at attach time; later changes must go
        // through setRotation.
        player.addTo(getContext(), this, PlayerManager.getInstance().getVideoRotation(),surfaceListener,surfaceListener);
    }

    public void clearViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    public Bitmap captureFrame() {
        if (player != null) {
            return player.captureFrame();
        }
        return null;
    }

    /**
     * Rotates the render view, not this layout; this overloads View.setRotation(float) with an int
     * parameter, so a call passing a float still rotates the whole layout.
     */
    public void setRotation(int rotation) {
        if (player != null) {
            player.getRenderView().setRotation(rotation);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }


    public class DefaultSurfaceListener implements BitmapPool, MeasureHelper.VideoParamsListener {
        public Surface surface;


        /**
         * Stores the surface, runs onReady when asked, then registers the surface with
         * PlayerManager for this view, so onReady always runs before registration.
         */
        public void setSurface(Surface surface, boolean notifyIfReady) {
            this.surface = surface;
            if (notifyIfReady) {
                onReady();
            }
            PlayerManager.getInstance().setSurface(VideoPlayView.this, surface);
        }

        /**
         * Empty hook, called from setSurface only when notifyIfReady is true.
         */
        public void onReady() {
        }

        @Override
        public int getCurrentVideoHeight() {
            return PlayerManager.getInstance().getVideoHeight();
        }

        @Override
        public int getCurrentVideoWidth() {
            return PlayerManager.getInstance().getVideoWidth();
        }

        @Override
        public int getVideoSarDen() {
            return PlayerManager.getInstance().getVideoSarDen();
        }

        @Override
        public int getVideoSarNum() {
            return PlayerManager.getInstance().getVideoSarNum();
        }


        @Override
        public void onSurfaceAvailable(Surface surface) {
            // notifyIfReady is true only when the player's render view is a TextureView, so
            // onReady is skipped for any other kind of render view.
            setSurface(surface, player.getRenderView() instanceof TextureView);
        }

        @Override
        public boolean onSurfaceDestroyed(Surface surface) {
            // Clears this view's surface in PlayerManager but leaves the stored surface field as
            // it was; RenderTextureView ignores the returned value.
            PlayerManager.getInstance().setSurface(VideoPlayView.this, null);
            return false;
        }

        @Override
        public void onSurfaceUpdated(Surface surface) {
        }

        @Override
        public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        }
    }
}
