/*
 * Hosts a crop screen whose subclasses receive the final bitmap through onCropResult. initViews
 * reads the launching intent's extras to configure the gesture image view and its overlay, then
 * loads the input URI. Until the load completes, a clickable full-size view stacked over the crop
 * area absorbs touches. The finish button maps the on-screen crop rectangle into the view bitmap's
 * pixel space for the current quarter-turn angle, cuts and re-rotates that region, and passes it
 * to a CropResultCallback. The rotate button turns the image a quarter turn counter-clockwise,
 * inverts the initial aspect ratio and rebuilds the crop rectangle; errors end the screen through
 * setErrorResult.
 */
package com.brimemex.dls.marble.common.uCrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.ahcommon.uCrop.view.GestureCropImageView;
import com.brimemex.dls.marble.ahcommon.uCrop.view.OverlayView;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;

import com.brimemex.dls.marble.common.analysis.AnalysisTracker;
import com.brimemex.dls.marble.ahcommon.uCrop.view.GestureCropImageView.CropBoundsChangeListener;
import com.brimemex.dls.marble.ahcommon.uCrop.view.GestureCropImageView.TransformImageListener;
import app.util.BarUtils;

/**
 * Subclasses must implement onCropResult; the layout, status bar and click handling are supplied
 * here.
 */
public abstract class UCropActivity extends BaseActivity implements View.OnClickListener {

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    /**
     * Full-size clickable cover that swallows touches; it is made clickable while loading and
     * again once cropping starts, and released only by onLoadComplete.
     */
    public View blockView;
    public boolean cropping;

    /** The cropped bitmap, or the uncut one when no crop was needed. */
    public abstract void onCropResult(@NonNull Bitmap resultBitmap);

    /** Bounding rect of the four corners held as x, y pairs. */
    private static RectF trapToRect(float[] corners) {
        // Starts as a zero-size rect at the first point and grows by union; for {0,0, 10,0, 10,5,
        // 0,5} the result is (0,0,10,5), and it needs at least one x, y pair.
        RectF rect = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            rect.union(corners[i], corners[i + 1]);
        }
        return rect;
    }

    public void setErrorResult(@NonNull Throwable throwable) {
        // Result code 96 marks failure, and the Throwable travels as a Serializable extra so the
        // caller can read the cause.
        setResult(96, new Intent().putExtra("com.bratelor.dls.marble.Error", throwable));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        final Intent intent = getIntent();

        // All three toolbar buttons share onClick, which tells them apart by view id.
        findViewById(R.id.im_back).setOnClickListener(this);
        findViewById(R.id.im_finsh).setOnClickListener(this);
        findViewById(R.id.im_reversal).setOnClickListener(this);

        cropView = (UCropView) findViewById(R.id.ucrop);

        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        // Registered before setImageUri so that load success and failure below reach this
        // activity.
        cropImageView.setTransformImageListener(transformImageListener);
        Uri inputUri = intent.getParcelableExtra("com.bratelor.dls.marble.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.bratelor.dls.marble.OutputUri");


        cropImageView.setMaxBitmapSize(intent
                .getIntExtra("com.bratelor.dls.marble.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent
                .getFloatExtra("com.bratelor.dls.marble.MaxScaleMultiplier", 10));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent
                .getIntExtra("com.bratelor.dls.marble.ImageToCropBoundsAnimDuration", 500));

        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.bratelor.dls.marble.FreeStyleCrop", false));
        overlayView.setDimmedColor(intent
                .getIntExtra("com.bratelor.dls.marble.DimmedLayerColor",
                        getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent
                .getBooleanExtra("com.bratelor.dls.marble.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.bratelor.dls.marble.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent
                .getIntExtra("com.bratelor.dls.marble.CropFrameColor", getResources()
                        .getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent
                .getIntExtra("com.bratelor.dls.marble.CropFrameStrokeWidth", getResources()
                        .getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.bratelor.dls.marble.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent
                .getIntExtra("com.bratelor.dls.marble.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent
                .getIntExtra("com.bratelor.dls.marble.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent
                .getIntExtra("com.bratelor.dls.marble.CropGridColor", getResources()
                        .getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent
                .getIntExtra("com.bratelor.dls.marble.CropGridStrokeWidth", getResources()
                        .getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));


        // A ratio of 0 lets the rotate handler derive the ratio from the drawable's intrinsic
        // size.
        cropImageView.setTargetAspectRatio(0);
        int maxSizeX =intent.getIntExtra("com.bratelor.dls.marble.MaxSizeX", 0);
        int maxSizeY =intent.getIntExtra("com.bratelor.dls.marble.MaxSizeY", 0);

        // The limits are applied only as a pair; if either is missing or not positive, neither is
        // set, and the finish handler may then hand back the uncut bitmap.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }


        // Free rotation gestures are off, so the angle changes only in the quarter-turn steps of
        // the rotate button.
        cropImageView.setRotateEnabled(false);

        // finish() only schedules the close, so a failed load here still lets the rest of
        // initViews run.
        try {
            cropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            setErrorResult(e);
            finish();
        }
        // Built only once, even if initViews runs again.
        if (blockView == null) {
            blockView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The rule keeps the toolbar uncovered, so back stays usable while input is blocked.
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockView.setLayoutParams(lp);
            blockView.setClickable(true);

        }

        RelativeLayout photoBox = findViewById(R.id.ucrop_photobox);
        // Added as the last child so it sits above the crop view and intercepts its touches.
        photoBox.addView(blockView);


    }

    /**
     * {@link TransformImageListener} - it is listener for finish scaling and rotating cropImageView {@link android.graphics.Bitmap}
     */
    public TransformImageListener transformImageListener = new TransformImageListener() {

        @Override
        public void onLoadComplete() {
            // Releases the touch block once the image is ready for gestures.
            blockView.setClickable(false);
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setErrorResult(e);
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadingStart() {
        }

        @Override
        public void onLoadingComplete(float currentRatio) {
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // Each button logs a click event under the same page and tab before acting.
                AnalysisTracker.INSTANCE.trackClick("  picSearch-photoCutPage", "topTab", "backButton");
                onBackPressed();
                break;

            case R.id.im_finsh:
                AnalysisTracker.INSTANCE.trackClick("  picSearch-photoCutPage", "topTab", "okButton");
                // Blocks further touches while the crop is computed.
                blockView.setClickable(true);
                CropResultCallback callback = new CropResultCallback(this);
                // Dropping pending animation steps stops the image from moving while its
                // rectangles are read.
                cropImageView.removeCallbacks(cropImageView.wrapCropBoundsRunnable);
                cropImageView.removeCallbacks(cropImageView.zoomImageToPositionRunnable);
                cropImageView.setImageToWrapCropBounds(false);
                RectF cropRect = cropImageView.cropRect;
                // The bounding box of the image's transformed corners gives its on-screen extent
                // at any quarter-turn angle.
                RectF imageRect = trapToRect(cropImageView.currentImageCorners);
                float currentScale = cropImageView.getCurrentScale();
                float currentAngle = cropImageView.getCurrentAngle();
                int maxResultImageSizeX = cropImageView.maxResultImageSizeX;
                int maxResultImageSizeY = cropImageView.maxResultImageSizeY;
                cropImageView.getImageInputPath();
                cropImageView.getImageOutputPath();
                cropImageView.getExifInfo();
                Bitmap viewBitmap = cropImageView.getViewBitmap();
                boolean shouldCrop = true;
                // Tolerance example: crop 1080x810 at scale 0.5 gives 2160 and 1620 image pixels,
                // max 2160, 2160/1000 = 2.16 rounds to 2, plus 1 makes 3.
                try {
                    // allowed deviation in pixels, growing with the size of the crop area
                    int tolerance = Math.round(Math.max(Math.round(cropRect.width() / currentScale),
                            Math.round(cropRect.height() / currentScale)) / 1000.0F) + 1;
                    // The shortcut needs no result size limit, a zero angle and all four crop
                    // edges within the tolerance of the image edges; the bitmap is then returned
                    // uncut.
                    if (maxResultImageSizeX <= 0 || maxResultImageSizeY <= 0) {
                        float delta = tolerance;
                        if (!(Math.abs(cropRect.left - imageRect.left) > delta)
                                && !(Math.abs(cropRect.top - imageRect.top) > delta)
                                && !(Math.abs(cropRect.bottom - imageRect.bottom) > delta)
                                && !(Math.abs(cropRect.right - imageRect.right) > delta)
                                && currentAngle == 0.0F) {
                            shouldCrop = false;
                        }
                    }
                    if (shouldCrop) {
                        int left;
                        int top;
                        int width;
                        int height;
                        // For a quarter turn the image's on-screen width spans the bitmap's
                        // height, so the crop height maps to the bitmap width and the crop width
                        // to its height.
                        if (currentAngle != 0.0F && currentAngle != -180.0F) {
                            float scaleX = viewBitmap.getHeight() / imageRect.width();
                            float scaleY = viewBitmap.getWidth() / imageRect.height();
                            width = (int) (cropRect.height() * scaleX);
                            height = (int) (cropRect.width() * scaleY);
                            if (currentAngle == -90.0F) {
                                // At -90 the bitmap's origin lies at the image's lower left on
                                // screen, so offsets are taken from the bottom and left edges;
                                // Math.abs keeps them non-negative.
                                left = Math.abs((int) ((imageRect.bottom - cropRect.bottom) * scaleX));
                                top = Math.abs((int) ((imageRect.left - cropRect.left) * scaleY));
                            } else {
                                // For the other quarter turn the origin lies at the upper right,
                                // so offsets are taken from the top and right edges.
                                left = Math.abs((int) ((imageRect.top - cropRect.top) * scaleX));
                                top = Math.abs((int) ((imageRect.right - cropRect.right) * scaleY));
                            }
                        } else {
                            // Unrotated or half-turned, the axes line up. Example at 0: image
                            // (0,100,1000,600) over a 2000x1000 bitmap scales by 2, so crop
                            // (100,200,600,500) becomes left 200, top 200, 1000x600.
                            float scaleX = viewBitmap.getWidth() / imageRect.width();
                            float scaleY = viewBitmap.getHeight() / imageRect.height();
                            width = (int) (cropRect.width() * scaleX);
                            height = (int) (cropRect.height() * scaleY);
                            if (currentAngle == 0.0F) {
                                left = (int) ((cropRect.left - imageRect.left) * scaleX);
                                top = (int) ((cropRect.top - imageRect.top) * scaleY);
                            } else {
                                // At -180 the bitmap's origin is at the image's lower right, so
                                // offsets are measured back from the right and bottom edges.
                                left = Math.abs((int) ((cropRect.right - imageRect.right) * scaleX));
                                top = Math.abs((int) ((cropRect.bottom - imageRect.bottom) * scaleY));
                            }
                        }
                        Matrix matrix = new Matrix();
                        // The region is cut from the unrotated bitmap and then turned by the same
                        // angle, so the result is oriented as on screen; filtering smooths the
                        // transform.
                        matrix.setRotate(currentAngle, width / 2, height / 2);
                        // Bitmap.createBitmap throws IllegalArgumentException when the region
                        // leaves the bitmap, which lands in the catch below.
                        callback.onBitmapCropped(Bitmap.createBitmap(viewBitmap, left, top, width, height, matrix, true));
                    } else {
                        callback.onBitmapCropped(viewBitmap);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    callback.onCropFailure(e);
                }
                break;
            case R.id.im_reversal:
                AnalysisTracker.INSTANCE.trackClick("  picSearch-photoCutPage", "topTab", "rotateButton");
                // Turns a quarter turn counter-clockwise about the crop center, so repeated
                // presses step through -90, -180 and so on.
                cropImageView.postRotate(-90, cropImageView.cropRect.centerX(), cropImageView.cropRect.centerY());
                float targetScale = cropImageView.getInitTargetAspectRatio();
                // Inverts the ratio, so 4:3 (1.333) becomes 0.75 and the crop frame swaps
                // orientation with the image.
                targetScale = 100 / (targetScale * 100);
                cropImageView.setInitTargetAspectRatio(targetScale);
                overlayView.setTargetAspectRatio(targetScale);
                // Read after postRotate, so it already includes this quarter turn.
                float angle = cropImageView.getMatrixAngle(cropImageView.currentImageMatrix);
                Drawable drawable = cropImageView.getDrawable();
                if (drawable != null) {
                    float drawableWidth = drawable.getIntrinsicWidth();
                    float drawableHeight = drawable.getIntrinsicHeight();
                    // Zero means no ratio was chosen, so the drawable's intrinsic width-to-height
                    // ratio is used and kept.
                    if (cropImageView.targetAspectRatio == 0.0F) {
                        cropImageView.targetAspectRatio = drawableWidth / drawableHeight;
                    }
                    int viewWidth = cropImageView.viewWidth;
                    float ratio = cropImageView.targetAspectRatio;
                    int heightForWidth = (int) (viewWidth / ratio);
                    int viewHeight = cropImageView.viewHeight;
                    // fit the crop rect into the view
                    if (heightForWidth > viewHeight) {
                        int widthForHeight = (int) (viewHeight * ratio);
                        int halfDiff = (viewWidth - widthForHeight) / 2;
                        if (Math.abs(angle) == 90.0F) {
                            cropImageView.cropRect.set(halfDiff, 0.0F, widthForHeight + halfDiff, cropImageView.viewHeight);
                        } else {
                            cropImageView.cropRect.set(halfDiff, 0.0F, widthForHeight + halfDiff, cropImageView.viewHeight);
                        }
                    } else {
                        int halfDiff = (viewHeight - heightForWidth) / 2;
                        if (Math.abs(angle) == 90.0F) {
                            cropImageView.cropRect.set(0.0F, halfDiff, cropImageView.viewWidth, heightForWidth + halfDiff);
                        } else {
                            cropImageView.cropRect.set(0.0F, halfDiff, cropImageView.viewWidth, heightForWidth + halfDiff);
                        }
                    }
                    // Scale limits and image placement are recomputed from the drawable's
                    // intrinsic size after the crop rectangle has been reset.
                    cropImageView.calculateImageScaleBounds(drawableWidth, drawableHeight);
                    cropImageView.setupInitialImagePosition(drawableWidth, drawableHeight);
                    CropBoundsChangeListener listener = cropImageView.cropBoundsChangeListener;
                    // The listener is optional and is told the ratio used for the new crop
                    // rectangle.
                    if (listener != null) {
                        listener.onCropAspectRatioChanged(cropImageView.targetAspectRatio);
                    }
                }


                break;

            default:
                break;
        }
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public int getContentViewID() {
        // The layout must contain the ids used in initViews: im_back, im_finsh, im_reversal,
        // ucrop, ucrop_photobox and toolbar.
        return R.layout.activity_ucrop;
    }


}
