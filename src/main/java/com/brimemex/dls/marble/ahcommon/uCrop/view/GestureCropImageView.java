package com.brimemex.dls.marble.ahcommon.uCrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a bitmap (from a Uri or given directly) under a crop rect. One finger pans, two fingers
 * zoom and turn, a double tap zooms in; on release the image is moved and scaled back so it covers
 * the crop rect again. The screen itself cuts the crop rect out of {@link #getViewBitmap()}.
 */
public class GestureCropImageView extends ImageView {

    /** Told when a new image starts loading, has loaded or failed, and when it turns or zooms. */
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);

        void onLoadingStart();

        void onLoadingComplete(float currentRatio);
    }

    /** Told when the crop rect's aspect ratio is set, so the overlay frame can follow it. */
    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }

    public final RectF cropRect = new RectF();
    public final Matrix currentImageMatrix = new Matrix();
    /** The four corners (x, y pairs) of the bitmap on screen. */
    public final float[] currentImageCorners = new float[8];
    private final float[] initialImageCorners = new float[8];
    private final float[] matrixValues = new float[9];

    public Runnable wrapCropBoundsRunnable;
    public Runnable zoomImageToPositionRunnable;
    public CropBoundsChangeListener cropBoundsChangeListener;
    private TransformImageListener transformImageListener;

    public float targetAspectRatio;
    private float initTargetAspectRatio;
    public int viewWidth;
    public int viewHeight;
    public int maxResultImageSizeX;
    public int maxResultImageSizeY;
    private int maxBitmapSize;
    private float maxScaleMultiplier = 10f;
    private long imageToWrapCropBoundsAnimDuration = 500;
    private float minScale;
    private float maxScale;

    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private boolean gestureEnabled = true;
    private boolean bitmapLaidOut;
    private float lastFingerAngle = Float.NaN;

    private Uri imageInputUri;
    private Uri imageOutputUri;
    private int exifDegrees;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                currentImageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // five double taps go from the smallest to the largest scale
                float target = getCurrentScale() * (float) Math.pow(maxScale / minScale, 1.0 / 5);
                zoomImageToPosition(Math.min(target, maxScale), e.getX(), e.getY());
                return true;
            }
        }, null, true);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    /** Largest side of the decoded bitmap; 0 means the screen diagonal. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        imageToWrapCropBoundsAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /** Turns panning and double-tap zoom on or off. */
    public void setGestureDetector(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public float getInitTargetAspectRatio() {
        return initTargetAspectRatio;
    }

    public void setInitTargetAspectRatio(float ratio) {
        initTargetAspectRatio = ratio;
    }

    /** Crop ratio width / height; 0 takes the image's own ratio once it is shown. */
    public void setTargetAspectRatio(float ratio) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            targetAspectRatio = ratio;
            return;
        }
        targetAspectRatio = ratio == 0 ? (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : ratio;
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
    }

    /** Takes the overlay's frame as the crop rect and brings the image back over it. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        cropRect.sort();
        if (cropRect.height() > 0) {
            targetAspectRatio = cropRect.width() / cropRect.height();
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            calculateImageScaleBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setImageToWrapCropBounds(true);
    }

    /**
     * Decodes inputUri (sampled down to the max bitmap size, turned upright by its EXIF
     * orientation) off the main thread and shows it; outputUri is where the crop is meant to go.
     */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        if (transformImageListener != null) {
            transformImageListener.onLoadingStart();
        }
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap bitmap = decode(context, inputUri);
                main.post(() -> {
                    setImageBitmap(bitmap);
                    if (transformImageListener != null) {
                        transformImageListener.onLoadComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (transformImageListener != null) {
                        transformImageListener.onLoadFailure(e);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Context context, Uri uri) throws IOException {
        int limit = maxBitmapSize;
        if (limit <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            limit = (int) Math.hypot(metrics.widthPixels, metrics.heightPixels);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + uri);
        }
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > limit || options.outHeight / options.inSampleSize > limit) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            exifDegrees = in == null ? 0 : new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            exifDegrees = 0;
        }
        if (exifDegrees != 0) {
            Matrix rotate = new Matrix();
            rotate.setRotate(exifDegrees);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
            if (upright != bitmap) {
                bitmap.recycle();
            }
            bitmap = upright;
        }
        return bitmap;
    }

    public String getImageInputPath() {
        return imageInputUri == null ? null : imageInputUri.getPath();
    }

    public String getImageOutputPath() {
        return imageOutputUri == null ? null : imageOutputUri.getPath();
    }

    /** Degrees the loaded image was turned by to follow its EXIF orientation. */
    public int getExifInfo() {
        return exifDegrees;
    }

    /** The bitmap on show, or null when there is none. */
    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmapLaidOut = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !bitmapLaidOut) {
            viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            Drawable drawable = getDrawable();
            if (drawable != null && viewWidth > 0 && viewHeight > 0) {
                bitmapLaidOut = true;
                onImageLaidOut(drawable);
            }
        }
    }

    /** Fits the crop rect of the target ratio into the view and the image over it. */
    private void onImageLaidOut(Drawable drawable) {
        cancelAnimations();
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        initialImageCorners[0] = 0;
        initialImageCorners[1] = 0;
        initialImageCorners[2] = drawableWidth;
        initialImageCorners[3] = 0;
        initialImageCorners[4] = drawableWidth;
        initialImageCorners[5] = drawableHeight;
        initialImageCorners[6] = 0;
        initialImageCorners[7] = drawableHeight;
        if (targetAspectRatio == 0) {
            targetAspectRatio = drawableWidth / drawableHeight;
        }
        initTargetAspectRatio = targetAspectRatio;
        int height = (int) (viewWidth / targetAspectRatio);
        if (height > viewHeight) {
            int width = (int) (viewHeight * targetAspectRatio);
            int halfDiff = (viewWidth - width) / 2;
            cropRect.set(halfDiff, 0, width + halfDiff, viewHeight);
        } else {
            int halfDiff = (viewHeight - height) / 2;
            cropRect.set(0, halfDiff, viewWidth, height + halfDiff);
        }
        currentImageMatrix.reset();
        calculateImageScaleBounds(drawableWidth, drawableHeight);
        setupInitialImagePosition(drawableWidth, drawableHeight);
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
        if (transformImageListener != null) {
            transformImageListener.onScale(getCurrentScale());
            transformImageListener.onRotate(getCurrentAngle());
            transformImageListener.onLoadingComplete(targetAspectRatio);
        }
    }

    /** Smallest scale at which the image, at any quarter turn, still covers the crop rect. */
    public void calculateImageScaleBounds(float drawableWidth, float drawableHeight) {
        cropRect.sort();
        float widthScale = Math.min(cropRect.width() / drawableWidth, cropRect.width() / drawableHeight);
        float heightScale = Math.min(cropRect.height() / drawableHeight, cropRect.height() / drawableWidth);
        minScale = Math.min(widthScale, heightScale);
        maxScale = minScale * maxScaleMultiplier;
    }

    /** Places the image, at its current angle, so it just covers the crop rect, centred on it. */
    public void setupInitialImagePosition(float drawableWidth, float drawableHeight) {
        cancelAnimations();
        cropRect.sort();
        float angle = getCurrentAngle();
        double radians = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        float boundsWidth = drawableWidth * cos + drawableHeight * sin;
        float boundsHeight = drawableWidth * sin + drawableHeight * cos;
        float scale = Math.max(cropRect.width() / boundsWidth, cropRect.height() / boundsHeight);
        currentImageMatrix.reset();
        currentImageMatrix.postTranslate(-drawableWidth / 2, -drawableHeight / 2);
        currentImageMatrix.postRotate(angle);
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX(), cropRect.centerY());
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelAnimations();
        }
        if (gestureEnabled) {
            gestureDetector.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (rotateEnabled) {
            rotateByFingers(event);
        }
        // a running double-tap zoom already ends with the crop rect covered
        if (action == MotionEvent.ACTION_UP && zoomImageToPositionRunnable == null) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    /** Turns the image by the change in angle of the line between the first two fingers. */
    private void rotateByFingers(MotionEvent event) {
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastFingerAngle = Float.NaN;
            return;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (!Float.isNaN(lastFingerAngle)) {
            float delta = angle - lastFingerAngle;
            if (delta > 180) {
                delta -= 360;
            } else if (delta < -180) {
                delta += 360;
            }
            postRotate(delta, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
        lastFingerAngle = angle;
    }

    private void postScale(float factor, float px, float py) {
        float scale = getCurrentScale() * factor;
        if ((factor > 1 && scale <= maxScale) || (factor < 1 && scale >= minScale)) {
            currentImageMatrix.postScale(factor, factor, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    /** Moves and scales the image so it covers the crop rect, animated or at once. */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (!bitmapLaidOut || drawable == null || cropRect.isEmpty()) {
            return;
        }
        Matrix target = new Matrix(currentImageMatrix);
        wrapCropBounds(target, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (animate) {
            removeCallbacks(wrapCropBoundsRunnable);
            wrapCropBoundsRunnable = new MatrixAnimation(target);
            post(wrapCropBoundsRunnable);
        } else {
            currentImageMatrix.set(target);
            applyMatrix();
        }
    }

    /** Zooms to the given scale about (x, y), then keeps the crop rect covered. */
    private void zoomImageToPosition(float scale, float x, float y) {
        Drawable drawable = getDrawable();
        float factor = scale / getCurrentScale();
        Matrix target = new Matrix(currentImageMatrix);
        target.postScale(factor, factor, x, y);
        wrapCropBounds(target, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        removeCallbacks(zoomImageToPositionRunnable);
        zoomImageToPositionRunnable = new MatrixAnimation(target);
        post(zoomImageToPositionRunnable);
    }

    /**
     * Changes matrix so that the crop rect lies inside the image: the crop corners are taken into
     * bitmap coordinates, where the image is the rect (0, 0, w, h); the image is scaled up about
     * the crop centre if they do not fit, then shifted by what still sticks out.
     */
    private void wrapCropBounds(Matrix matrix, float drawableWidth, float drawableHeight) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return;
        }
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(corners);
        RectF bounds = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) {
            bounds.union(corners[i], corners[i + 1]);
        }
        float factor = Math.max(1f, Math.max(bounds.width() / drawableWidth, bounds.height() / drawableHeight));
        if (factor > 1f) {
            matrix.postScale(factor, factor, cropRect.centerX(), cropRect.centerY());
            float cx = bounds.centerX();
            float cy = bounds.centerY();
            bounds.set(cx - bounds.width() / factor / 2, cy - bounds.height() / factor / 2,
                    cx + bounds.width() / factor / 2, cy + bounds.height() / factor / 2);
        }
        float shiftX = bounds.left < 0 ? -bounds.left : bounds.right > drawableWidth ? drawableWidth - bounds.right : 0;
        float shiftY = bounds.top < 0 ? -bounds.top : bounds.bottom > drawableHeight ? drawableHeight - bounds.bottom : 0;
        // the crop rect moves by (shiftX, shiftY) over the bitmap, so the image moves the other way
        float[] move = {-shiftX, -shiftY};
        matrix.mapVectors(move);
        matrix.postTranslate(move[0], move[1]);
    }

    private void cancelAnimations() {
        removeCallbacks(wrapCropBoundsRunnable);
        removeCallbacks(zoomImageToPositionRunnable);
        zoomImageToPositionRunnable = null;
    }

    private void applyMatrix() {
        setImageMatrix(currentImageMatrix);
        currentImageMatrix.mapPoints(currentImageCorners, initialImageCorners);
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(currentImageMatrix);
    }

    /** The angle, in degrees, that matrix turns by (as given to postRotate). */
    public float getMatrixAngle(@NonNull Matrix matrix) {
        matrix.getValues(matrixValues);
        return (float) -(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    /**
     * Moves the image matrix to a target that differs from it only by scale and shift, so the
     * values can be blended straight.
     */
    private final class MatrixAnimation implements Runnable {
        private final float[] from = new float[9];
        private final float[] to = new float[9];
        private final float[] now = new float[9];
        private final long start = SystemClock.uptimeMillis();

        MatrixAnimation(Matrix target) {
            currentImageMatrix.getValues(from);
            target.getValues(to);
        }

        @Override
        public void run() {
            float t = imageToWrapCropBoundsAnimDuration <= 0 ? 1f
                    : Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / imageToWrapCropBoundsAnimDuration);
            // ease out: fast at first, slowing to the end
            float eased = 1 - (1 - t) * (1 - t) * (1 - t);
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * eased;
            }
            currentImageMatrix.setValues(now);
            applyMatrix();
            if (t < 1f) {
                post(this);
                return;
            }
            if (zoomImageToPositionRunnable == this) {
                zoomImageToPositionRunnable = null;
            }
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }
}
