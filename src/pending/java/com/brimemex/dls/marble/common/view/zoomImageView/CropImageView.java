/*
 * Shows an image that the user drags and zooms behind a darkened mask with a circular window, and
 * exports the region under that window. onLayout derives cropRect from the view size and the
 * aspectWidth/aspectHeight ratio, and onDraw paints the mask around it. Finger-up and snapToCrop
 * call checkCropBounds so the image keeps covering the window. getCroppedBitmap maps cropRect back
 * into bitmap pixels through the image matrix, and getCroppedImage and saveCroppedToFile encode
 * that result as JPEG bytes or a PNG file.
 */
package com.brimemex.dls.marble.common.view.zoomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import app.core.common.ui.view.widget.zoom.ImageViewBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageView extends ImageViewBase {
    /**
     * Target ratio components. aspectWidth also sets the output pixel width in getCroppedBitmap,
     * and both must be positive for computeCropRect to produce a window.
     */
    public int aspectWidth;
    public int aspectHeight;
    public Paint maskPaint;
    public Paint borderPaint;
    public Path cropPath = new Path();
    /**
     * Crop window in view coordinates. It is null until a layout change computes it, and stays
     * null when the aspect is unset; the methods below then fall back to no cropping or no
     * snapping.
     */
    public Rect cropRect;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Inverts the image matrix: a view x maps to a bitmap x as (x - translate) / scale, and the
     * horizontal scale is used for both axes. For example, cropRect.left 100 with MTRANS_X 40 and
     * scale 2 gives cropX 30. Returns the displayed bitmap itself when there is no crop window,
     * and null when there is no bitmap or createBitmap throws.
     */
    private Bitmap getCroppedBitmap() {
        Bitmap b = getImageBitmap();
        if (b == null) {
            return null;
        }

        if (cropRect == null) {
            return b;
        }

        Matrix m = getImageViewMatrix();
        final float translateX = getMatrixValue(m, Matrix.MTRANS_X);
        final float translateY = getMatrixValue(m, Matrix.MTRANS_Y);
        final float scaleX = getMatrixValue(m, Matrix.MSCALE_X);
        int cropX = (int) ((cropRect.left - translateX) / scaleX);
        int cropY = (int) ((cropRect.top - translateY) / scaleX);
        int cropTargetWidth = (int) (cropRect.width() / scaleX);
        int cropTargetHeight = (int) (cropRect.height() / scaleX);

        // Clamps the region to the bitmap so createBitmap gets a start inside it and a size that
        // doesn't run past its right or bottom edge.
        if (cropX < 0) {
            cropX = 0;
        }
        if (cropY < 0) {
            cropY = 0;
        }
        if (cropTargetWidth > b.getWidth() - cropX) {
            cropTargetWidth = b.getWidth() - cropX;
        }
        if (cropTargetHeight > b.getHeight() - cropY) {
            cropTargetHeight = b.getHeight() - cropY;
        }

        int outWidth;
        int outHeight;
        float aspect = (float) this.aspectHeight / (float) this.aspectWidth;
        float currentAspect = (float) cropTargetHeight / (float) cropTargetWidth;

        // Trims the longer side to the target ratio. With a 1:1 target and a 300x400 region,
        // aspect 1 is below 1.33, so the width is kept and the output is 300x300.
        if (aspect < currentAspect) {
            outWidth = cropTargetWidth;
            outHeight = (int) ((float) outWidth * aspect);
        } else {
            outHeight = cropTargetHeight;
            outWidth = (int) ((float) outHeight / aspect);
        }

        Matrix scaler = new Matrix();
        // Scales the region so its width becomes aspectWidth pixels: aspectWidth 600 over outWidth
        // 300 gives a factor of 2 and a 600x600 bitmap.
        float scaleOutput = (float) this.aspectWidth / (float) outWidth;
        scaler.setScale(scaleOutput, scaleOutput);

        try {
            return Bitmap.createBitmap(b, cropX, cropY, outWidth, outHeight, scaler, false);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void moveIntoCropBounds(boolean moveVert, boolean moveHoriz, boolean animated) {
        if (imageBitmap == null) {
            return;
        }

        if (cropRect == null) {
            invalidate();
            return;
        }

        final Matrix m = getImageViewMatrix();
        float moveX = 0, moveY = 0;
        float[] topLeft;
        float[] bottomRight;

        topLeft = new float[]{0, 0};
        bottomRight = new float[]{imageBitmap.getWidth(), imageBitmap.getHeight()};

        m.mapPoints(topLeft);
        m.mapPoints(bottomRight);

        if (moveVert) {
            if (topLeft[1] > cropRect.bottom) {
                moveY = cropRect.bottom - topLeft[1];
            } else if (bottomRight[1] < cropRect.top) {
                moveY = cropRect.top - bottomRight[1];
            }
        }

        if (moveHoriz) {
            if (topLeft[0] > cropRect.right) {
                moveX = cropRect.right - topLeft[0];
            } else if (bottomRight[0] < cropRect.left) {
                moveX = cropRect.left - bottomRight[0];
            }
        }
        translateBy(moveX, moveY);

        if (animated) {
            // The matrix has already moved, so the animation runs from the old position (minus the
            // move) back to zero over 250 ms, giving a visible slide.
            TranslateAnimation t = new TranslateAnimation(-moveX, 0, -moveY, 0);
            t.setStartTime(SystemClock.uptimeMillis());
            t.setDuration(250);

            setAnimation(t);
        }

        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public void snapToCrop() {
        checkCropBounds(true);
    }

    /**
     * Encodes the crop as JPEG at quality 75. The temporary crop is recycled after encoding, but
     * not when it is the displayed bitmap returned for a missing crop window.
     */
    public byte[] getCroppedImage() {
        Bitmap b = getCroppedBitmap();

        if (b == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        if (b != imageBitmap) {
            b.recycle();
        }
        byte[] buffer = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buffer;
    }

    /**
     * Centres a window of the target ratio, inset 50 px on its constrained side. For a 1080x1920
     * view and a 1:1 target, 1 < 1.78, so the width is inset to 980 and the top offset is (1920 -
     * 980) / 2 = 470, giving (50, 470, 1030, 1450). Integer division rounds the derived side down.
     */
    @Override
    public Rect computeCropRect() {
        if (aspectWidth <= 0 || aspectHeight <= 0) {
            return null;
        }
        int th = getHeight();
        int tw = getWidth();
        float aspectTarget = (float) aspectHeight / (float) aspectWidth;

        Rect crop;
        float aspectCanvas = (float)th / (float)tw;
        if (aspectTarget < aspectCanvas) {
            // image wider than canvas
            int cropOffset = 50;
            tw = tw - 2 * cropOffset;
            int offset = (th - (tw * aspectHeight / aspectWidth)) / 2;
            crop = new Rect(cropOffset, offset, tw + cropOffset, tw * aspectHeight / aspectWidth + offset);
        } else {
            // image taller than canvas
            int cropOffset = 50;
            th = th - 2 * cropOffset;
            int offset = (tw - (th * aspectWidth / aspectHeight)) / 2;
            crop = new Rect(offset, cropOffset, th * aspectWidth / aspectHeight + offset, th + cropOffset);
        }
        return crop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Even-odd fill turns the circle, sized from the window's width, into a hole in the
        // full-view rectangle. The 60% black mask then darkens only outside the circle, and the
        // stroke paint outlines both the circle and the view edges.
        if (cropRect != null) {
            cropPath.rewind();
            cropPath.setFillType(Path.FillType.EVEN_ODD);
            cropPath.addCircle((cropRect.left + cropRect.right) * 0.5f,
                    (cropRect.top + cropRect.bottom) * 0.5f,
                    (cropRect.right - cropRect.left) * 0.5f,
                    Path.Direction.CW);
            cropPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            canvas.drawPath(cropPath, borderPaint);

            canvas.drawPath(cropPath, maskPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top,
                         int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The window depends only on the view size, so it is recomputed only when the layout
        // bounds change.
        if (changed) {
            cropRect = computeCropRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean ret = super.onTouchEvent(motionEvent);
        if (imageBitmap == null) {
            return ret;
        }
        switch (motionEvent.getAction()) {
            // getAction is not masked here, so this matches only the primary pointer's up. While a
            // fling animation is pending, the image is only checked, and finishCropAnimation runs
            // if the image has left the window. Otherwise the image is snapped back with
            // animation.
            case (MotionEvent.ACTION_UP):
                if (pending) {
                    boolean cropOK = checkCropBounds(false);
                    if (cropOK) {
                        finishCropAnimation();
                    }
                } else {
                    checkCropBounds(true);
                }
        }
        return ret;
    }

    /**
     * Requires the image to cover the whole window. An image edge inside the window is moved to
     * the window edge: a left edge at 80 with window left 50 gives mvX -30. Returns whether any
     * move was needed. Only with animate set does it start a 200 ms translation, so false just
     * reports.
     */
    public boolean checkCropBounds(boolean animate) {
        if (imageBitmap == null || cropRect == null) {
            return false;
        }

        Matrix m = getImageViewMatrix();
        float[] topLeft, bottomRight;
        float mvX = 0, mvY = 0;
        boolean mvd = false;

        topLeft = new float[]{0, 0};
        bottomRight = new float[]{imageBitmap.getWidth(), imageBitmap.getHeight()};
        m.mapPoints(topLeft);
        m.mapPoints(bottomRight);

        if (topLeft[0] > cropRect.left) {
            mvX = cropRect.left - topLeft[0];
            mvd = true;
        } else if (bottomRight[0] < cropRect.right) {
            mvX = cropRect.right - bottomRight[0];
            mvd = true;
        }

        if (topLeft[1] > cropRect.top) {
            mvY = cropRect.top - topLeft[1];
            mvd = true;
        } else if (bottomRight[1] < cropRect.bottom) {
            mvY = cropRect.bottom - bottomRight[1];
            mvd = true;
        }

        if (animate && mvd) {
            animateTranslate(mvX, mvY, 200);
        }

        return mvd;
    }

    public void initPaints() {
        maskPaint = new Paint();
        // Alpha 153 of 255 makes the mask 60% opaque black.
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.rgb(153, 153, 153));

        Rect bounds = new Rect();
        overlayEnabled = true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Passes the current crop window to the base class; that window is null before the first
        // layout change.
        super.setBitmapInternal(bitmap, cropRect);
    }

    /**
     * Writes the crop as PNG, a format that ignores the quality argument. Returns true only if
     * encoding succeeded and the file exists afterwards. A null crop or a stream error ends in the
     * catch and returns false.
     */
    public boolean saveCroppedToFile(String filePath) {
        FileOutputStream out = null;
        boolean compressed = false;
        Bitmap croppedBitmap = getCroppedBitmap();
        boolean needRecycle = croppedBitmap != imageBitmap;
        try {
            out = new FileOutputStream(filePath);
            compressed = croppedBitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
            if (needRecycle) {
                croppedBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File file = new File(filePath);
        return compressed && file.exists();
    }
}
