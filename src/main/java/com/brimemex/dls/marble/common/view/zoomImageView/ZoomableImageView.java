package com.brimemex.dls.marble.common.view.zoomImageView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows a bitmap through a matrix the user can pinch-zoom and drag. The base
 * matrix fits the bitmap into a target rect (the view, or the rect computeCropRect gives; in crop
 * mode the bitmap covers it, otherwise it fits inside it); the user's zoom and pan are kept apart
 * so resetZoom can drop them. Subclasses align the image after gestures through scheduleAlign and
 * alignToCropRect.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    protected Bitmap bitmapDisplayed;
    /** The bitmap covers the target rect instead of fitting inside it. */
    protected boolean cropMode;
    /** The user has zoomed since the last reset. */
    protected boolean scaled;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public Bitmap getImageBitmap() {
        return bitmapDisplayed;
    }

    /** The base fit followed by the user's zoom and pan. */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    protected float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** Pans by dx, dy over durationMs milliseconds. */
    public void smoothPanBy(final float dx, final float dy, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) durationMs);
        final float[] done = {0f};
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            float step = fraction - done[0];
            done[0] = fraction;
            panBy(dx * step, dy * step);
        });
        animator.start();
    }

    protected void zoomBy(float factor, float focusX, float focusY) {
        float current = getValue(suppMatrix, Matrix.MSCALE_X);
        float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
        float applied = target / current;
        suppMatrix.postScale(applied, applied, focusX, focusY);
        scaled = true;
        setImageMatrix(getImageViewMatrix());
    }

    /** Drops the user's zoom and pan. */
    public void resetZoom() {
        suppMatrix.reset();
        scaled = false;
        setImageMatrix(getImageViewMatrix());
        scheduleAlign();
    }

    /** Shows bitmap fitted to rect, or to the view when rect is null. */
    public void setImageBitmapInRect(Bitmap bitmap, Rect rect) {
        bitmapDisplayed = bitmap;
        super.setImageBitmap(bitmap);
        suppMatrix.reset();
        scaled = false;
        fitBaseMatrix(rect);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmapInRect(bitmap, null);
    }

    private void fitBaseMatrix(Rect rect) {
        baseMatrix.reset();
        if (bitmapDisplayed == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF target = rect != null ? new RectF(rect) : new RectF(0, 0, getWidth(), getHeight());
        float sx = target.width() / bitmapDisplayed.getWidth();
        float sy = target.height() / bitmapDisplayed.getHeight();
        float scale = cropMode ? Math.max(sx, sy) : Math.min(sx, sy);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(target.centerX() - bitmapDisplayed.getWidth() * scale / 2f,
                target.centerY() - bitmapDisplayed.getHeight() * scale / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmapDisplayed != null) {
            fitBaseMatrix(computeCropRect());
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapDisplayed == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** The rect the image is fitted to; null means the whole view. */
    public Rect computeCropRect() {
        return null;
    }

    /** Moves the image back inside the target rect on the given axes. */
    public void alignToCropRect(boolean vertical, boolean horizontal, boolean animate) {
    }

    public void scheduleAlign() {
        post(() -> alignToCropRect(true, true, true));
    }
}
