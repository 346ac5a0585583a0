/*
 * An image view that rounds the corners of its image in one of two ways. When all four corner
 * radii are equal and positive, it sets an outline provider and clipToOutline and lets the normal
 * ImageView drawing run. Otherwise it keeps an offscreen output bitmap, fills a rounded shape in
 * it with a BitmapShader over the drawable, mapped by the image matrix, and copies that bitmap
 * into the padded content area in onDraw. updateBitmapShader creates or releases the shader, the
 * bitmaps and the canvas, and drawRoundedBitmap needs them to exist first. Layout, radius changes
 * and drawable changes reset that state, and outputValid and lastMatrix record whether the cached
 * output still matches the image matrix.
 */
package com.bratelor.dls.marble.baseui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 生成圆角图片
 * 四角圆角一致时使用 clipToOutline + ViewOutlineProvider的方式，否则用BitmapShader绘制圆角
 */

public class RoundImageView extends AppCompatImageView {
    public static final String TAG = "RoundImageView";
    /**
     * A radius of zero means no rounding, so with no attributes set, onDraw falls back to plain
     * ImageView drawing.
     */
    public static final int defaultRadius = 0;

    public Paint paint;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public int topLeftRadius;
    public int topRightRadius;
    /**
     * Holds the last single radius from XML or setRadius; setRadii does not update it, so
     * getRadius can differ from the corner fields.
     */
    public int radius = defaultRadius;
    public Path clipPath = new Path();
    public RectF clipRect = new RectF();

    /**
     * A null shader means the output must be rebuilt, and updateBitmapShader returns early while a
     * shader exists, so it has to be cleared with updateBitmapShader(null) before a rebuild.
     */
    public BitmapShader bitmapShader; // 用来显示的资源图片
    public Bitmap outputBitmap; // 画布上展示的图片
    /**
     * Only used for drawables that are not BitmapDrawable: a mutable bitmap that the drawable is
     * rendered into, which then backs the shader.
     */
    public Bitmap drawnBitmap; // 画布上待展示的图片

    public Canvas bitmapCanvas;
    /**
     * Set by drawRoundedBitmap; cleared by updateBitmapShader and setRadii.
     */
    public boolean outputValid; // output图片是否可用
    public float[] matrixValues = new float[9]; // 矩阵信息
    public boolean useOutlineClip = false; // 使用Outline快速裁剪
    /**
     * onLayout compares this with the current image matrix to decide whether the output must be
     * redrawn.
     */
    public Matrix lastMatrix = new Matrix(); // 每次绘制时，保存前一次矩阵信息

    public RoundImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = a.getDimensionPixelSize(R.styleable.RoundImageView_RIV_radius, defaultRadius);
            // Each corner falls back to the general radius, so RIV_radius=8dp with only top_left=0
            // rounds every corner except the top left.
            topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_RIV_radius_top_left, radius);
            topRightRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_RIV_radius_top_right, radius);
            bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_RIV_radius_bottom_left, radius);
            bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_RIV_radius_bottom_right, radius);
            a.recycle();

            setRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        }
        // Created after setRadii runs; at that point no shader exists yet, so setRadii does not
        // reach drawRoundedBitmap, which would use the paint.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Called with null to release everything, or with a drawable to build the shader, the output
     * bitmap and its canvas once the view has a size.
     */
    public final void updateBitmapShader(Drawable drawable) {
        outputValid = false;
        // The drawn bitmap is released on every call, whatever the argument.
        if (drawnBitmap != null && !drawnBitmap.isRecycled()) {
            drawnBitmap.recycle();
            drawnBitmap = null;
        }
        if (drawable == null) {
            bitmapShader = null;
            if (outputBitmap != null && !outputBitmap.isRecycled()) {
                outputBitmap.recycle();
                outputBitmap = null;
                bitmapCanvas = null;
            }
            return;
        }
        // Drawables reporting a zero size are skipped. A size of -1, which means the drawable has
        // no intrinsic size, passes here and the view's content size is used later.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0 || bitmapShader != null) {
            return;
        }

        if (outputBitmap != null && !outputBitmap.isRecycled()) {
            outputBitmap.recycle();
            outputBitmap = null;
            bitmapCanvas = null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // The output is drawn 1:1 in the padded content area, so it is built after layout.
            int localwidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int localheight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Before layout the width is 0, so no shader is made; bitmapShader stays null and
            // onDraw or onLayout tries again.
            if (bd.getBitmap() != null && localwidth > 0 && localheight > 0) {
                bitmapShader = new BitmapShader(bd.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                outputBitmap = Bitmap.createBitmap(localwidth, localheight, Bitmap.Config.ARGB_8888);
            }
        } else {
            int localwidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int localheight = getHeight() - getPaddingTop() - getPaddingBottom();
            if (localwidth > 0 && localheight > 0) {
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    // Sized to the drawable, not the view, so a 100x50 drawable in a 300x300 view
                    // gives a 100x50 output.
                    outputBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    outputBitmap = Bitmap.createBitmap(localwidth, localheight, Bitmap.Config.ARGB_8888);
                }
                // The shader samples this separate copy, so clearing outputBitmap in
                // drawRoundedBitmap does not erase the source pixels.
                drawnBitmap = outputBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(drawnBitmap);
                drawable.draw(canvas);
                bitmapShader = new BitmapShader(drawnBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        }

        // The shader and the output are created together, so a non-null shader implies this canvas
        // exists.
        if (outputBitmap != null && !outputBitmap.isRecycled()) {
            bitmapCanvas = new Canvas(outputBitmap);
        }
    }

    public boolean hasRadius() {
        return bottomLeftRadius > 0 || bottomRightRadius > 0 || topLeftRadius > 0 || topRightRadius > 0;
    }

    public boolean isUniformRadius() {
        // Also true when every radius is zero, so callers pair it with hasRadius.
        return bottomLeftRadius == bottomRightRadius && bottomRightRadius == topLeftRadius && topLeftRadius == topRightRadius;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * 设置圆角弧度
     *
     * @param topLeftRadius     左上角圆角半径
     * @param topRightRadius    右上角圆角半径
     * @param bottomLeftRadius  左下角圆角半径
     * @param bottomRightRadius 右下角圆角半径
     */
    public void setRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        outputValid = false;

        // For example, (8,8,8,8) selects outline mode, while (8,8,0,0) and (0,0,0,0) do not.
        useOutlineClip = isUniformRadius() && hasRadius();

        if (useOutlineClip) {
            // In outline mode the view itself clips, so the shader bitmaps are released.
            updateBitmapShader(null);
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        } else {
            setClipToOutline(false);
            setOutlineProvider(null);
            if (!hasRadius()) {
                updateBitmapShader(null);
            }
            // With an existing shader the output is redrawn right away with the new radii;
            // otherwise the next onDraw builds it.
            if (getImageMatrix() != null && bitmapShader != null) {
                drawRoundedBitmap(getImageMatrix());
            }
        }

        postInvalidate();
    }

    public ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // Uses bottomLeftRadius for all corners, which holds only because this provider is
            // installed just when every radius is equal.
            outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(),
                    bottomLeftRadius);
        }
    };

    /**
     * Needs bitmapCanvas, outputBitmap and bitmapShader from updateBitmapShader. It clears the
     * output and fills the rounded shape, with the canvas transformed by the image matrix.
     */
    public final void drawRoundedBitmap(Matrix matrix) {
        // Returns without setting outputValid when no corner is positive.
        if (topLeftRadius <= 0 && topRightRadius <= 0 && bottomLeftRadius <= 0 && bottomRightRadius <= 0) {
            return;
        }
        lastMatrix.set(matrix);
        int count = bitmapCanvas.save();
        // Size of the shader source in the space the matrix maps from.
        float w = outputBitmap.getWidth(), h = outputBitmap.getHeight();

        // ImageView's matrix maps from the bitmap's density-scaled size, so a prescale converts
        // raw pixels into that space. For example, a 100 px bitmap at density 160 on a 320 dpi
        // display scales to 200, giving preScale(2, 2). Copying the matrix first leaves the
        // caller's matrix as it was.
        if (getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            int scaledWidth = bitmap.getScaledWidth(getContext().getResources().getDisplayMetrics());
            int scaledHeight = bitmap.getScaledHeight(getContext().getResources().getDisplayMetrics());
            if (bitmap.getWidth() != scaledWidth) {
                float scaleWidth = (float) scaledWidth / bitmap.getWidth();
                float scaleHeight = (float) scaledHeight / bitmap.getHeight();
                matrix = new Matrix(matrix);
                matrix.preScale(scaleWidth, scaleHeight);
            }
        }
        matrix.getValues(matrixValues);
        // Radii are divided by the matrix scale so that, after concat, the corners measure the
        // given view pixels: a radius of 20 at scale 2 becomes 10 in source space.
        float scaleX = matrixValues[Matrix.MSCALE_X], scaleY = matrixValues[Matrix.MSCALE_Y];
        bitmapCanvas.concat(matrix);

        paint.setShader(bitmapShader);
        // Clears to transparent so that earlier content does not show outside the new shape.
        bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (isUniformRadius()) {
            // The rectangle covers the whole source, so after concat the corners follow the
            // image's drawn edges, not the view's edges.
            clipRect.set(0, 0, w, h);
            bitmapCanvas.drawRoundRect(clipRect, bottomLeftRadius / scaleX, bottomLeftRadius / scaleY, paint);
        } else {
            // The path runs clockwise from the left edge below the top-left arc, with each corner
            // a 90-degree arc.
            clipPath.rewind();
            // 左上角
            float rx = topLeftRadius / scaleX;
            float ry = topLeftRadius / scaleY;
            clipPath.moveTo(0, ry);
            clipPath.arcTo(0, 0, rx + rx, ry + ry, 180, 90, false);
            // 右上角
            rx = topRightRadius / scaleX;
            ry = topRightRadius / scaleY;
            clipPath.lineTo((w - rx), 0);
            clipPath.arcTo((w - rx - rx), 0, w, ry + ry, 270, 90, false);
            // 右下角
            rx = bottomRightRadius / scaleX;
            ry = bottomRightRadius / scaleY;
            clipPath.lineTo(w, (h - ry));
            clipPath.arcTo(w - rx - rx, h - ry - ry, w, h, 0, 90, false);
            // 左下角
            rx = bottomLeftRadius / scaleX;
            ry = bottomLeftRadius / scaleY;
            clipPath.lineTo(rx, h);
            clipPath.arcTo(0, h - ry - ry, rx + rx, h, 90, 90, false);

            clipPath.close();
            bitmapCanvas.drawPath(clipPath, paint);
        }
        outputValid = true;

        // Removes the matrix from the canvas so the next call starts untransformed.
        bitmapCanvas.restoreToCount(count);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        super.invalidateDrawable(drawable);
        // Drops the cached shader so the next draw re-renders the drawable's new content.
        updateBitmapShader(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (!hasRadius()) {
            super.onDraw(canvas);
            return;
        }

        // The outline set in setRadii clips the normal drawing here.
        if (useOutlineClip) {
            super.onDraw(canvas);
        } else {
            int x = getScrollX();
            int y = getScrollY();
            // Mirrors ImageView: clip to the padded area when cropping to padding, then move
            // the origin to the padding.
            int count = canvas.save();
            // Mirrors ImageView: clip to the padded area when cropping to padding, then move the
            // origin to the padding.
            if (getCropToPadding()) {
                canvas.clipRect(x + getPaddingLeft(), y + getPaddingTop(), x + getRight() - getLeft() - getPaddingRight(), y + getBottom() - getTop() - getPaddingBottom());
            }
            canvas.translate(getPaddingLeft(), getPaddingTop());

            // Reuses the cached output when it is still valid, without redrawing the rounded
            // shape.
            if (outputValid && outputBitmap != null && !outputBitmap.isRecycled() && bitmapShader != null) {
                canvas.drawBitmap(outputBitmap, 0.0F, 0.0F, null);
            } else {
                // Builds the shader lazily, for example on the first draw after layout or after a
                // reset.
                if (bitmapShader == null) {
                    updateBitmapShader(drawable);
                }
                if (bitmapShader != null && outputBitmap != null && !outputBitmap.isRecycled() && paint != null) {
                    drawRoundedBitmap(getImageMatrix());
                    canvas.drawBitmap(outputBitmap, 0.0F, 0.0F, null);
                }
            }
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Outline mode keeps no bitmaps, so there is nothing to rebuild.
        if (useOutlineClip) {
            return;
        }
        // Output bitmaps follow the view size, so a size change needs a fresh bitmap.
        if (changed) {
            updateBitmapShader(null);
        }
        // Same size and same matrix: the existing output still matches.
        if (!changed && lastMatrix.equals(getImageMatrix())) {
            outputValid = true;
        }

        // A new size or matrix rebuilds the shader if needed and redraws the output.
        if (changed || !lastMatrix.equals(getImageMatrix())) {
            if (bitmapShader == null) {
                updateBitmapShader(getDrawable());
            }
            if (bitmapShader != null) {
                drawRoundedBitmap(getImageMatrix());
            }
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);

        // Releases the previous drawable's shader so the next draw builds one from the new
        // drawable.
        if (bitmapShader != null) {
            updateBitmapShader(null);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Applies one value to all four corners, which selects outline mode whenever it is
        // positive.
        setRadii(radius, radius, radius, radius);
    }

}
