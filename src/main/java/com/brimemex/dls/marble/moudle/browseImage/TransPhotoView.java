/*
 * Shows a zoomable image that can grow out of a source rectangle into its fit-centered layout,
 * shrink back into that rectangle, and be dragged vertically to shrink and either dismiss or
 * spring back. Three TransformHolder snapshots drive it: sourceTransform from sourceBound,
 * fitTransform from the base matrix, and dragTransform from finger movement. animateTransform
 * interpolates between two snapshots into currentTransform. While animating, dragging or exiting,
 * onDraw paints from dragTransform or currentTransform instead of the normal PhotoView drawing.
 * refreshTransforms rebuilds the snapshots on each new image or frame change and starts a
 * transform-in that was requested before they existed.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import app.util.BarUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.brimemex.dls.marble.common.view.photoView.PhotoView;

import app.browseimage.BrowseImageBuilder;

import listener.AlphaChangeListener;
import listener.DragMovingListener;
import listener.OnTransformInListener;
import listener.OnTransformOutListener;

/**
 * The type Trans photo view.
 */
public class TransPhotoView extends PhotoView {

    /**
     * Vertical pixels a move must reach, with vertical movement dominant, before
     * dispatchTouchEvent treats it as the start of a drag rather than passing it to PhotoView.
     */
    public static final int TOUCH_SLOP = 5;
    /**
     * Static and not final, so changing it affects every instance; it multiplies the fraction of
     * the divisor that the finger has moved in computeDragScale.
     */
    public static float DRAG_SCALE_FACTOR = 1.0f;
    /**
     * Milliseconds, handed to ValueAnimator.setDuration in animateTransform.
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * Touch-down position, truncated to int; it is recorded only while the scale is 1 and is the
     * origin for the drag deltas.
     */
    public int downX, downY;
    /**
     * One animator reused by every animateTransform call; init creates it and onDetachedFromWindow
     * cancels it and drops it.
     */
    public ValueAnimator animator;
    /**
     * sourceTransform holds the geometry inside sourceBound with alpha 0; fitTransform holds the
     * fit-centered geometry with alpha 255; both are null until a drawable is set and again after
     * detach.
     */
    public TransformHolder sourceTransform, fitTransform;
    /**
     * currentTransform receives the interpolated values of each animation; dragTransform holds the
     * live drag geometry and is the start point of returnToFit and finishDragOut.
     */
    public TransformHolder currentTransform = new TransformHolder(), dragTransform = new TransformHolder();
    public OnTransformInListener transformInListener;
    public OnTransformOutListener transformOutListener;
    /**
     * Black fill for the background; it is null after detach, and onDraw then draws nothing at
     * all.
     */
    public Paint paint;
    /**
     * Reused by onDraw on every transform frame to avoid allocating per frame.
     */
    public Matrix matrix;

    /**
     * Rectangle the image grows from and shrinks back to; when it is null or equals EMPTY_RECT,
     * the exit paths report false instead of animating.
     */
    public Rect sourceBound;
    public boolean dragging;
    public boolean animating;
    /**
     * Intrinsic drawable size, captured in updateSourceTransform and used by the drag and
     * current-state computations.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Scratch rectangle that updateFitTransform maps through the base matrix.
     */
    public RectF imageRect = new RectF();
    /**
     * Set when requestTransformIn arrives before both holders exist; refreshTransforms consumes
     * it.
     */
    public boolean pendingTransformIn;
    /**
     * Set by both exit paths and cleared only by requestTransformIn; while true, every touch is
     * swallowed and onDraw stays on the transform path.
     */
    public boolean exiting;
    /**
     * Release rule: a dragged width of at least this fraction of the fit width springs back,
     * anything smaller dismisses.
     */
    public float dismissThreshold = 0.75f;
    // -Integer.MAX_VALUE marks a custom scale that was not set
    public float customScaleX = -Integer.MAX_VALUE;
    /**
     * Both custom scales must differ from the sentinel for updateSourceTransform to use them
     * instead of the computed cover scale.
     */
    public float customScaleY = -Integer.MAX_VALUE;
    /**
     * Set on detach so the next attach rebuilds what detach released.
     */
    public boolean detached = false;
    public AlphaChangeListener alphaChangeListener;
    public DragMovingListener dragMovingListener;
    /**
     * When false, single-finger vertical moves are not turned into drags and go to PhotoView.
     */
    public boolean needScale;
    /**
     * Controls whether onDraw fills the whole canvas black before drawing the image.
     */
    public boolean drawBackBlack = true;

    /**
     * Instantiates a new Trans photo view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TransPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so that paint, matrix and animator exist before any draw or touch
        // reaches this class.
        init();
    }

    /**
     * Instantiates a new Trans photo view.
     *
     * @param context the context
     */
    public TransPhotoView(Context context) {
        // Passes null attributes to the same superclass constructor.
        super(context, null);
        init();
    }

    /**
     * Request transform in.
     */
    public void requestTransformIn() {
        // Clears any earlier exit so touches and normal drawing resume.
        exiting = false;
        // Holders exist only after a drawable has been measured into them; otherwise the request
        // waits for refreshTransforms.
        if (hasTransformHolders()) {
            transformIn();
        } else {
            pendingTransformIn = true;
        }
    }

    /**
     * Transform in.
     */
    public void transformIn() {
        // Cleared first so that a later refreshTransforms does not restart the same animation.
        pendingTransformIn = false;
        // Source to fit with changeAlpha false, so alphaChangeListener is not told about the fade;
        // only the start and end callbacks are relayed.
        animateTransform(sourceTransform, fitTransform, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transformInListener != null) {
                    transformInListener.onTransformInEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (transformInListener != null) {
                    transformInListener.onTransformInStart();
                }
            }
        }, false);
    }

    /**
     * Transform out.
     */
    public void transformOut() {

        // Set even when no animation runs, which keeps touches blocked afterwards.
        exiting = true;
        if (hasTransformHolders() && sourceBound != null && !sourceBound.equals(BrowseImageBuilder.EMPTY_RECT)) {
            // Starts from the image's current matrix, so a zoomed or panned image shrinks from
            // where it is shown rather than from the fit layout.
            animateTransform(getCurrTransformHolder(), sourceTransform, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (transformOutListener != null) {
                        transformOutListener.onTransformOutEnd(true);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (transformOutListener != null) {
                        transformOutListener.onTransformOutStart();
                    }
                }
            }, false);
        } else if (transformOutListener != null) {
            // false tells the listener that no exit animation ran.
            transformOutListener.onTransformOutEnd(false);
        }
    }

    /**
     * Shrinks the dragged image from its drag geometry into the source rectangle, with changeAlpha
     * true so each frame's alpha reaches alphaChangeListener.
     */
    public final void finishDragOut() {
        exiting = true;
        if (sourceBound != null && !sourceBound.equals(BrowseImageBuilder.EMPTY_RECT)) {
            animateTransform(dragTransform, sourceTransform, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (transformOutListener != null) {
                        transformOutListener.onTransformOutEnd(true);
                    }
                }
            }, true);
            // onDragExit fires right after the animation is requested, not when it ends.
            if (dragMovingListener != null) {
                dragMovingListener.onDragExit();
            }
        } else if (transformOutListener != null) {
            transformOutListener.onTransformOutEnd(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a drawable there is nothing to drag, so plain PhotoView handling applies.
        if (getDrawable() == null) return super.dispatchTouchEvent(ev);

        // Swallows every event during an animation or exit, so no gesture can move the image under
        // the animator.
        if (animating || exiting) return true;
        int action = ev.getAction();
        // Drag-to-dismiss is only considered at scale 1; a zoomed image is left to PhotoView
        // panning.
        if (getScale() == 1.0f) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    dragging = false;
                    // clear zeroes the geometry and sets alpha back to 255 for the new gesture.
                    dragTransform.clear();

                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) ev.getX();
                    int moveY = (int) ev.getY();
                    int deltaX = moveX - downX;
                    int deltaY = moveY - downY;

                    if (!dragging) {
                        // Before a drag has begun, mostly horizontal or small vertical moves go to
                        // PhotoView; for example deltaX 10 and deltaY 4 is passed on, while deltaX
                        // 2 and deltaY 20 continues here.
                        if (Math.abs(deltaX) > Math.abs(deltaY) || Math.abs(deltaY) < TOUCH_SLOP) {
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                    // Multi-touch or a disabled needScale falls through to PhotoView even after
                    // the slop check.
                    if (ev.getPointerCount() == 1 && needScale) {

                        // Runs once per drag, on the first move that turns into a drag; long press
                        // is switched off for the rest of the gesture.
                        if (!dragging && dragMovingListener != null) {
                            dragMovingListener.onDragStart();
                            setLongClickable(false);
                        }
                        dragging = true;

                        // Uses the absolute delta, so dragging up or down by the same distance
                        // shrinks the image the same amount.
                        final float scale = computeDragScale(deltaY);
                        final float currentScaleX = fitTransform.scaleX * scale;
                        final float currentScaleY = fitTransform.scaleY * scale;

                        dragTransform.scaleX = currentScaleX;
                        dragTransform.scaleY = currentScaleY;
                        // Alpha is 255 × (1.5s² − 0.5s): scale 1 gives 255, scale 0.75 gives 119,
                        // scale 1/3 gives 0, and smaller scales go negative until clamped below.
                        int tempAlpha = (int) ((scale * 1.5d * scale - 0.5d * scale) * 255);
                        dragTransform.alpha = tempAlpha;

                        float tempWidth = fitTransform.width * scale;
                        dragTransform.width = tempWidth;
                        float tempHeight = fitTransform.height * scale;
                        dragTransform.height = tempHeight;


                        // The shrunken box stays horizontally centered on the fit box, shifted by
                        // the finger's x; vertically its top edge moves with the finger.
                        dragTransform.left = fitTransform.left + deltaX + (fitTransform.width - tempWidth) / 2.0f;
                        dragTransform.top = fitTransform.top + deltaY;

                        // Centers the scaled image inside the clip box; this is zero whenever
                        // fitTransform.width equals imageWidth times fitTransform.scaleX.
                        dragTransform.imageTransX = -(imageWidth * currentScaleX - tempWidth) / 2.0f;
                        dragTransform.imageTransY = -(imageHeight * currentScaleY - tempHeight) / 2.0f;
                        // Clamps the negative values that the alpha formula gives at small scales.
                        if (tempAlpha < 0) {
                            dragTransform.alpha = 0;
                        }

                        if (alphaChangeListener != null) {
                            alphaChangeListener.onAlphaChanged(dragTransform.alpha);
                        }
                        // onDraw paints from dragTransform while dragging is true.
                        invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Because width is the fit width times the drag scale, the ratio equals that
                // scale: with threshold 0.75, a release at 0.8 springs back and a release at 0.7
                // dismisses.
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        dragging = false;
                        float dragRatio = dragTransform.width * 1.0f / fitTransform.width;

                        if (dragRatio >= dismissThreshold) {
                            returnToFit();
                        } else {
                            finishDragOut();
                        }
                        return true;
                    }
                    break;
            }
        } else {
            // When not at scale 1, only a drag already in progress is finished here; all other
            // events go to PhotoView.
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                if (dragging) {
                    dragging = false;
                    float dragRatio = dragTransform.width * 1.0f / fitTransform.width;

                    if (dragRatio >= dismissThreshold) {
                        returnToFit();
                    } else {
                        finishDragOut();
                    }
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds paint, matrix, animator and both transform holders that onDetachedFromWindow
        // released, then recomputes source and fit.
        if (detached) {
            detached = false;
            init();
            currentTransform = new TransformHolder();
            dragTransform = new TransformHolder();
            refreshTransforms();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling the animator fires the cancel callback in animateTransform, so the pending
        // caller still receives its end callback.
        super.onDetachedFromWindow();
        detached = true;
        imageWidth = 0;
        imageHeight = 0;
        sourceBound = null;
        paint = null;
        matrix = null;
        sourceTransform = null;
        fitTransform = null;
        // onDraw checks for a null transform, so drawing before reattach skips the image.
        currentTransform = null;
        if (animator != null) {
            animator.cancel();
            animator.clone();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable, default drawing applies and the black background is not painted.
        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        if (paint == null) {
            return;
        }

        if (animating || dragging || exiting) {
            // The live drag geometry wins over the last animated values while a finger is
            // dragging.
            TransformHolder transform = dragging ? dragTransform : currentTransform;
            if (transform == null) return;


            if (drawBackBlack) {
                // The background fades with the transform's alpha, so it thins out as the image
                // shrinks toward its source.
                paint.setAlpha(transform.alpha);
                canvas.drawPaint(paint);
            }


            int saveCount = canvas.save();

            // Scales the drawable, then shifts it inside the box; the canvas is moved to the box's
            // top-left corner and clipped to its size, so any overflow is cropped.
            matrix.setScale(transform.scaleX, transform.scaleY);
            matrix.postTranslate(transform.imageTransX, transform.imageTransY);

            canvas.translate(transform.left, transform.top);
            canvas.clipRect(0, 0, transform.width, transform.height);
            canvas.concat(matrix);

            getDrawable().draw(canvas);
            // Restores the translate and clip so later drawing is unaffected.
            canvas.restoreToCount(saveCount);
        } else {
            if (drawBackBlack) {

                // Outside transitions the background is fully opaque behind the normal PhotoView
                // drawing.
                paint.setAlpha(255);
                canvas.drawPaint(paint);
            }

            super.onDraw(canvas);
        }
    }

    /**
     * Describes the displayed image as a holder: the box is the scaled image centered in the view,
     * and imageTransX/Y carry the matrix offset relative to that box. For example, view width
     * 1080, image width 1000 at scale 2 gives box width 2000 and left −460; a matrix x translation
     * of −600 gives imageTransX −140.
     */
    private TransformHolder getCurrTransformHolder() {
        TransformHolder holder = new TransformHolder();
        Matrix matrix = new Matrix();
        matrix.set(getImageMatrix());
        float[] values = new float[9];
        matrix.getValues(values);
        holder.scaleX = values[0];
        holder.scaleY = values[4];
        holder.alpha = 255;
        // Scaled sizes are truncated to whole pixels before the box is centered.
        int currBitmapWidth = (int) (holder.scaleX * imageWidth);
        int currBitmapHight = (int) (holder.scaleY * imageHeight);
        holder.left = (getWidth() - currBitmapWidth) / 2;
        holder.top = (getHeight() - currBitmapHight) / 2;
        holder.width = (currBitmapWidth);
        holder.height = (currBitmapHight);
        holder.imageTransX = (values[2] - holder.left);
        holder.imageTransY = (values[5] - holder.top);
        return holder;
    }

    /**
     * Both snapshots are needed for any animation between source and fit.
     */
    public final boolean hasTransformHolders() {
        return sourceTransform != null && fitTransform != null;
    }

    /**
     * Not clamped: with factor 1, deltaY 480 over a divisor of 1920 gives 0.75, and moves larger
     * than the divisor give negative scales.
     */
    public final float computeDragScale(int deltaY) {
        return (1.0f - Math.abs(deltaY * 1.0f / BarUtils.getScreenLongSide()) * DRAG_SCALE_FACTOR);
    }

    /**
     * Fit geometry is the drawable's intrinsic rectangle mapped through the attacher's base
     * matrix, giving the box in view coordinates; since the box equals the mapped image, both
     * image translations are zero.
     */
    public final void updateFitTransform() {
        if (getDrawable() == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.set(attacher.baseMatrix);

        float[] values = new float[9];
        matrix.getValues(values);

        fitTransform = new TransformHolder();
        fitTransform.alpha = 255;
        fitTransform.scaleX = values[Matrix.MSCALE_X];
        fitTransform.scaleY = values[Matrix.MSCALE_Y];
        imageRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(imageRect);
        fitTransform.left = imageRect.left;
        fitTransform.top = imageRect.top;

        fitTransform.width = imageRect.width();
        fitTransform.height = imageRect.height();
        fitTransform.imageTransX = (0);
        fitTransform.imageTransY = (0);
    }

    /**
     * Runs on construction and again on each reattach; the fresh animator carries none of the
     * earlier listeners.
     */
    public final void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        matrix = new Matrix();
        needScale = true;
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        animator = new ValueAnimator();
        setLongClickable(true);
    }

    /**
     * Sets alpha change listener.
     *
     * @param alphaChangeListener the alpha change listener
     */
    public void setAlphaChangeListener(AlphaChangeListener alphaChangeListener) {
        this.alphaChangeListener = alphaChangeListener;
    }

    /**
     * Sets draw back black.
     *
     * @param drawBackBlack the draw back black
     */
    public void setDrawBackBlack(boolean drawBackBlack) {
        this.drawBackBlack = drawBackBlack;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Recomputes only when the frame actually changed, because both holders depend on the
        // view's layout.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            refreshTransforms();
        }
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Each image setter rebuilds the transforms, since intrinsic size, source scale and fit
        // geometry all depend on the drawable.
        super.setImageDrawable(drawable);
        refreshTransforms();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        refreshTransforms();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        refreshTransforms();
    }

    /**
     * Sets need scale.
     *
     * @param needScale the need scale
     */
    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    /**
     * Sets on drag moving listener.
     *
     * @param listener the listener
     */
    public void setOnDragMovingListener(DragMovingListener listener) {
        this.dragMovingListener = listener;
    }

    /**
     * Sets on transform in listener.
     *
     * @param listener the listener
     */
    public void setOnTransformInListener(OnTransformInListener listener) {
        this.transformInListener = listener;
    }

    /**
     * Sets on transform out listener.
     *
     * @param listener the listener
     */
    public void setOnTransformOutListener(OnTransformOutListener listener) {
        this.transformOutListener = listener;
    }

    /**
     * Sets source bound.
     *
     * @param sourceBound the source bound
     */
    public void setSourceBound(Rect sourceBound) {
        this.sourceBound = sourceBound;
    }

    /**
     * Source geometry is sourceBound, with its top lowered by the status bar height below API 23.
     * The scale is the larger of the two bound-to-image ratios, so the image covers the box, and
     * the overflow is centered. For example, a 200×200 bound and a 400×800 image give ratios 0.5
     * and 0.25; 0.5 wins, the image becomes 200×400, imageTransX is 0 and imageTransY is −100.
     */
    public final void updateSourceTransform() {
        if (getDrawable() == null) {
            return;
        }
        imageWidth = getDrawable().getIntrinsicWidth();
        imageHeight = getDrawable().getIntrinsicHeight();

        sourceTransform = new TransformHolder();
        sourceTransform.alpha = 0;

        if (sourceBound == null) {
            // Replaces the field itself, so the exit paths later see EMPTY_RECT and report false
            // instead of animating.
            sourceBound = BrowseImageBuilder.EMPTY_RECT;
        }
        sourceTransform.left = (sourceBound.left);
        sourceTransform.top = (sourceBound.top - (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? BarUtils.getStatusBarHeight(getContext()) : 0));
        sourceTransform.width = (sourceBound.width());
        sourceTransform.height = (sourceBound.height());

        // Custom scales apply only when both were set through setCustomScale before this runs.
        if (this.customScaleX != -Integer.MAX_VALUE && this.customScaleY != -Integer.MAX_VALUE) {
            sourceTransform.scaleX = this.customScaleX;
            sourceTransform.scaleY = this.customScaleY;
        } else {
            float fullWidthScale = sourceBound.width() * 1.0f / imageWidth;
            float fullHeightScale = sourceBound.height() * 1.0f / imageHeight;

            sourceTransform.scaleX = (fullWidthScale > fullHeightScale) ? fullWidthScale : fullHeightScale;
            sourceTransform.scaleY = (fullWidthScale > fullHeightScale) ? fullWidthScale : fullHeightScale;
        }
        sourceTransform.imageTransX = (-(imageWidth * sourceTransform.scaleX - sourceTransform.width) / 2);
        sourceTransform.imageTransY = (-(imageHeight * sourceTransform.scaleY - sourceTransform.height) / 2);
    }

    /**
     * Both holders are rebuilt before a pending transform-in, which needs them.
     */
    public final void refreshTransforms() {
        updateSourceTransform();
        updateFitTransform();
        if (pendingTransformIn) {
            transformIn();
        }
    }

    /**
     * Is draw back black boolean.
     *
     * @return the boolean
     */
    public boolean isDrawBackBlack() {
        return drawBackBlack;
    }

    /**
     * Is need scale boolean.
     *
     * @return the boolean
     */
    public boolean isNeedScale() {
        return needScale;
    }

    /**
     * Animates from the drag geometry back to fit, with changeAlpha false so alphaChangeListener
     * is not called per frame.
     */
    public final void returnToFit() {
        if (hasTransformHolders() && dragTransform != null) {
            if (dragMovingListener != null) {
                dragMovingListener.onDragRestore();
            }
            animateTransform(dragTransform, fitTransform, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs after the animator's own end callback has re-enabled long click, so
                    // long press stays off for 500 ms after the spring-back.
                    setLongClickable(false);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLongClickable(true);
                        }
                    }, 500);
                }
            }, false);
        }
    }

    /**
     * Sets custom scale.
     *
     * @param scaleX the scale x
     * @param scaleY the scale y
     */
    public void setCustomScale(float scaleX, float scaleY) {
        // Takes effect on the next updateSourceTransform, which runs when an image is set or the
        // frame changes.
        this.customScaleX = scaleX;
        this.customScaleY = scaleY;
    }

    /**
     * With a null endpoint it returns before starting, and no start or end callbacks fire.
     */
    public final void animateTransform(final TransformHolder transformStart, final TransformHolder transformEnd, final AnimatorListenerAdapter l, final boolean changeAlpha) {
        Log.d("20180905", "START:  " + transformStart + "\nEND:   " + transformEnd);
        if (transformStart == null || transformEnd == null) return;

        // Cancel comes before the listeners are removed, so the previous animation's caller still
        // gets its end callback through the cancel path.
        animator.cancel();
        // the animator is reused, so listeners of earlier animations must not fire again
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The property names are only keys for getAnimatedValue; a bare ValueAnimator sets no
        // object properties.
        final PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("animScaleX", transformStart.scaleX, transformEnd.scaleX);
        final PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("animScaleY", transformStart.scaleY, transformEnd.scaleY);
        final PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofInt("animAlpha", transformStart.alpha, transformEnd.alpha);

        final PropertyValuesHolder holderLeft = PropertyValuesHolder.ofFloat("animLeft", transformStart.left, transformEnd.left);
        final PropertyValuesHolder holderTop = PropertyValuesHolder.ofFloat("animTop", transformStart.top, transformEnd.top);
        final PropertyValuesHolder holderWidth = PropertyValuesHolder.ofFloat("animWidth", transformStart.width, transformEnd.width);
        final PropertyValuesHolder holderHeight = PropertyValuesHolder.ofFloat("animHeight", transformStart.height, transformEnd.height);

        final PropertyValuesHolder holderImgTransX = PropertyValuesHolder.ofFloat("imageTransX", transformStart.imageTransX, transformEnd.imageTransX);
        final PropertyValuesHolder holderImgTransY = PropertyValuesHolder.ofFloat("imageTransY", transformStart.imageTransY, transformEnd.imageTransY);

        animator.setValues(holderScaleX, holderScaleY, holderAlpha, holderLeft, holderTop, holderWidth, holderHeight, holderImgTransX, holderImgTransY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes into currentTransform, which onDraw reads when not dragging.
                currentTransform.alpha = (int) animation.getAnimatedValue("animAlpha");
                currentTransform.scaleX = (float) animation.getAnimatedValue("animScaleX");
                currentTransform.scaleY = (float) animation.getAnimatedValue("animScaleY");

                currentTransform.left = (float) animation.getAnimatedValue("animLeft");
                currentTransform.top = (float) animation.getAnimatedValue("animTop");
                currentTransform.width = (float) animation.getAnimatedValue("animWidth");
                currentTransform.height = (float) animation.getAnimatedValue("animHeight");

                currentTransform.imageTransX = (float) animation.getAnimatedValue("imageTransX");
                currentTransform.imageTransY = (float) animation.getAnimatedValue("imageTransY");


                if (changeAlpha && alphaChangeListener != null) {
                    alphaChangeListener.onAlphaChanged(currentTransform.alpha);
                }


                invalidate();
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag stops the
            // caller's end callback from firing twice.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                animating = false;
                setClickable(true);
                setLongClickable(true);
                if (l != null) {
                    l.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                setClickable(true);
                setLongClickable(true);
                if (l != null && !cancelled) {
                    l.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (l != null) {
                    l.onAnimationStart(animation);
                }
                // Clicks stay off until the animation ends or is cancelled.
                setClickable(false);
                setLongClickable(false);
            }
        });
        // Set before start so dispatchTouchEvent blocks touches from the first frame.
        animating = true;
        animator.start();
    }

    /**
     * The type Transform holder.
     */
    public static class TransformHolder implements Cloneable {
        /**
         * The Left.
         */
        public float left;
        /**
         * The Top.
         */
        public float top;
        /**
         * The Width.
         */
        public float width;
        /**
         * The Height.
         */
        public float height;
        /**
         * The Image trans x.
         */
        public float imageTransX;
        /**
         * The Image trans y.
         */
        public float imageTransY;
        /**
         * The Alpha.
         */
        public int alpha;
        /**
         * The Scale x.
         */
        public float scaleX;
        /**
         * The Scale y.
         */
        public float scaleY;

        /**
         * Shallow copy of the primitive fields; returns null only if super.clone throws.
         */
        @Override
        public TransformHolder clone() {

            TransformHolder transformHolder = null;
            try {
                transformHolder = (TransformHolder) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return transformHolder;
        }

        /**
         * Clear.
         */
        public void clear() {
            // alpha is reset to 255 rather than 0; all geometry and scale go to zero.
            left = 0;
            top = 0;
            width = 0;
            height = 0;
            alpha = 255;
            scaleX = 0;
            scaleY = 0;
            imageTransX = 0;
            imageTransY = 0;
        }

        /**
         * Used by the debug log in animateTransform.
         */
        public String toString() {
            return "TransformHolder{" +
                    "left=" + left +
                    ", top=" + top +
                    ", width=" + width +
                    ", height=" + height +
                    ", imageTransX=" + imageTransX +
                    ", imageTransY=" + imageTransY +
                    ", alpha=" + alpha +
                    ", scaleX=" + scaleX +
                    ", scaleY=" + scaleY +
                    '}';
        }
    }
}
