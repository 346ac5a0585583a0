/*
 * Stand-in for GPUImage's GPUImageRenderer (no OpenGL ES here): it keeps the image, which PixelBuffer draws cropped
 * to fill (CENTER_CROP, the scale type the app asks); the filter is not run. Only what the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageRenderer {

    Bitmap image;

    public GPUImageRenderer(GPUImageFilter filter) {
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = bitmap;
    }

    public void deleteImage() {
        image = null;
    }
}
