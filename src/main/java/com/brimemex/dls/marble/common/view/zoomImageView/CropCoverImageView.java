/*
 * Shows an image under a fixed crop window, darkens everything outside the window, draws a cover
 * bitmap stretched over it, and exports the part of the image inside the window as JPEG bytes
 * scaled to outputWidth. The window is built by computeCropRect from the output size and the view
 * size, in setOutputSize and in onLayout. Drawing, touch correction, alignment and cropping all
 * read that one cropRect. While it is null there is no mask, no bounds correction, and
 * getCroppedImage encodes the whole image bitmap. The output size needs to be positive before the
 * window can exist.
 */
package com.brimemex.dls.marble.common.view.zoomImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import com.bratelor.dls.marble.R;


import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CropCoverImageView extends ZoomableImageView {

    /**
     * Together with outputHeight, the pixel width the crop is scaled to. Their ratio sets the
     * window's shape, and a value of zero or less makes computeCropRect return null.
     */
    public int outputWidth;

    public int outputHeight;

    /**
     * Crop window in view coordinates. It is null until a positive output size meets a laid-out
     * view.
     */
    public Rect cropRect;

    public Paint maskPaint;

    public Paint whitePaint;

    public Paint bitmapPaint;

    public Bitmap coverBitmap;

    /**
     * One rect reused for all four mask strips, so onDraw allocates nothing.
     */
    public Rect maskRect;

    public CropCoverImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    /**
     * Maps the window back into bitmap pixels using the matrix translation and x scale, so it
     * assumes equal x and y scale. Example: window left 50, translation 10, scale 2 gives left
     * (50-10)/2 = 20, and a 400 px wide window covers 200 bitmap pixels.
     */
    private Bitmap getCroppedBitmap() {
        int outWidth;
        int outHeight;
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }
        if (this.cropRect == null) {
            return bitmap;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        float translateX = getValue(imageViewMatrix, 2);
        float translateY = getValue(imageViewMatrix, 5);
        float scale = getValue(imageViewMatrix, 0);
        int left = (int) ((((float) this.cropRect.left) - translateX) / scale);
        int top = (int) ((((float) this.cropRect.top) - translateY) / scale);
        int width = (int) (((float) this.cropRect.width()) / scale);
        int height = (int) (((float) this.cropRect.height()) / scale);
        // The clamps keep the region inside the bitmap. If the window lies wholly past the image,
        // width or height ends up zero or negative, and createBitmap fails into the null return
        // below.
        if (left < 0) {
            left = 0;
        }
        if (top < 0) {
            top = 0;
        }
        if (width > bitmap.getWidth() - left) {
            width = bitmap.getWidth() - left;
        }
        if (height > bitmap.getHeight() - top) {
            height = bitmap.getHeight() - top;
        }
        // Trims the region to the output ratio, keeping its top-left corner. Example: output
        // 300x400 (ratio 1.333) with a 200x300 region (1.5) gives 200x266. A 200x200 region
        // instead gives 150x200.
        float ratio = ((float) this.outputHeight) / ((float) this.outputWidth);
        if (ratio < ((float) height) / ((float) width)) {
            outHeight = (int) (ratio * ((float) width));
            outWidth = width;
        } else {
            outWidth = (int) (((float) height) / ratio);
            outHeight = height;
        }
        Matrix matrix = new Matrix();
        // With outWidth 200 and outputWidth 300 the scale is 1.5, so 200x266 comes out as about
        // 300x400.
        float outputScale = ((float) this.outputWidth) / ((float) outWidth);
        matrix.setScale(outputScale, outputScale);
        try {
            return Bitmap.createBitmap(bitmap, left, top, outWidth, outHeight, matrix, false);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pans only on an axis where the image lies entirely beyond the window, moving it until its
     * near edge meets the far window edge. Example: image top at 900 and window bottom at 800
     * gives dy = -100. panBy moves the image at once, and the TranslateAnimation from (-dx, -dy)
     * back to zero makes the move look like a 250 ms slide.
     */
    @Override // ZoomableImageView
    public void alignToCropRect(boolean vertical, boolean horizontal, boolean animate) {
        if (bitmapDisplayed != null) {
            if (this.cropRect == null) {
                invalidate();
                return;
            }
            Matrix imageViewMatrix = getImageViewMatrix();
            float[] topLeft = {0.0f, 0.0f};
            float[] bottomRight = {(float) bitmapDisplayed.getWidth(), (float) bitmapDisplayed.getHeight()};
            imageViewMatrix.mapPoints(topLeft);
            imageViewMatrix.mapPoints(bottomRight);
            float dx = 0.0f;
            float dy = vertical ? topLeft[1] > ((float) this.cropRect.bottom) ? ((float) this.cropRect.bottom) - topLeft[1] : bottomRight[1] < ((float) this.cropRect.top) ? ((float) this.cropRect.top) - bottomRight[1] : 0.0f : 0.0f;
            if (horizontal) {
                if (topLeft[0] > ((float) this.cropRect.right)) {
                    dx = ((float) this.cropRect.right) - topLeft[0];
                } else if (bottomRight[0] < ((float) this.cropRect.left)) {
                    dx = ((float) this.cropRect.left) - bottomRight[0];
                }
            }
            panBy(dx, dy);
            if (animate) {
                TranslateAnimation translateAnimation = new TranslateAnimation(-dx, 0.0f, -dy, 0.0f);
                translateAnimation.setStartTime(SystemClock.uptimeMillis());
                translateAnimation.setDuration(250);
                setAnimation(translateAnimation);
            }
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Alignment is handled by the animated bounds correction rather than alignToCropRect.
     */
    @Override // ZoomableImageView
    public void scheduleAlign() {
        correctBounds(true);
    }

    /**
     * Returns null when there is no bitmap or the crop fails. The cropped copy is recycled once
     * encoded, but never when it is the displayed bitmap, because the view still draws that one.
     */
    @SuppressLint({"WrongThread"})
    public byte[] getCroppedImage() {
        Bitmap croppedBitmap = getCroppedBitmap();
        if (croppedBitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        if (croppedBitmap != bitmapDisplayed) {
            croppedBitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Fits the window inside a 50 px margin, using the side that binds first. Example: a 1080x1920
     * view with output 300x400 is width-limited: 980 wide, 980*400/300 = 1306 high, top
     * (1920-1306)/2 = 307, giving Rect(50, 307, 1030, 1613).
     */
    @Override // ZoomableImageView
    public Rect computeCropRect() {
        int targetHeight = this.outputHeight;
        int targetWidth = this.outputWidth;
        if (targetHeight <= 0 || targetWidth <= 0) {
            return null;
        }
        int width = getWidth();
        int height = getHeight();
        int innerWidth = width - 100;
        if (((float) targetHeight) / ((float) targetWidth) < ((float) height) / ((float) width)) {
            int rectHeight = (innerWidth * targetHeight) / targetWidth;
            int offsetY = (height - rectHeight) / 2;
            return new Rect(50, offsetY, innerWidth + 50, offsetY + rectHeight);
        }
        int innerHeight = height - 100;
        int rectWidth = (innerHeight * targetWidth) / targetHeight;
        int offsetX = (width - rectWidth) / 2;
        return new Rect(offsetX, 50, offsetX + rectWidth, innerHeight + 50);
    }

    /** Shapes the crop window to width by height; it is rebuilt at once when the view is laid out. */
    public void setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        // A view with no size cannot hold a window, so building it is left to onLayout, which
        // rebuilds only when the bounds change.
        if (getWidth() > 0 && getHeight() > 0) {
            this.cropRect = computeCropRect();
            invalidate();
        }
    }

    /**
     * The mask is black at alpha 153 of 255. Flag 1 is Paint.ANTI_ALIAS_FLAG, and filtering
     * smooths the cover as it is stretched to the window.
     */
    public void initPaints() {
        this.maskPaint = new Paint();
        this.maskPaint.setColor(Color.argb(153, 0, 0, 0));
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.maskPaint.setAntiAlias(true);
        this.whitePaint = new Paint();
        this.whitePaint.setAntiAlias(true);
        this.whitePaint.setStyle(Paint.Style.FILL);
        this.whitePaint.setColor(getResources().getColor(R.color.white));
        this.bitmapPaint = new Paint(1);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        this.coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_cover_image_bg);
        this.maskRect = new Rect();
        this.cropMode = true;
    }

    /**
     * Runs after the image is drawn so the mask and cover sit on top. The four strips (full-width
     * top, left, right, full-width bottom) do not overlap, so the mask alpha never doubles. A null
     * source rect stretches the whole cover bitmap into the window.
     */
    @Override // ZoomableImageView
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.cropRect != null) {
            this.maskRect.set(0, 0, getRight(), this.cropRect.top);
            canvas.drawRect(this.maskRect, this.maskPaint);
            Rect rect = this.maskRect;
            Rect rect2 = this.cropRect;
            rect.set(0, rect2.top, rect2.left, rect2.bottom);
            canvas.drawRect(this.maskRect, this.maskPaint);
            Rect rect3 = this.maskRect;
            Rect rect4 = this.cropRect;
            rect3.set(rect4.right, rect4.top, getRight(), this.cropRect.bottom);
            canvas.drawRect(this.maskRect, this.maskPaint);
            this.maskRect.set(0, this.cropRect.bottom, getRight(), getBottom());
            canvas.drawRect(this.maskRect, this.maskPaint);
            canvas.drawBitmap(this.coverBitmap, (Rect) null, this.cropRect, this.bitmapPaint);
        }
    }

    /**
     * Rebuilds only the window. The image matrix is left as it is.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.cropRect = computeCropRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The base class handles the gesture first, so the bounds checks below see the matrix
        // after this event.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // After a zoom, an image that left the window resets the zoom. Otherwise the image is eased
        // back over the window.
        if (bitmapDisplayed != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (this.scaled) {
                if (correctBounds(false)) {
                    resetZoom();
                }
            } else {
                correctBounds(true);
            }
        }
        return onTouchEvent;
    }

    /**
     * Returns true when an image edge lies inside the window, leaving an empty area there. When
     * animate is set, it pans over 200 by the amount that closes the gap. Example: image left at
     * 80 and window left at 50 gives dx = -30. Left is tested before right and top before bottom,
     * so an image smaller than the window is pulled to the window's left and top edges.
     */
    public boolean correctBounds(boolean animate) {
        Bitmap bitmap = bitmapDisplayed;
        if (bitmap == null || this.cropRect == null) {
            return false;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        float[] topLeft = {0.0f, 0.0f};
        float[] bottomRight = {(float) bitmap.getWidth(), (float) bitmapDisplayed.getHeight()};
        imageViewMatrix.mapPoints(topLeft);
        imageViewMatrix.mapPoints(bottomRight);
        float dy = 0.0f;
        boolean outOfBounds = false;
        float dx = topLeft[0] > ((float) this.cropRect.left) ? ((float) this.cropRect.left) - topLeft[0] : bottomRight[0] < ((float) this.cropRect.right) ? ((float) this.cropRect.right) - bottomRight[0] : 0.0f;
        if (topLeft[1] > ((float) this.cropRect.top)) {
            dy = ((float) this.cropRect.top) - topLeft[1];
        } else if (bottomRight[1] < ((float) this.cropRect.bottom)) {
            dy = ((float) this.cropRect.bottom) - bottomRight[1];
        }
        if (dx != 0.0f || dy != 0.0f) {
            outOfBounds = true;
        }
        if (animate && outOfBounds) {
            smoothPanBy(dx, dy, 200.0f);
        }
        return outOfBounds;
    }

    /**
     * Places the new bitmap against the current window, which is null before layout.
     */
    @Override // ZoomableImageView
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmapInRect(bitmap, this.cropRect);
    }
}
