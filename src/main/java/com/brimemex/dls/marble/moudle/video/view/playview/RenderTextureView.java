/*
 * Shows decoded video in a TextureView and passes its surface lifecycle on to a BitmapPool
 * listener. Setting that listener registers the view as its own SurfaceTextureListener. Each new
 * SurfaceTexture is wrapped in one Surface, which is then handed to the availability, size-change,
 * update and destroy callbacks. Sizing goes through a MeasureHelper, built in both constructors,
 * that gets this view both as the view and as its VideoParamsListener. The video size and aspect
 * values it asks for come from an outer VideoParamsListener, or are 0 when none is set. addTo
 * clears the parent, wires both listeners and the rotation, then attaches the view.
 */
package com.brimemex.dls.marble.moudle.video.view.playview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import de0.BaseUserNavigationPage;
import de0.ColumnInfo;

import td0.MeasureHelper;

import ud0.BitmapPool;

public class RenderTextureView extends TextureView implements BaseUserNavigationPage, TextureView.SurfaceTextureListener, MeasureHelper.VideoParamsListener {
    /**
     * Created in onSurfaceTextureAvailable and reused by every later callback, so the listener
     * always sees the same Surface object until a new texture arrives.
     */
    public Surface surface;
    public MeasureHelper.VideoParamsListener videoParamsListener;
    public BitmapPool videoSurfaceListener;
    public MeasureHelper measureHelper;

    public RenderTextureView(Context context) {
        super(context);
        initMeasureHelper();
    }

    public RenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMeasureHelper();
    }

    public static RenderTextureView addTo(Context context, ViewGroup parent, int rotation, BitmapPool videoSurfaceListener, MeasureHelper.VideoParamsListener videoParamsListener) {
        Log.d("player_debug", "addTextureView");
        // Removes every existing child first, so repeated calls replace the previous render view
        // instead of stacking views in the parent.
        if (parent.getChildCount() > 0) {
            Log.d("player_debug", "addTextureView -removeall");
            parent.removeAllViews();
        }
        RenderTextureView renderView = new RenderTextureView(context);
        // Setting the surface listener also registers this view as its own SurfaceTextureListener;
        // without this call no texture callbacks reach the BitmapPool.
        renderView.setVideoSurfaceListener(videoSurfaceListener);
        renderView.setVideoParamsListener(videoParamsListener);
        // Rotation is set before the view is attached, and onMeasure reads getRotation(), so the
        // first measure pass already uses it.
        renderView.setRotation(rotation);
        ColumnInfo.addView(parent, renderView);
        return renderView;
    }



    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public Bitmap captureBitmap() {
        // Allocates a bitmap the size of the laid-out view, e.g. a 1080x608 view gives a 1080x608
        // RGB_565 bitmap, and has TextureView copy the current frame into it; before layout both
        // sizes are 0, which Bitmap.createBitmap rejects.
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.RGB_565));
    }

    public final void initMeasureHelper() {
        // Passing this twice makes the view both the measured view and the source of video
        // parameters, which it in turn takes from videoParamsListener.
        measureHelper = new MeasureHelper(this, this);
    }


    @Override
    public void setVideoParamsListener(MeasureHelper.VideoParamsListener listener) {
        videoParamsListener = listener;
    }

    @Override
    public int getCurrentVideoHeight() {
        // Returns 0 when no listener is set, so a measure pass before setVideoParamsListener sees
        // a zero-sized video; the width and aspect getters below follow the same rule.
        return videoParamsListener != null ? videoParamsListener.getCurrentVideoHeight() : 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return videoParamsListener != null ? videoParamsListener.getCurrentVideoWidth() : 0;
    }

    @Override
    public int getSizeW() {
        // Reports the laid-out size, which stays 0 until the first layout pass.
        return getWidth();
    }

    @Override
    public int getSizeH() {
        return getHeight();
    }

    @Override
    public int getVideoSarDen() {
        return videoParamsListener != null ? videoParamsListener.getVideoSarDen() : 0;
    }

    @Override
    public int getVideoSarNum() {
        return videoParamsListener != null ? videoParamsListener.getVideoSarNum() : 0;
    }

    @Override
    public void setVideoSurfaceListener(BitmapPool bitmapPool) {
        setSurfaceTextureListener(this);
        videoSurfaceListener = bitmapPool;
    }

    @Override
    public BitmapPool getVideoSurfaceListener() {
        return videoSurfaceListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //处理好了视频宽高的自适应
        measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) getRotation());
        // The helper's result replaces the TextureView default measurement; rotation is passed
        // truncated to whole degrees, e.g. 90.5f becomes 90.
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("player_debug", "onSurfaceTextureAvailable:" + surfaceTexture);
        // A fresh Surface wraps each newly available texture and is stored before the listener is
        // told, so later size, update and destroy callbacks pass this same object.
        surface = new Surface(surfaceTexture);
        if (videoSurfaceListener != null) {
            videoSurfaceListener.onSurfaceAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        if (videoSurfaceListener != null) {
            videoSurfaceListener.onSurfaceSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d("player_debug", "onSurfaceTextureDestroyed:" + surfaceTexture);
        if (videoSurfaceListener != null) {
            videoSurfaceListener.onSurfaceDestroyed(surface);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (videoSurfaceListener != null) {
            // Runs for each new frame drawn into the texture, so any listener work here happens
            // once per frame.
            videoSurfaceListener.onSurfaceUpdated(surface);
        }
    }


}
