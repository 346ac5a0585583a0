package com.bratelor.dls.marble.baseui.view.zoomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

/**
 * 可缩放、拖动的图片视图。图片按基础矩阵（适配视图，或铺满选区）放置，
 * 用户的缩放和拖动记在另一个矩阵里，两者相乘后绘制。
 */
public class BaseZoomableImageView extends View {
    /** 显示的图片 */
    public Bitmap basemapLayer;
    /** 手势回调 */
    public ImageGestureListener mapView;
    /** 所在的ViewPager，拖动放大的图时禁止它拦截 */
    public ViewPager timeMapModel;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    private float defaultScale = 1f;
    private float maxScale = 1f;
    /** 宽为0时暂存的设图操作，布局后执行 */
    private Runnable pendingLayout;
    private Runnable scrollRunnable;
    private Runnable zoomRunnable;
    private boolean animating;

    public BaseZoomableImageView(Context context) {
        super(context);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getImageBitmap() {
        return basemapLayer;
    }

    /** 基础矩阵乘以用户矩阵 */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        return displayMatrix;
    }

    public float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    public void mapPoints(Matrix matrix, float[] points) {
        matrix.mapPoints(points);
    }

    /** 设置绘制用的矩阵，有变化才重绘 */
    public void setImageMatrix(Matrix matrix) {
        if (!drawMatrix.equals(matrix)) {
            drawMatrix.set(matrix);
            invalidate();
        }
    }

    /** 图片整体适配视图并居中，小图放大到充满 */
    public void setImageBitmap(final Bitmap bitmap) {
        if (getWidth() <= 0) {
            pendingLayout = () -> setImageBitmap(bitmap);
            return;
        }
        stopAnimation();
        basemapLayer = bitmap;
        baseMatrix.reset();
        userMatrix.reset();
        defaultScale = 1f;
        if (bitmap != null) {
            float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float scale = Math.min(fit, 1f);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                    (getHeight() - bitmap.getHeight() * scale) / 2f);
            defaultScale = Math.max(fit, 1f);
        }
        updateMaxScale();
        setImageMatrix(getImageViewMatrix());
        if (bitmap != null) {
            zoomToCenter(defaultScale);
        }
    }

    /**
     * 图片按比例铺满选区并在视图中居中；选区为空时同{@link #setImageBitmap(Bitmap)}的适配。
     * 宽为0时等布局后用{@link #computeSelectionRect()}的选区再设。
     */
    public void setBitmap(final Bitmap bitmap, Rect selection) {
        if (getWidth() <= 0) {
            pendingLayout = () -> setBitmap(bitmap, computeSelectionRect());
            return;
        }
        if (selection == null || bitmap == null) {
            setImageBitmap(bitmap);
            return;
        }
        stopAnimation();
        basemapLayer = bitmap;
        baseMatrix.reset();
        userMatrix.reset();
        float scale = Math.max((float) selection.width() / bitmap.getWidth(), (float) selection.height() / bitmap.getHeight());
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        defaultScale = 1f;
        updateMaxScale();
        setImageMatrix(getImageViewMatrix());
    }

    /** 最大放大倍数：默认倍数的4倍，且至少能放到原图1像素占2个屏幕像素 */
    private void updateMaxScale() {
        float base = getMatrixValue(baseMatrix, Matrix.MSCALE_X);
        maxScale = basemapLayer == null ? 1f : Math.max(defaultScale * 4f, 2f / base);
    }

    /** 选区，子类给出；null 表示没有选区 */
    public Rect computeSelectionRect() {
        return null;
    }

    /** 动画滚动结束、图片停稳时调用 */
    public void onImageLaidOut() {
    }

    /** 当前（用户）缩放倍数，没有图时为1 */
    public float getScale() {
        return basemapLayer == null ? 1f : getMatrixValue(userMatrix, Matrix.MSCALE_X);
    }

    public float getDefaultScale() {
        return defaultScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxScale) {
            scale = maxScale;
        }
        float delta = scale / getScale();
        userMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        fitToSelection(true, true, false);
    }

    public void zoomToCenter(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** 在durationMs内线性缩放到scale */
    public void zoomToAnimated(final float scale, final float centerX, final float centerY, final float durationMs) {
        removeCallbacks(zoomRunnable);
        final float startScale = getScale();
        final long startTime = SystemClock.uptimeMillis();
        zoomRunnable = new Runnable() {
            @Override
            public void run() {
                float t = Math.min(durationMs, SystemClock.uptimeMillis() - startTime);
                zoomTo(startScale + (scale - startScale) * t / durationMs, centerX, centerY);
                if (t < durationMs) {
                    post(this);
                }
            }
        };
        post(zoomRunnable);
    }

    public void panBy(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** 在durationMs内减速平移(dx, dy)，结束时调用{@link #onImageLaidOut()}；不足1像素时立即平移 */
    public void scrollByAnimated(final float dx, final float dy, final float durationMs) {
        removeCallbacks(scrollRunnable);
        if (Math.abs(dx) < 1 && Math.abs(dy) < 1) {
            // 不足1像素直接平移，不再回调，免得onImageLaidOut里的微调反复触发
            animating = false;
            panBy(dx, dy);
            fitToSelection(true, true, false);
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        scrollRunnable = new Runnable() {
            float doneX = 0;
            float doneY = 0;

            @Override
            public void run() {
                float t = Math.min(durationMs, SystemClock.uptimeMillis() - startTime) / durationMs;
                // 三次缓出
                float f = 1 - (1 - t) * (1 - t) * (1 - t);
                panBy(dx * f - doneX, dy * f - doneY);
                fitToSelection(true, true, false);
                doneX = dx * f;
                doneY = dy * f;
                if (t < 1) {
                    post(this);
                } else {
                    animating = false;
                    onImageLaidOut();
                }
            }
        };
        animating = true;
        post(scrollRunnable);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {
        removeCallbacks(scrollRunnable);
        removeCallbacks(zoomRunnable);
        animating = false;
    }

    /** Stops the animations and lets go of the image, for a host that is being destroyed. */
    public void release() {
        stopAnimation();
        pendingLayout = null;
        basemapLayer = null;
    }

    /**
     * 图片已到水平边缘且还往外拖：左边缘时distanceX≤0，右边缘时distanceX≥0
     * （distanceX为上一位置减当前位置）。
     */
    public boolean isAtHorizontalEdge(float distanceX) {
        if (basemapLayer == null) {
            return true;
        }
        Matrix m = getImageViewMatrix();
        float left = getMatrixValue(m, Matrix.MTRANS_X);
        float right = left + basemapLayer.getWidth() * getMatrixValue(m, Matrix.MSCALE_X);
        return (left >= -0.5f && distanceX <= 0) || (right <= getWidth() + 0.5f && distanceX >= 0);
    }

    /**
     * 比视图小的方向居中，比视图大的方向消除留白。
     */
    public void fitToSelection(boolean vertical, boolean horizontal, boolean animate) {
        if (basemapLayer == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        float[] topLeft = new float[] {0, 0};
        float[] botRight = new float[] {basemapLayer.getWidth(), basemapLayer.getHeight()};
        mapPoints(m, topLeft);
        mapPoints(m, botRight);

        float dx = 0;
        float dy = 0;
        if (vertical) {
            dy = fitDelta(topLeft[1], botRight[1], getHeight());
        }
        if (horizontal) {
            dx = fitDelta(topLeft[0], botRight[0], getWidth());
        }
        panBy(dx, dy);
        if (animate) {
            Animation animation = new TranslateAnimation(-dx, 0, -dy, 0);
            animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
            animation.setDuration(250);
            setAnimation(animation);
        }
        setImageMatrix(getImageViewMatrix());
    }

    private static float fitDelta(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = pendingLayout;
        if (r != null && getWidth() > 0) {
            pendingLayout = null;
            r.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (basemapLayer != null && !basemapLayer.isRecycled()) {
            canvas.drawBitmap(basemapLayer, drawMatrix, paint);
        }
    }
}
