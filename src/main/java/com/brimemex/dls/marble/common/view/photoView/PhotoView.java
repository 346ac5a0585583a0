/*
 * Shows an image whose zoom, pan and rotation are handled by a PhotoAttacher bound to this view,
 * with most getters and setters reading or writing the attacher's fields directly. The view draws
 * through the attacher's drawMatrix, and it calls attacher.update() when the frame size, image,
 * scale type or zoomability changes so the attacher can recompute its matrices. Rotation calls
 * change the attacher's suppMatrix and then ask it to apply the result. Bitmaps switch the view
 * between hardware and software layers depending on whether they fit the GL texture limit.
 */
package com.brimemex.dls.marble.common.view.photoView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.GlUtils;
import marble.app.core.base.common.widget.photoview.PhotoAttacher;
import marble.app.core.base.common.widget.photoview.listener.OnMatrixChangedListener;
import marble.app.core.base.common.widget.photoview.listener.OnOutsidePhotoTapListener;
import marble.app.core.base.common.widget.photoview.listener.OnPhotoTapListener;
import marble.app.core.base.common.widget.photoview.listener.OnScaleChangedListener;
import marble.app.core.base.common.widget.photoview.listener.OnSingleFlingListener;
import marble.utils.ScreenUtils;

public class PhotoView extends AppCompatImageView {
    /**
     * Field initializers run only after super(...) returns, so this is still null if the
     * superclass constructor calls an override such as setImageDrawable or setScaleType; those
     * overrides check for null for that reason.
     */
    public PhotoAttacher attacher = new PhotoAttacher(this);

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Goes to the superclass directly because the override below stores the type in the
        // attacher instead; the view itself must draw through a matrix.
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public PhotoAttacher getAttacher() {
        return this.attacher;
    }

    public RectF getDisplayRect() {
        return this.attacher.getDisplayRect();
    }

    public float getImageBottom() {
        return this.attacher.imageBottom;
    }

    /**
     * Returns the attacher's computed matrix, so callers see the zoom, pan and rotation in effect
     * rather than ImageView's own matrix.
     */
    public Matrix getImageMatrix() {
        return this.attacher.drawMatrix;
    }

    public float getImageTop() {
        return this.attacher.imageTop;
    }

    public float getMaximumScale() {
        return this.attacher.maxScale;
    }

    public float getMediumScale() {
        return this.attacher.midScale;
    }

    public float getMinimumScale() {
        return this.attacher.minScale;
    }

    public float getScale() {
        return this.attacher.getScale();
    }

    public ImageView.ScaleType getScaleType() {
        return this.attacher.scaleType;
    }

    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        this.attacher.allowParentInterceptOnEdge = allowParentInterceptOnEdge;
    }

    /**
     * Only a real change of bounds triggers update(), so repeated layouts with the same frame skip
     * the recomputation.
     */
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            this.attacher.update();
        }

        return changed;
    }

    public void setImageBitmap(Bitmap b) {
        // Bitmaps larger than the maximum texture size need a software layer
        if (b == null || (b.getHeight() <= GlUtils.getMaxTextureSize() && b.getWidth() <= GlUtils.getMaxTextureSize())) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        super.setImageBitmap(b);
    }

    public void setImageBottom(float imageBottom) {
        this.attacher.imageBottom = imageBottom;
    }

    public void setImageDrawable(Drawable d) {
        super.setImageDrawable(d);
        if (this.attacher != null) {
            this.attacher.update();
        }
    }

    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (this.attacher != null) {
            this.attacher.update();
        }
    }

    public void setImageTop(float imageTop) {
        this.attacher.imageTop = imageTop;
    }

    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (this.attacher != null) {
            this.attacher.update();
        }
    }

    /**
     * The check is given the new value together with the two levels already stored, so it sees the
     * full set as it would be after the change.
     */
    public void setMaximumScale(float maximumScale) {
        ScreenUtils.checkZoomLevels(this.attacher.minScale, this.attacher
                .midScale, maximumScale);
        this.attacher.maxScale = maximumScale;
    }

    public void setMediumScale(float mediumScale) {
        ScreenUtils.checkZoomLevels(this.attacher.minScale, mediumScale, this.attacher
                .maxScale);
        this.attacher.midScale = mediumScale;
    }

    public void setMinimumScale(float minimumScale) {
        ScreenUtils.checkZoomLevels(minimumScale, this.attacher.midScale, this.attacher
                .maxScale);
        this.attacher.minScale = minimumScale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        this.attacher.gestureDetector.setOnDoubleTapListener(onDoubleTapListener);
    }

    /**
     * Stored on the attacher instead of being registered with View, so the attacher decides when a
     * long press reaches it.
     */
    public void setOnLongClickListener(View.OnLongClickListener l) {
        this.attacher.longClickListener = l;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.attacher.matrixChangeListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.attacher.outsidePhotoTapListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.attacher.photoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener onScaleChangeListener) {
        this.attacher.scaleChangeListener = onScaleChangeListener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.attacher.singleFlingListener = onSingleFlingListener;
    }

    public void setRotationBy(float rotationDegrees) {
        PhotoAttacher attacher = this.attacher;
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90; postRotate adds this to
        // whatever suppMatrix already holds.
        attacher.suppMatrix.postRotate(rotationDegrees % 360.0F);
        attacher.applyMatrix();
    }

    public void setRotationTo(float rotationDegrees) {
        PhotoAttacher attacher = this.attacher;
        // setRotate resets suppMatrix to a pure rotation, dropping any other transform it held
        // before.
        attacher.suppMatrix.setRotate(rotationDegrees % 360.0F);
        attacher.applyMatrix();
    }

    public void setScale(float scale) {
        // The focal point is half the right and bottom edges, divided as ints before the cast, so
        // a right edge of 1081 gives 540.
        this.attacher.setScale(scale, (float) (this.attacher.
                imageView.getRight() / 2), (float) (this.attacher
                .imageView.getBottom() / 2), false);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Ignored while the attacher is not yet built, for unsupported types, or when the type is
        // unchanged, so update() runs only on a real change.
        if (this.attacher != null && ScreenUtils
                .isSupportedScaleType(scaleType) && scaleType != this.attacher.scaleType) {
            this.attacher.scaleType = scaleType;
            this.attacher.update();
        }
    }

    public void setZoomTransitionDuration(int milliseconds) {
        this.attacher.zoomDuration = milliseconds;
    }

    public void setZoomable(boolean zoomable) {
        this.attacher.zoomEnabled = zoomable;
        // Runs on every call, even when the flag keeps its value, so the attacher recomputes its
        // state either way.
        this.attacher.update();
    }
}
