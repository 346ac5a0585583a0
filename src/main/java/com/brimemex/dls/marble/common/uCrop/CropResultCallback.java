package com.brimemex.dls.marble.common.uCrop;

import android.graphics.Bitmap;

/**
 * Hands the crop outcome of a {@link UCropActivity} back to it: the bitmap to onCropResult, a
 * failure to the error result, which closes the screen.
 */
public class CropResultCallback {
    private final UCropActivity activity;

    public CropResultCallback(UCropActivity activity) {
        this.activity = activity;
    }

    public void onBitmapCropped(Bitmap bitmap) {
        activity.onCropResult(bitmap);
    }

    public void onCropFailure(Throwable throwable) {
        activity.setErrorResult(throwable);
        activity.finish();
    }
}
