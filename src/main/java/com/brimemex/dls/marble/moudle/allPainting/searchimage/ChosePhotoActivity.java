/*
 * Shows a bottom sheet for choosing a search image from the camera or the album, then hands the
 * chosen file to a crop screen. A tap on either option logs an analytics click and asks for a
 * permission. The permission callback launches the image picker with request code pickRequestCode.
 * onActivityResult then passes the returned file path to startCrop, which opens CropImpActivity.
 * Result codes that come back from the crop flow decide whether to finish, show a crop error or
 * reopen the picker. Cancel, a tap on the content background and Back all close the sheet through
 * an exit animation that finishes the activity when it ends.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import app.util.BarUtils;
import app.util.ResUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import activity.ActivityTracker;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.UCrop;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.permission.PermissionUtils;
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper;

import java.io.File;
import java.util.List;

import styledattrs.ContextColorUtils;

public class ChosePhotoActivity extends BaseActivity {
  /**
   * Both picker launches share this code, so onActivityResult routes either result through one
   * case. It must stay a compile-time constant to work as a switch label.
   */
  public final int pickRequestCode = 1;
  public TextView takePicText;
  public TextView albumText;
  public TextView cancelText;
  public RelativeLayout contentLayout;
  public LinearLayout listLayout;
  /**
   * Holds the raw file_path string from the last successful picker result.
   */
  public String photoPath;

  /**
   * CLEAR_TOP with SINGLE_TOP means that an instance already on top receives onNewIntent instead
   * of a second copy being created, and any activities above an existing instance are cleared.
   */
  public static void actionStart(final Context context) {
    final Intent intent = new Intent(context, ChosePhotoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  /**
   * Plays both exit animations at once. Only the list animation's end listener hides the content
   * and calls finish, so the activity stays alive until that animation completes.
   */
  private void hidePopupWindows() {
    final Animation rightOut = AnimationUtils
      .loadAnimation(this, R.anim.share_popupwindow_out);
    rightOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(final Animation anim) {
      }
      @Override
      public void onAnimationEnd(final Animation anim) {
        contentLayout.setVisibility(View.GONE);
        finish();
      }
      @Override
      public void onAnimationRepeat(final Animation anim) {

      }
    });
    listLayout.startAnimation(rightOut);
    Animation bottomOut = AnimationUtils.loadAnimation(this, R.anim.link_popupwindow_out);
    contentLayout.startAnimation(bottomOut);
  }
  /**
   * Opens the picker in single-select mode with action type 1 through pickImageNoCropAlt. The
   * result returns to onActivityResult under pickRequestCode.
   */
  private void launchCamera() {
    final PickImageHelper.PickImageOption pickImageOption = new PickImageHelper.PickImageOption();
    pickImageOption.actionType = 1;
    pickImageOption.multiSelect = false;
    PickImageHelper
        .pickImageNoCropAlt(ChosePhotoActivity.this, pickRequestCode, pickImageOption);
  }
  /**
   * Works like launchCamera but uses action type 2 and takePhotoNoCrop. This is also what a result
   * code of 2 from the crop screen reopens.
   */
  private void launchAlbum() {
    final PickImageHelper.PickImageOption pickImageOption = new PickImageHelper.PickImageOption();
    pickImageOption.actionType = 2;
    pickImageOption.multiSelect = false;
    PickImageHelper
        .takePhotoNoCrop(ChosePhotoActivity.this, pickRequestCode, pickImageOption);
  }
  @Override
  public int getContentViewID() {
    return R.layout.activity_chose_photo;
  }
  @Override
  public int getTopbarID() {
    return 0;
  }
  /**
   * Binds the views and routes the three options and the contentLayout background to
   * onViewClicked. It tints the status bar and starts the entry animations that mirror the two
   * exits in hidePopupWindows.
   */
  @Override
  public void initViews(@Nullable final Bundle savedInstanceState) {
    takePicText = findViewById(R.id.tv_takePic);
    albumText = findViewById(R.id.tv_chooseFromAlbum);
    cancelText = findViewById(R.id.btn_cancel);
    contentLayout = findViewById(R.id.rela_content);
    listLayout = findViewById(R.id.lin_content);
    takePicText.setOnClickListener(this::onViewClicked);
    albumText.setOnClickListener(this::onViewClicked);
    cancelText.setOnClickListener(this::onViewClicked);
    contentLayout.setOnClickListener(this::onViewClicked);
    BarUtils.setStatusBarColor(getWindow(),
        ContextColorUtils.getColor(this, R.color.black_translucent_40));
    final Animation bottomIn = AnimationUtils
        .loadAnimation(this, R.anim.link_popupwindow_in);
    contentLayout.startAnimation(bottomIn);
    final Animation rightEnter = AnimationUtils
        .loadAnimation(this, R.anim.share_popupwindow_in);
    listLayout.startAnimation(rightEnter);
  }
  @Override
  public void initDatas(@Nullable final Bundle savedInstanceState) {

  }
  /**
   * Callback for the CAMERA request. Only a non-null empty list continues, here to launchAlbum; a
   * null or non-empty list sends the user to settings instead.
   */
  public final void handleCameraPermission(final List file) throws Exception {
    if (file != null && file.isEmpty()) {
      launchAlbum();
    } else {
      startToSettings();
    }
  }
  /**
   * Callback for the image-read request. A non-null empty list continues to launchCamera, and
   * anything else goes to settings.
   */
  public final void handleAlbumPermission(final List file) throws Exception {
    if (file != null && file.isEmpty()) {
      launchCamera();
    } else {
      startToSettings();
    }
  }
  /**
   * Crops the picked image into searchPhoto.jpg in the cache directory, replacing the previous
   * file. It uses compression quality 90 and a free aspect ratio, shows the grid, and hides the
   * frame and bottom controls. The screen started is CropImpActivity, whose Back result of 2 is
   * handled in onActivityResult.
   */
  public final void startCrop(final Uri path) {
    final Uri destination = Uri.fromFile(new File(getCacheDir(), "searchPhoto.jpg"));
    final UCrop uCrop = UCrop.of(path, destination);
    final UCrop.Options options = new UCrop.Options();
    options.setCompressionQuality(90);
    options.setFreeStyleCrop(true);
    options.setShowCropGrid(true);
    options.setHideBottomControls(true);
    options.setShowCropFrame(false);
    uCrop.withOptions(options);
    uCrop.start(this, CropImpActivity.class);
  }
  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
                                  @Nullable final Intent data) {
    // Only an OK result that carries data counts as a pick. requestCode is checked only in this
    // branch, so a non-OK code from any launch falls through to the crop result checks below.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case pickRequestCode: {
          // The picker returns the chosen file in the file_path extra, and the parsed Uri becomes
          // the crop source.
          photoPath = data.getStringExtra("file_path");
          final Uri file = Uri.parse(photoPath);
          startCrop(file);
          break;
        }
        default:
          break;
      }
      super.onActivityResult(requestCode, resultCode, data);
    } else {
      //裁剪错误
      if (resultCode == 96) {
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, ResUtils.getString(R.string.crop_erro));
      }
      // 裁剪结果页返回结束
      if (resultCode == 3) {
        finish();
      }
      //裁剪图片页面返回，再次选择图片
      if (resultCode == 2) {
        launchAlbum();
      }
    }
  }
  @Override
  public void onBackPressed() {
    // Back does not finish directly. It runs the exit animation, which finishes the activity when
    // it ends.
    hidePopupWindows();
  }
  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // A second actionStart while this instance is on top arrives here and closes the sheet instead
    // of reopening it.
    setIntent(intent);
    finish();
  }
  public void onViewClicked(final View view) {
    int i = view.getId();
    if (i == R.id.btn_cancel
        || i == R.id.rela_content) {
      hidePopupWindows();
    } else if (i == R.id.tv_takePic) {
      // The click is logged only when the top activity is a LifecycleOwner. Logging happens before
      // the permission request, whatever that request's outcome.
      if (ActivityTracker.getInstance().getTopActivity() instanceof LifecycleOwner) {
        AnalysisApi
            .clickModItem((LifecycleOwner) ActivityTracker.getInstance().getTopActivity(), "picSearch",
                "photo");
      }
      requestPermission(file -> handleCameraPermission(file), Manifest.permission.CAMERA);
    } else if (i == R.id.tv_chooseFromAlbum) {
      if (ActivityTracker.getInstance().getTopActivity() instanceof LifecycleOwner) {
        AnalysisApi
            .clickModItem((LifecycleOwner) ActivityTracker.getInstance().getTopActivity(), "picSearch",
                "album");
      }
      // The image-read permission name comes from PermissionUtils, and handleAlbumPermission
      // receives the result list.
      requestPermission(file -> handleAlbumPermission(file), PermissionUtils.INSTANCE
          .getReadImagesPermission());
    }
  }
  @Override
  public void onResume() {
    super.onResume();
    // Starts the picSearch exposure on resume, and onPause ends it, so each visible stretch is
    // logged as a pair.
    if (ActivityTracker.getInstance().getTopActivity() instanceof LifecycleOwner) {
      AnalysisApi.exposeMod((LifecycleOwner) ActivityTracker.getInstance().getTopActivity(), "picSearch");
    }
  }
  @Override
  public void onPause() {
    // Turns off the system transition animation for leaving this screen. The sheet's own
    // animations in hidePopupWindows are not affected.
    overridePendingTransition(0, 0);
    super.onPause();
    if (ActivityTracker.getInstance().getTopActivity() instanceof LifecycleOwner) {
      AnalysisApi
          .endModExposure((LifecycleOwner) ActivityTracker.getInstance().getTopActivity(), "picSearch");
    }
  }
}
