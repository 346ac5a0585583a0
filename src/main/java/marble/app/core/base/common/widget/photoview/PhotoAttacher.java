package marble.app.core.base.common.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import marble.app.core.base.common.widget.photoview.listener.OnMatrixChangedListener;
import marble.app.core.base.common.widget.photoview.listener.OnOutsidePhotoTapListener;
import marble.app.core.base.common.widget.photoview.listener.OnPhotoTapListener;
import marble.app.core.base.common.widget.photoview.listener.OnScaleChangedListener;
import marble.app.core.base.common.widget.photoview.listener.OnSingleFlingListener;

/**
 * Zoom, pan, fling and taps for a photo ImageView. The view draws with drawMatrix, which is the
 * fit of the drawable into the view (by scaleType) followed by the user's transform, suppMatrix.
 * imageTop and imageBottom keep that many pixels free at the top and bottom of the view: the photo
 * is fitted and kept within the band between them.
 */
public class PhotoAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public int zoomDuration = 200;
    public boolean allowParentInterceptOnEdge = true;
    public boolean zoomEnabled = true;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public float imageTop;
    public float imageBottom;

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public OnMatrixChangedListener matrixChangeListener;
    public OnOutsidePhotoTapListener outsidePhotoTapListener;
    public OnPhotoTapListener photoTapListener;
    public OnScaleChangedListener scaleChangeListener;
    public OnSingleFlingListener singleFlingListener;

    private FlingRunnable flingRunnable;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;
    private boolean blockParentIntercept;
    /** Which edges the photo touches: 0 none, 1 left, 2 right, 3 both. */
    private int horizontalEdge = 3;
    /** Which edges the photo touches: 0 none, 1 top, 2 bottom, 3 both. */
    private int verticalEdge = 3;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoAttacher.this.imageView);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (getScale() > minScale) {
                    // Zoomed in: the photo keeps scrolling with the fling.
                    cancelFling();
                    flingRunnable = new FlingRunnable();
                    flingRunnable.fling((int) velocityX, (int) velocityY);
                    PhotoAttacher.this.imageView.post(flingRunnable);
                    return true;
                }
                if (singleFlingListener != null && e1 != null
                        && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
                    return singleFlingListener.onSingleFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(PhotoAttacher.this.imageView);
                }
                RectF rect = getDisplayRect();
                if (rect != null) {
                    if (rect.contains(e.getX(), e.getY())) {
                        if (photoTapListener != null) {
                            photoTapListener.onPhotoTap(PhotoAttacher.this.imageView,
                                    (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                        }
                        return true;
                    } else if (outsidePhotoTapListener != null) {
                        outsidePhotoTapListener.onOutsidePhotoTap(PhotoAttacher.this.imageView);
                    }
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Steps min -> mid -> max -> min around the tap.
                float scale = getScale();
                if (scale < midScale) {
                    setScale(midScale, e.getX(), e.getY(), true);
                } else if (scale < maxScale) {
                    setScale(maxScale, e.getX(), e.getY(), true);
                } else {
                    setScale(minScale, e.getX(), e.getY(), true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                    if (scaleChangeListener != null) {
                        scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY(), getScale());
                    }
                }
                return true;
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnMatrixChangedListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** The photo's bounds in view coordinates, or null without a drawable. */
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Scales to scale about (focalX, focalY), animated or at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            imageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            applyMatrix();
        }
    }

    /** Refits the drawable to the view and clears the user's transform, or leaves it when zoom is off. */
    public void update() {
        if (zoomEnabled) {
            updateBaseMatrix(imageView.getDrawable());
        } else {
            resetMatrix();
        }
    }

    /** Keeps the photo within bounds and shows the current matrix. */
    public void applyMatrix() {
        if (checkMatrixBounds()) {
            setImageViewMatrix(getDrawMatrix());
        }
    }

    private void resetMatrix() {
        suppMatrix.reset();
        setImageViewMatrix(getDrawMatrix());
        checkMatrixBounds();
    }

    private void setImageViewMatrix(Matrix matrix) {
        imageView.setImageMatrix(matrix);
        if (matrixChangeListener != null) {
            RectF rect = getDisplayRect(matrix);
            if (rect != null) {
                matrixChangeListener.onMatrixChanged(rect);
            }
        }
    }

    private int getViewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private void updateBaseMatrix(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight() - imageTop - imageBottom;
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        baseMatrix.reset();
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        if (scaleType == ImageView.ScaleType.CENTER) {
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            if (scaleType == ImageView.ScaleType.FIT_START) {
                fit = Matrix.ScaleToFit.START;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                fit = Matrix.ScaleToFit.END;
            } else if (scaleType == ImageView.ScaleType.FIT_XY) {
                fit = Matrix.ScaleToFit.FILL;
            } else {
                fit = Matrix.ScaleToFit.CENTER;
            }
            baseMatrix.setRectToRect(src, dst, fit);
        }
        baseMatrix.postTranslate(0, imageTop);
        resetMatrix();
    }

    /** Moves the photo back into the view (or centres it when smaller); false without a drawable. */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float top = imageTop;
        float bottom = getViewHeight() - imageBottom;
        float viewHeight = bottom - top;
        float viewWidth = getViewWidth();
        float deltaX = 0;
        float deltaY = 0;
        if (rect.height() <= viewHeight) {
            deltaY = top + (viewHeight - rect.height()) / 2 - rect.top;
            verticalEdge = 3;
        } else if (rect.top > top) {
            deltaY = top - rect.top;
            verticalEdge = 1;
        } else if (rect.bottom < bottom) {
            deltaY = bottom - rect.bottom;
            verticalEdge = 2;
        } else {
            verticalEdge = 0;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            horizontalEdge = 3;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            horizontalEdge = 1;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            horizontalEdge = 2;
        } else {
            horizontalEdge = 0;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!zoomEnabled || ((ImageView) v).getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                dragging = false;
                blockParentIntercept = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Springs back into the allowed scale range.
                float scale = getScale();
                RectF rect = getDisplayRect();
                if (rect != null && scale < minScale) {
                    v.post(new AnimatedZoomRunnable(scale, minScale, rect.centerX(), rect.centerY()));
                } else if (rect != null && scale > maxScale) {
                    v.post(new AnimatedZoomRunnable(scale, maxScale, rect.centerX(), rect.centerY()));
                }
                break;
            default:
                break;
        }
        boolean wasScaling = scaleDetector.isInProgress();
        scaleDetector.onTouchEvent(ev);
        boolean scaling = scaleDetector.isInProgress();
        if (!wasScaling && !scaling && ev.getPointerCount() == 1) {
            handleDrag(v, ev, parent);
        } else {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
            blockParentIntercept = true;
        }
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    private void handleDrag(View v, MotionEvent ev, ViewParent parent) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if (!dragging) {
                    dragging = Math.hypot(dx, dy) >= android.view.ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                }
                if (dragging) {
                    suppMatrix.postTranslate(dx, dy);
                    applyMatrix();
                    lastTouchX = x;
                    lastTouchY = y;
                    // At an edge, a drag towards it goes to the parent (for a pager).
                    if (allowParentInterceptOnEdge && !blockParentIntercept && parent != null) {
                        boolean horizontal = Math.abs(dx) >= Math.abs(dy);
                        boolean atEdge = horizontal
                                ? (horizontalEdge == 3 || (horizontalEdge == 1 && dx >= 1f) || (horizontalEdge == 2 && dx <= -1f))
                                : (verticalEdge == 3 || (verticalEdge == 1 && dy >= 1f) || (verticalEdge == 2 && dy <= -1f));
                        if (atEdge) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    private void cancelFling() {
        if (flingRunnable != null) {
            flingRunnable.cancel();
            flingRunnable = null;
        }
    }

    /** Zooms from one scale to another over zoomDuration. */
    private class AnimatedZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final long startTime;
        private final float zoomStart;
        private final float zoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) zoomDuration);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            applyMatrix();
            if (scaleChangeListener != null) {
                scaleChangeListener.onScaleChange(deltaScale, focalX, focalY, getScale());
            }
            if (t < 1f) {
                imageView.postOnAnimation(this);
            }
        }
    }

    /** Scrolls the zoomed photo after a fling until the scroller stops. */
    private class FlingRunnable implements Runnable {
        private final OverScroller scroller = new OverScroller(imageView.getContext());
        private int currentX;
        private int currentY;

        void cancel() {
            scroller.forceFinished(true);
        }

        /** Starts from the photo's current offset, limited so the photo stays covering the view. */
        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getViewWidth();
            int top = Math.round(imageTop);
            int viewHeight = getViewHeight() - top - Math.round(imageBottom);
            int startX = Math.round(-rect.left);
            int startY = Math.round(top - rect.top);
            int maxX = Math.max(startX, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(startY, Math.round(rect.height() - viewHeight));
            int minX = Math.min(startX, 0);
            int minY = Math.min(startY, 0);
            currentX = startX;
            currentY = startY;
            scroller.fling(startX, startY, -velocityX, -velocityY, minX, maxX, minY, maxY, 0, 0);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }
}
