/*
 * Shows the cropped search image and runs the image search. Once the bitmap arrives from
 * CropImpActivity, it is shown in a locked crop view, a view model is created and observed, and
 * the bitmap is uploaded on an io thread. The uploaded file name becomes the image URL given to
 * the view model. Its refresh produces either a result list, which opens ImageMatchResultActivity
 * and finishes this screen, or a state code that hides the loading view with a failure or empty
 * message.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import app.util.BarUtils;
import app.core.ServerUrls;
import app.http.ApiClient;
import app.scheduler.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data.MultiPaintingEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listing.ListCallback;
import imagematch.ImageMatchViewModel;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import styledattrs.ContextColorUtils;

import callback.BitmapCallback;


import io.reactivex.schedulers.Schedulers;

public class CropResultActivity extends BaseActivity {
  /**
   * Read once at construction. The upload URL is this host plus a fixed path.
   */
  public final String apiHost = ServerUrls.getInstance().getNormalBaseUrl2();
  public Toolbar toolbar;
  public UCropView cropView;
  public RelativeLayout loadingLayout;
  public ImageMatchViewModel searchViewModel = null;
  public Disposable uploadDisposable;
  /**
   * Holds the server's fileName. Both the search request and the result screen use it with https:
   * in front.
   */
  public String imageUrl;

  public static void startWithUri(final Context context) {
    final Intent intent = new Intent(context, CropResultActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getTopbarID() {
    return 0;
  }

  @Override
  public int getContentViewID() {
    return R.layout.activity_crop_result;
  }

  @Override
  public void initViews(@Nullable final Bundle savedInstanceState) {

  }

  /**
   * Views are bound here because initViews is empty, so every lookup happens before the bitmap
   * callback uses them.
   */
  @Override
  public void initDatas(@Nullable final Bundle savedInstanceState) {
    toolbar = findViewById(R.id.toolbar);
    cropView = findViewById(R.id.ucrop);
    loadingLayout = findViewById(R.id.pb_loading_layout);
    BarUtils.setStatusBarColor(getWindow(),
                               ContextColorUtils.getColor(this, R.color.black));
    setSupportActionBar(toolbar);
    final ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    CropImpActivity.getSearchBitmap(new BitmapCallback() {
      @Override
      public void onSuccess(@NonNull final Bitmap bitmap) {
        try {
          // A display failure only shows a toast. The search still goes ahead with the same
          // bitmap.
          cropView.getCropImageView().setImageBitmap(bitmap);
          cropView.getOverlayView().setShowCropFrame(false);
          cropView.getOverlayView().setShowCropGrid(false);
          cropView.getOverlayView().setDimmedColor(0);
        } catch (final Exception e) {
          AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, e.getMessage());
        }
        // The view model is created and observed before startUpload, because onUploadSuccess calls
        // into it and its results need an observer already in place.
        searchViewModel = new ViewModelProvider(CropResultActivity.this).get(ImageMatchViewModel.class);
        observeSearchResults();
        // Zoom, rotation and gestures are turned off, so the image is only shown and cannot be
        // adjusted.
        cropView.getCropImageView().setScaleEnabled(false);
        cropView.getCropImageView().setRotateEnabled(false);
        cropView.getCropImageView().setGestureDetector(false);

        // 上传图片并搜索
        startUpload(bitmap);
      }

      @Override
      public void onError(@NonNull final Throwable e) {
        // Without a bitmap there is nothing to search, so the screen closes.
        AHToastUtils.showFormattedResToast(R.string.crop_erro);
        finish();
      }
    });
  }

  public final void hideLoading() {
    if (loadingLayout != null) {
      loadingLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Maps the view model's state codes to toasts. A null slot or any other mode leaves the loading
   * view as it is.
   */
  public final void handleSearchState(final PageSlot pageSlot) {
    if (pageSlot == null) {
      return;
    }
    // two failure codes, then the empty-result code
    switch (pageSlot.getMode()) {
      case -99488512:
        hideLoading();
        AHToastUtils.showFormattedResToast(R.string.searchimage_failed);
        break;
      case -99488511:
        hideLoading();
        AHToastUtils.showFormattedResToast(R.string.searchimage_failed);
        break;
      case -99488510:
        hideLoading();
        AHToastUtils.showFormattedResToast(R.string.searchimage_empty);
        break;
      default:
    }
  }

  @Override
  public void onDestroy() {
    // Stops a pending upload so its callbacks do not run on a destroyed screen.
    if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
      uploadDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar up arrow acts like Back, and the call still falls through to super.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onTopbarLeftClick() {
    super.onTopbarLeftClick();
  }

  /**
   * Runs on an io thread and blocks on execute. The image goes in the userfile part named
   * searchImage.jpg, and the reply must be JSON with a data object holding fileName. A network
   * error, a null body or a missing data object throws, and fromCallable rejects a null fileName,
   * so each of these failures reaches onUploadError.
   */
  public final String uploadImage(final Bitmap bitmap) throws Exception {
    final MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM).addFormDataPart("userfile",
                                                        "searchImage.jpg",
                                                        new BitmapUploadBody(this, bitmap));
    final MultipartBody build = builder.build();

    final Request request = new Request.Builder().url(apiHost + "/api/m/upload/n/public/v1")
                                                 .post(build)
                                                 .build();

    final OkHttpClient client = ApiClient.getInstance().getDefaultClient();
    final ResponseBody body = client.newCall(request).execute().body();
    final JSONObject jsonObject = JSON.parseObject(Objects.requireNonNull(body).string());
    final JSONObject data = jsonObject.getJSONObject("data");
    return data.getString("fileName");
  }

  public final void onUploadSuccess(final String fileName) throws Exception {
    imageUrl = fileName;
    searchViewModel.setImageUrl("https:" + imageUrl);
    searchViewModel.refresh();
  }

  public final void onUploadError(final Throwable throwable) throws Exception {
    // Upload failures end here, and the screen stays open with the image shown.
    loadingLayout.setVisibility(View.INVISIBLE);
    AHToastUtils.showFormattedResToast(R.string.searchimage_failed);
  }

  public void observeSearchResults() {
    searchViewModel.getListModel()
                   .observe(this, new ListCallback.ListObserver<Painting>() {
                     @Override
                     public void onListRefresh(@NonNull final List<Painting> retList, final int strategy) {
                       hideLoading();
                       ImageMatchResultActivity.actionStart(mContext, new MultiPaintingEntity(retList),
                                                            "https:" + imageUrl);
                       finish();
                     }

                     @Override
                     public void onListIncrease(@NonNull final List<Painting> increaseList) {

                     }

                     @Override
                     public void onListDecrease(@NonNull final Set<Painting> decreaseSet) {

                     }
                   });

    // Failure and empty outcomes arrive on this separate stream as PageSlot codes.
    searchViewModel.getResultLiveData().observe(this, this::handleSearchState);
  }

  public final void startUpload(final Bitmap bitmap) {
    // Loading is shown before the request starts. Success, upload failure and the handled state
    // codes hide it again.
    loadingLayout.setVisibility(View.VISIBLE);

    uploadDisposable = Observable.fromCallable(() -> uploadImage(bitmap))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUploadSuccess,
            this::onUploadError);
  }
}
