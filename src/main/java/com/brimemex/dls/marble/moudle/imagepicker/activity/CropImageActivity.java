/*
 * Shows a picked image in a crop view and hands the cropped result back to the caller in one of
 * three ways. onCreate reads the intent extras into imageOption and returnData before
 * setupCropView uses them, so that order must hold; the source bitmap is then loaded in a task
 * posted to the main looper. On confirm, completeCrop either uploads the JPEG bytes on an IO
 * thread and returns the remote URL, returns the bytes in the result intent, or writes them to the
 * option's output path. The upload subscription is kept in a field so onDestroy can dispose it.
 */
package com.brimemex.dls.marble.moudle.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.http.ApiClient;
import app.util.BitmapUtils;

import com.bratelor.dls.marble.baseui.view.zoomImageView.CropImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.imagepicker.CropPathBuilder;
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle;
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper;

import java.io.FileNotFoundException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 图片裁剪页面
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Assigned in setupCropView; onDestroy calls release on it without a null check, so it relies
     * on onCreate having run.
     */
    public CropImageView cropImageView;

    public PickImageHelper.PickImageOption imageOption;
    public ProgressBar progressBar;

    /**
     * True only when launched through startForData; it is consulted only when the option does not
     * ask for an upload.
     */
    public boolean returnData;

    /**
     * Null until the first upload starts; disposed in onDestroy so a pending upload stops
     * delivering to this page.
     */
    private Disposable uploadDisposable;
    /**
     * Without a "return-data" extra readIntentExtras defaults returnData to false, so a non-upload
     * crop is written to the option's outputPath instead of returned as bytes.
     */
    public static void start(Activity activity, String path, PickImageHelper.PickImageOption option, int req) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("src-file", path);
        intent.putExtra("image-option", option);
        activity.startActivityForResult(intent, req);
    }


    /**
     * Same launch as start, but a non-upload crop comes back as a byte array under the "data"
     * extra.
     */
    public static void startForData(Activity activity, String path, PickImageHelper.PickImageOption option, int req) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("src-file", path);
        intent.putExtra("return-data", true);
        intent.putExtra("image-option", option);
        activity.startActivityForResult(intent, req);
    }


    @Override
    public int getContentViewID() {
        return R.layout.nim_crop_image_activity;
    }


    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.BLACK);
        // Cancel goes through onBackPressed and sets no result here.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onBackPressed();
        });
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            completeCrop();
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    /**
     * Needs imageOption to be non-null. With no crop style, width and height stay 0, so 0 by 0 is
     * passed as the ratio and no shape margin is set.
     */
    public final void setupCropView() {
        cropImageView = (CropImageView) findViewById(R.id.cropable_image_view);
        Intent intent = getIntent();
        String path = intent.getStringExtra("src-file");
        ImageCropStyle style = imageOption.cropStyle;
        int width = 0;
        int height = 0;
        if (style != null) {
            width = style.getOutWidth();
            height = imageOption.cropStyle.getOutHeight();
            cropImageView.setShapeMargin(imageOption.cropStyle.getShapeMargin());
        }
        // Rebuilds the outline whenever the view's layout changes, from the selection the view
        // holds at that moment.
        cropImageView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            updateSelectionShape(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        cropImageView.setAspectRatio(width, height);
        // A Handler made without arguments posts to the current (main) looper, so the bitmap loads
        // after onCreate has returned.
        new Handler().post(() -> {
            loadSourceImage(path);
        });
    }

    /**
     * The layout coordinates are ignored; only the view's current selection and the crop style,
     * which may be null, feed the path.
     */
    public final void updateSelectionShape(View v, int left,
                                      int top,
                                      int right,
                                      int bottom,
                                      int oldLeft,
                                      int oldTop,
                                      int oldRight,
                                      int oldBottom) {
        Path path = CropPathBuilder.INSTANCE.buildPath(cropImageView.getSelection(), imageOption.cropStyle);
        cropImageView.setSelectionShape(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupCropView();
    }

    @Override
    public void onDestroy() {
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        cropImageView.release();
        super.onDestroy();
    }

    /**
     * 载入待裁剪的图片
     */
    public final void loadSourceImage(final String path) {
        // The path string is handled as a URI for both loading and rotation. Only
        // FileNotFoundException is caught; then no bitmap is set and the page stays open.
        try {
            Bitmap bitmap = BitmapUtils.loadUriBitmap(path, true);
            bitmap = BitmapUtils.rotateBitmapByUri(bitmap, Uri.parse(path));
            cropImageView.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread; "remote_file_name" is the key PickImageActivity.handleCropResult
     * reads back.
     */
    public final void onUploadSuccess(String remoteFile) throws Exception {
        progressBar.setVisibility(View.INVISIBLE);
        Intent intent = new Intent();
        intent.putExtra("remote_file_name", remoteFile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The page stays open after a failed upload, so the user can confirm again or cancel.
     */
    public final void onUploadError(Throwable throwable) throws Exception {
        progressBar.setVisibility(View.INVISIBLE);
        AHToastUtils.showFormattedResToast(R.string.upload_failed);
    }

    private void uploadCroppedImage() {
        // The bytes are taken on the main thread before the work moves to the IO scheduler, so the
        // background task only touches this array.
        byte[] cropped = cropImageView.getCroppedImage();
        String uploadPath = imageOption.uploadPath;
        progressBar.setVisibility(View.VISIBLE);
        // Disposing at destroy interrupts the request; tryOnError drops the failure that follows
        // instead of sending it to RxJavaPlugins, which would crash the app.
        uploadDisposable = Single.<String>create(emitter -> {
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("userfile", "crop.jpg", RequestBody.create(MediaType.parse("image/jpeg"), cropped));
                MultipartBody body = builder.build();
                Request request = new Request.Builder().url(uploadPath).post(body).build();
                // A blocking execute is acceptable because subscribeOn puts this on an IO thread;
                // a null body or malformed JSON throws here and reaches onUploadError.
                String result = ApiClient.getInstance().getDefaultClient().newCall(request).execute().body().string();
                // The URL is read from the response path data.imageUrl.
                emitter.onSuccess(com.alibaba.fastjson.JSON.parseObject(result).getJSONObject("data").getString("imageUrl"));
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUploadSuccess, this::onUploadError);
    }

    /**
     * Must run before setupCropView, which dereferences imageOption.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        returnData = intent.getBooleanExtra("return-data", false);
        imageOption = (PickImageHelper.PickImageOption) intent.getSerializableExtra("image-option");
    }

    /**
     * 完成剪裁
     */
    public final void completeCrop() {
        // Upload takes priority: when it is set, returnData is never checked.
        if (imageOption.upload) {
            uploadCroppedImage();
        } else if (returnData) {
            byte[] bitmap = cropImageView.getCroppedImage();
            // If no bytes come back, the page finishes without setting a result.
            if (bitmap != null) {
                Intent intent = new Intent();
                intent.putExtra("data", bitmap);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            String outputFile = imageOption.outputPath;
            // Only success is reported; the caller already knows the path from its own option.
            boolean success = cropImageView.saveToFile(outputFile);
            if (success) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }
}
