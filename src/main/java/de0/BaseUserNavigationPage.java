package de0;

import android.graphics.Bitmap;
import android.view.View;

import td0.MeasureHelper;
import ud0.BitmapPool;

/**
 * A view that renders video: its view, a capture of its current frame, its size, and the
 * listeners for its surface and for the video's size.
 */
public interface BaseUserNavigationPage {

    View getRenderView();

    Bitmap captureBitmap();

    int getSizeW();

    int getSizeH();

    void setVideoParamsListener(MeasureHelper.VideoParamsListener listener);

    void setVideoSurfaceListener(BitmapPool listener);

    BitmapPool getVideoSurfaceListener();
}
