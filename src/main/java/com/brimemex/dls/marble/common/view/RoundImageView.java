/*
 * Rounds an image's corners in one of two modes, chosen by setCornerRadii and setBackground.
 * Outline mode lets the platform clip to outlineProvider's rounded rect. Cache mode has
 * prepareBitmap build a BitmapShader plus a content-sized cacheBitmap, and drawRounded paints the
 * rounded shape into it through the image matrix. onDraw blits that bitmap. The shared flags
 * cacheValid and shader drive the cache: a null shader means rebuild. onLayout, setImageDrawable
 * and invalidateDrawable reset or refresh the cache when size, matrix or drawable change.
 */
package com.brimemex.dls.marble.common.view;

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

import com.brimemex.dls.marble.R;

/**
 * ImageView with per-corner radii. When all corners match and there is no background, it clips
 * through the view outline. Otherwise, unless every radius is 0, it renders the drawable through a
 * shader into cacheBitmap with rounded edges and draws that bitmap.
 */
public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * 缓存bitmap
     */
    public Bitmap cacheBitmap;

    /**
     * In cache mode, holds a drawable that is not a BitmapDrawable rendered into a bitmap that
     * backs the shader; it is recycled at the start of every prepareBitmap call.
     */
    public Bitmap copyBitmap;

    /**
     * 缓存Canvas
     */
    public Canvas cacheCanvas;

    /**
     * Null means the cache must be rebuilt; prepareBitmap(null) clears it, and onDraw and onLayout
     * rebuild it.
     */
    public BitmapShader shader;

    public Paint paint;

    /**
     * 当前缓存数据是否有效
     */
    public boolean cacheValid;

    /**
     * Corner radii in pixels, as read from attributes or passed to setCornerRadii.
     */
    public int topLeftRadius;

    public int topRightRadius;

    public int bottomLeftRadius;

    public int bottomRightRadius;

    /**
     * Fallback for each corner attribute; setRadius also stores it here.
     */
    public int radius = 0;

    public Path path = new Path();

    public RectF rect = new RectF();

    public float[] matrixValues = new float[9]; //avoid new inside onDraw.

    public boolean useOutlineClip = false;

    /**
     * Image matrix used by the last drawRounded; onLayout compares it with the current matrix to
     * decide whether the cache is stale.
     */
    public Matrix lastMatrix = new Matrix();

    public RoundImageView(Context context) {
        super(context);
        init(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Passing null only releases the cache and shader. A non-null drawable rebuilds them only when
     * shader is null and the view has a positive content area, so calling it before layout leaves
     * shader null and a later onDraw or onLayout retries.
     */
    public final void prepareBitmap(Drawable drawable) {
        cacheValid = false;
        if (copyBitmap != null && !copyBitmap.isRecycled()) {
            copyBitmap.recycle();
            copyBitmap = null;
        }
        if (drawable == null) {
            shader = null;
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                cacheBitmap.recycle();
                cacheBitmap = null;
                cacheCanvas = null;
            }
            return;
        }
        // Zero intrinsic size returns without touching the cache. An unknown size (-1) passes this
        // check.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        if (shader == null) {
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                cacheBitmap.recycle();
                cacheBitmap = null;
                cacheCanvas = null;
            }
            // A BitmapDrawable's own bitmap backs the shader directly, and the cache is sized to
            // the padded content area it is drawn into, so it is built after layout.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                int w = getWidth() - getPaddingLeft() - getPaddingRight();
                int h = getHeight() - getPaddingTop() - getPaddingBottom();
                // With no bitmap or no content area, nothing is created and shader stays null.
                if (bitmapDrawable.getBitmap() != null && w > 0 && h > 0) {
                    shader = new BitmapShader(((BitmapDrawable) drawable).getBitmap(), Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP);
                    cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }
            }
            else{
                int w = getWidth() - getPaddingLeft() - getPaddingRight();
                int h = getHeight() - getPaddingTop() - getPaddingBottom();
                if (w > 0 && h > 0) {
                    // Positive intrinsic sizes set the bitmap size. Otherwise the content area is
                    // used: for example a drawable reporting -1 in a 300x200 content area gets a
                    // 300x200 bitmap.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        cacheBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    } else {
                        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    }
                    // The drawable is painted into the copy, which becomes the shader source,
                    // while cacheBitmap stays the empty target that drawRounded fills.
                    copyBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas cacheBitmapCanvas = new Canvas(copyBitmap);
                    drawable.draw(cacheBitmapCanvas);
                    shader = new BitmapShader(copyBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                }
            }
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                cacheCanvas = new Canvas(cacheBitmap);
            }
        }
    }

    /**
     * Each corner falls back to the overall radius when its own attribute is absent.
     */
    public final void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = array.getDimensionPixelSize(0, 0);
            topLeftRadius = array.getDimensionPixelSize(3,
                    radius);
            topRightRadius = array.getDimensionPixelSize(4,
                    radius);
            bottomLeftRadius = array.getDimensionPixelSize(1,
                    radius);
            bottomRightRadius = array.getDimensionPixelSize(2,
                    radius);
            array.recycle();
            // Runs while shader is still null, so it only picks the clip mode and never reaches
            // drawRounded, which needs paint.
            setCornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Compares the corners in a chain: bottom-left with bottom-right, bottom-right with top-left,
     * top-left with top-right.
     */
    public boolean isUniformRadius(){
        if(bottomLeftRadius != bottomRightRadius){
            return false;
        }
        if(bottomRightRadius != topLeftRadius){
            return false;
        }
        return topLeftRadius == topRightRadius;
    }

    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        cacheValid = false;

        // Outline clipping needs matching corners and no background.
        useOutlineClip = isUniformRadius() && getBackground() == null;
        // Outline mode frees any cached bitmap, since the platform clip replaces it.
        if(useOutlineClip){
            prepareBitmap(null);
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        }
        else{
            setClipToOutline(false);
            setOutlineProvider(null);
            // Repaints the cache right away when a shader exists, so the new radii show on the
            // next draw.
            if(getImageMatrix() != null && shader != null) {
               drawRounded(getImageMatrix());
            }
        }
        postInvalidate();
    }

    /**
     * Requires cacheCanvas, cacheBitmap and shader from prepareBitmap. If every radius is 0,
     * nothing is painted and cacheValid keeps its value.
     */
    public final void drawRounded(Matrix matrix){
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            lastMatrix.set(matrix);
            //计算缩放
            int saveCount = cacheCanvas.save();
            // Size of the shader source in the space the matrix maps from.
            float w = cacheBitmap.getWidth(), h = cacheBitmap.getHeight();
            // A BitmapDrawable's shader samples the raw bitmap, so w and h use its pixel size.
            // When the bitmap density differs from the display, the matrix is copied and
            // pre-scaled. For example, a 100 px bitmap with a scaled width of 200 gets preScale 2,
            // so the image matrix sees the drawable's scaled size.
            if(getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                w = bitmap.getWidth();
                h = bitmap.getHeight();
                int displayMetricsWidth = bitmap.getScaledWidth(getContext().getResources().getDisplayMetrics());
                int displayMetricsHeight = bitmap.getScaledHeight(getContext().getResources().getDisplayMetrics());
                if (bitmap.getWidth() != displayMetricsWidth) {
                    matrix = new Matrix(matrix);
                    matrix.preScale((float) displayMetricsWidth / bitmap.getWidth(), (float) displayMetricsHeight / bitmap.getHeight());
                }
            }
            // Radii are divided by the matrix scale so that, after concat, each corner measures
            // the requested pixels on screen. For example, radius 20 with scaleX 2 is drawn as 10
            // source units.
            matrix.getValues(matrixValues);
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];

            cacheCanvas.concat(matrix);

            paint.setShader(shader);
            // Clears the previous frame so transparent corners do not keep old pixels.
            cacheCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if(isUniformRadius()){
                rect.set(0, 0, w, h);
                // All corners are equal here, so bottomLeftRadius stands for all of them.
                cacheCanvas.drawRoundRect(rect, bottomLeftRadius/scaleX, bottomLeftRadius/scaleY, paint);
            }
            else {
                // Traces the outline clockwise from the left edge just below the top-left corner.
                // Each arc's bounding box spans twice that corner's scaled radius.
                path.rewind();
                path.moveTo(0, topLeftRadius/scaleY);
                path.arcTo(0, 0, (topLeftRadius/scaleX)+(topLeftRadius/scaleX),
                        (topLeftRadius/scaleY)+(topLeftRadius/scaleY), 180, 90, false);
                path.lineTo(w-topRightRadius/scaleX, 0);
                path.arcTo(w-topRightRadius/scaleX-topRightRadius/scaleX, 0,
                        w, topRightRadius/scaleY+topRightRadius/scaleY, 270, 90, false);
                path.lineTo(w, h-bottomRightRadius/scaleY);
                path.arcTo(w-bottomRightRadius/scaleX-bottomRightRadius/scaleX,
                        h-bottomRightRadius/scaleY-bottomRightRadius/scaleY,
                        w, h, 0, 90, false);
                path.lineTo(bottomLeftRadius/scaleX, h);
                path.arcTo(0, h-bottomLeftRadius/scaleY-bottomLeftRadius/scaleY,
                        bottomLeftRadius/scaleX+bottomLeftRadius/scaleX, h, 90, 90, false);
                path.close();
                cacheCanvas.drawPath(path, paint);
            }
            cacheValid = true;
            cacheCanvas.restoreToCount(saveCount);
        }
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Any redraw request from the drawable drops the cache, so its current contents are rendered
     * again.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
        super.invalidateDrawable(dr);
        prepareBitmap(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        // Outline mode, or no rounding at all, falls back to ordinary ImageView drawing.
        if(useOutlineClip || (topLeftRadius <= 0 && topRightRadius <= 0 && bottomLeftRadius <= 0 && bottomRightRadius <= 0)){
            super.onDraw(canvas);
            return;
        }

        final int left = getScrollX();
        final int top = getScrollY();
        final int saveCount = canvas.save();
        // Mirrors ImageView's cropping to the padded area, offset by the scroll position.
        if (getCropToPadding()) {
            canvas.clipRect(left + getPaddingLeft(), top + getPaddingTop(),
                    left + (getRight() - getLeft()) - getPaddingRight(),
                    top + (getBottom() - getTop()) - getPaddingBottom());
        }
        // The cache covers only the content area, so it is drawn from the padding origin.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Fast path: reuses the cached rounded bitmap without repainting.
        if (cacheValid
                && cacheBitmap != null
                && !cacheBitmap.isRecycled()
                && shader != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        } else {
            if (shader == null) {
                prepareBitmap(drawable);
            }
            if (shader != null && cacheBitmap != null && !cacheBitmap.isRecycled() && paint != null) {
                //计算缩放
                drawRounded(getImageMatrix());
                canvas.drawBitmap(cacheBitmap, 0, 0, null);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * The cache follows the view size, so a size change forces a rebuild. An unchanged layout and
     * matrix mark the cache as still valid.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Outline clipping needs no cache.
        if(useOutlineClip){
            return;
        }
        if (changed) {
            prepareBitmap(null);
        }

        // Same size and same matrix mean the existing cache still matches.
        if (!changed && lastMatrix.equals(getImageMatrix())) {
            cacheValid = true;
        }

        // A new size or matrix rebuilds the shader if it was dropped, then repaints the cache.
        if (changed || !lastMatrix.equals(getImageMatrix())) {
            if (shader == null) {
                prepareBitmap(getDrawable());
            }
            if (shader != null) {
                drawRounded(getImageMatrix());
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // A background rules out outline mode, and cache mode is used. Removing it re-enables
        // outline mode only when all corners are equal.
        if(background != null){
            useOutlineClip = false;
            setClipToOutline(false);
            setOutlineProvider(null);
        }
        else if(isUniformRadius()){
            useOutlineClip = true;
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Drops the cache built from the old drawable; onDraw rebuilds it from the new one.
        if (shader != null) {
            prepareBitmap(null);
        }
    }

    /**
     * Sets all four corners to the same value, which makes outline mode available when there is no
     * background.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        this.setCornerRadii(radius,radius,radius,radius);
    }

    public ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // Only used when all corners match, so bottomLeftRadius is the radius of every corner,
            // inset by the padding.
            outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(), bottomLeftRadius);
        }
    };
}
