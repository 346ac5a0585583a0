/*
 * Stand-in for GPUImage's PixelBuffer (the served one renders into an EGL pbuffer, which only Android devices
 * carry): getBitmap draws its renderer's image with a Canvas into a bitmap of the buffer's size, cropped to fill it
 * (the renderer's CENTER_CROP); the filter's shader is not run. Only what the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class PixelBuffer {

    private final int width;
    private final int height;
    private GPUImageRenderer renderer;
    private Bitmap drawnImage;
    private Bitmap output;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap image = renderer == null ? null : renderer.image;
        if (image == null || width <= 0 || height <= 0) return null;
        if (output == null) output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (image != drawnImage) {
            float scale = Math.max(width / (float) image.getWidth(), height / (float) image.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - image.getWidth() * scale) / 2f, (height - image.getHeight() * scale) / 2f);
            output.eraseColor(0);
            new Canvas(output).drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            drawnImage = image;
        }
        return output;
    }

    public void destroy() {
        renderer = null;
        drawnImage = null;
    }
}
