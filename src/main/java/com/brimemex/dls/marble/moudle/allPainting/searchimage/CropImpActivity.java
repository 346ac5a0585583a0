/*
 * Extends the crop screen to keep the cropped result for image search. The result is held in a
 * static bitmap and saved in the background as a JPEG in the search directory. Then
 * CropResultActivity is opened to show and upload it. Readers call getSearchBitmap, which serves
 * the in-memory copy when there is one and otherwise decodes the saved file. Back reports result
 * code 2 to the caller.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.common.uCrop.UCropActivity;

import androidx.annotation.NonNull;

import app.util.BitmapUtils;
import app.scheduler.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import callback.BitmapCallback;
import io.reactivex.schedulers.Schedulers;

public class CropImpActivity extends UCropActivity {
  public static final String SEARCH_IMAGE_FILE_NAME = "search_image.jpg";
  /**
   * Static cache shared with CropResultActivity. It is set in setSearchBitmap and recycled and
   * cleared when this screen finishes.
   */
  public static Bitmap cachedBitmap;
  public Disposable disposable;

  /**
   * The callback runs on the main thread in both branches. On a cache miss the file is read on an
   * io thread; a missing file or a failed decode reaches onError, and a decoded bitmap is cached
   * for later calls.
   */
  public static void getSearchBitmap(final BitmapCallback callback) {
    if (cachedBitmap == null) {
      Observable.fromCallable(() -> {
        // File drops the leading slash in the child name, so this is the same file that
        // setSearchBitmap writes.
        final String imagePath = new File(AppConstants.StoragePaths.searchDir,
                                                                  "/search_image.jpg").getAbsolutePath();
        final FileInputStream inputStream = new FileInputStream(imagePath);
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(bitmap -> {
                       cachedBitmap = bitmap;
                       callback.onSuccess(cachedBitmap);
                     },
              callback::onError);
    } else {
      callback.onSuccess(cachedBitmap);
    }
  }

  @Override
  public void onCropResult(@NonNull final Bitmap resultBitmap) {
    setSearchBitmap(resultBitmap);
    CropResultActivity.startWithUri(this);
  }

  @Override
  public void onBackPressed() {
    // Set before super so that ChosePhotoActivity receives code 2 and reopens the picker.
    setResult(2);
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // A screen that the system destroys in the background leaves the save and the bitmap to the
    // result page, which may still show and upload it.
    if (isFinishing() && disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    if (isFinishing() && cachedBitmap != null) {
      cachedBitmap.recycle();
      cachedBitmap = null;
    }
    super.onDestroy();
  }

  /**
   * Caches the bitmap before saving it, so the result page can use it without waiting for the
   * write. The save result is discarded.
   */
  public void setSearchBitmap(final Bitmap bitmap) {
    cachedBitmap = bitmap;
    // 异步存本地
    disposable = Observable.fromCallable(() ->
        BitmapUtils.saveBitmapToFile(
            bitmap,
            AppConstants.StoragePaths.searchDir + File.separator + SEARCH_IMAGE_FILE_NAME,
            Bitmap.CompressFormat.JPEG,
            90,
            false) != null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();
  }
}
