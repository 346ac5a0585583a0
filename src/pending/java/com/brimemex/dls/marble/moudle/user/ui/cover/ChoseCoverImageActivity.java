/*
 * Presents a sheet for picking a profile cover picture from the album or the camera, sliding its
 * panels in on open and out on each animated exit. Each source first needs in-app consent stored
 * under its own key, and the album path also needs the storage runtime permission. An album
 * picture is cropped to 375 by 230 by PickImageActivity. When any pick returns result -1 with data
 * for requestCode, its file path is handed to CropCoverImageActivity. Other result codes from the
 * picker show a toast, close the sheet, or reopen the camera picker.
 */
package com.brimemex.dls.marble.moudle.user.ui.cover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R.id;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.imagepicker.activity.PickImageActivity;

import app.helper.ScreenUtils;
import app.util.ResUtils;
import app.shared.base.lib.common.util.ToastIcon;
import app.shared.base.lib.feature.picker.ImagePickOptions;
import app.shared.base.lib.feature.user.ui.cover.CoverReadStoragePermissionCallback;
import app.support.text.format.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChoseCoverImageActivity extends BaseActivity {
    /**
     * The field is named Companion but holds a Launcher, and actionStart delegates to its start
     * method.
     */
    public static final ChoseCoverImageActivity.Launcher Companion = new ChoseCoverImageActivity.Launcher(null);
    /**
     * Every picker launch passes this value, and onActivityResult forwards a successful result
     * only when its reqCode equals this value.
     */
    public final int requestCode = 1;
    /**
     * Lazy id-to-view cache filled by _$_findCachedViewById.
     */
    public SparseArray viewCache;

    public static final void actionStart(Context context) {
        Companion.start(context);
    }

    public static final void choosePhotoFromAlbum(ChoseCoverImageActivity activity) {
        // The storage permission is checked apart from the consent dialog. When it is missing, the
        // cover-specific callback bound to this activity receives the grant result.
        if (activity.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            activity.cropAlbumImage();
        } else {
            activity.requestPermission(new CoverReadStoragePermissionCallback<>(activity), "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * Requests the permission without first checking whether it is held.
     */
    public static final void requestReadPermission(ChoseCoverImageActivity activity) {
        activity.requestPermission(new CoverReadStoragePermissionCallback<>(activity), "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static final void takePhoto(ChoseCoverImageActivity activity) {
        ImagePickOptions options = new ImagePickOptions();
        // pickMode 2 is set on the options, but only selectedImages reaches start. The same launch
        // is repeated in onActivityResult for result code 2.
        options.pickMode = 2;
        PickImageActivity.start(activity, activity.requestCode, 2, options.selectedImages, 2);
    }

    public final void exitWithAnimation() {
        // Both out animations start together, but only the one on lin_content has a listener, so
        // its end decides when the sheet is hidden and closed.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.share_popupwindow_out);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the lin_content animation ends, rela_content is hidden and the activity
                // finishes. A null animation argument ends in a throw instead.
                if (animation != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(id.rela_content);
                    Intrinsics.b(relativeLayout, "rela_content");
                    relativeLayout.setVisibility(8);
                    finish();
                } else {
                    Intrinsics.h("animation");
                    throw null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (animation == null) {
                    Intrinsics.h("animation");
                    throw null;
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (animation == null) {
                    Intrinsics.h("animation");
                    throw null;
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(id.lin_content)).startAnimation(loadAnimation);
        ((RelativeLayout) _$_findCachedViewById(id.rela_content)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.link_popupwindow_out));
    }

    public View _$_findCachedViewById(int i) {
        // As on the profile screen, a missing id is cached as null and is therefore looked up
        // again on each call.
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_chose_cover_image;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // After window set-up, both panels start their in animations, which pair with the two out
        // animations in exitWithAnimation.
        ScreenUtils.setupWindow(getWindow());
        ((RelativeLayout) _$_findCachedViewById(id.rela_content)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.link_popupwindow_in));
        ((LinearLayout) _$_findCachedViewById(id.lin_content)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.share_popupwindow_in));
        ((TextView) _$_findCachedViewById(id.tv_chooseFromAlbum)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Album consent is kept under 'picture_cover_album'. Without it, a dialog is shown
                // whose title names the image folder and whose body is a fixed cover-album string,
                // and confirming records the key before continuing.
                if (hasCustomPermission("picture_cover_album")) {
                    choosePhotoFromAlbum(ChoseCoverImageActivity.this);
                } else {
                    ChoseCoverImageActivity activity = ChoseCoverImageActivity.this;
                    String string = activity.getString(R.string.permission_title);
                    Intrinsics.b(string, "getString(R.string.permission_title)");
                    activity.showCustomPermissionDialog(StringUtil.format(new Object[]{ChoseCoverImageActivity.this.getString(R.string.picker_image_folder)}, 1, string, "java.lang.String.format(format, *args)"), ChoseCoverImageActivity.this.getString(R.string.permission_content_cover_album), new BaseActivity.PermissionDialogCallback() {
                        @Override
                        public final void onConfirm() {
                            acceptCustomPermission("picture_cover_album");
                            choosePhotoFromAlbum(ChoseCoverImageActivity.this);
                        }
                    });
                }
            }
        });
        ((TextView) _$_findCachedViewById(id.tv_takePic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The camera flow mirrors the album flow under 'picture_cover_camera', with the
                // camera name formatted into the title.
                if (hasCustomPermission("picture_cover_camera")) {
                    takePhoto(ChoseCoverImageActivity.this);
                    return;
                }
                ChoseCoverImageActivity activity = ChoseCoverImageActivity.this;
                String string = activity.getString(R.string.permission_title);
                Intrinsics.b(string, "getString(R.string.permission_title)");
                activity.showCustomPermissionDialog(StringUtil.format(new Object[]{ChoseCoverImageActivity.this.getString(R.string.camera)}, 1, string, "java.lang.String.format(format, *args)"), ChoseCoverImageActivity.this.getString(R.string.permission_content_cover_camera), new BaseActivity.PermissionDialogCallback() {
                    @Override
                    public final void onConfirm() {
                        acceptCustomPermission("picture_cover_camera");
                        takePhoto(ChoseCoverImageActivity.this);
                    }
                });
            }
        });
        ((RelativeLayout) _$_findCachedViewById(id.rela_content)).setOnClickListener(new ExitOnClickListener(0, this));
        ((TextView) _$_findCachedViewById(id.btn_cancel)).setOnClickListener(new ExitOnClickListener(1, this));
    }

    public final void cropAlbumImage() {
        ImagePickOptions options = new ImagePickOptions();
        // Unlike the camera path, the album image is cropped by the picker to 375 by 230 before it
        // comes back.
        PickImageActivity.startCropCover(this, this.requestCode, 1, options.selectedImages, false, options.maxCount, false, 375, 230);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // Any result other than -1 with data is read as a picker status code: 96 shows a
        // crop-error toast, 3 closes the sheet, and 2 reopens the camera picker. These are
        // independent checks, and the early return skips the superclass call.
        if (resultCode != -1 || intent == null) {
            if (resultCode == 96) {
                ScreenUtils.showToast(ToastIcon.EXCLAMATION, ResUtils.getString(R.string.crop_erro), 17);
            }
            if (resultCode == 3) {
                finish();
            }
            if (resultCode == 2) {
                ImagePickOptions options = new ImagePickOptions();
                options.pickMode = 2;
                PickImageActivity.start(this, this.requestCode, 2, options.selectedImages, 2);
            }
            return;
        }
        // A successful pick for requestCode sends its file path to the crop screen with the values
        // 216 and 184. For example, reqCode 1 with result -1 and a 'file_path' extra starts
        // CropCoverImageActivity, and this method does not finish the sheet.
        if (reqCode == this.requestCode) {
            CropCoverImageActivity.Companion companion = CropCoverImageActivity.Companion;
            String stringExtra = intent.getStringExtra("file_path");
            Intrinsics.b(stringExtra, "data.getStringExtra(Extras.EXTRA_FILE_PATH)");
            companion.start(this, stringExtra, 216, 184);
        }
        super.onActivityResult(reqCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back runs the same animated exit as the cancel button instead of closing at once.
        exitWithAnimation();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new Intent is stored and the sheet closes, so a launch that reaches this running
        // instance dismisses it rather than reopening it.
        setIntent(intent);
        finish();
    }

    @Override
    public void onPause() {
        // Suppresses the system transition, so the sheet's own out animations are the only visible
        // exit effect.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * A null context ends in a throw. Otherwise the activity is started with fixed Intent
         * flags and no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                Intent intent = new Intent(context, ChoseCoverImageActivity.class);
                intent.setFlags(603979776);
                context.startActivity(intent);
                return;
            }
            Intrinsics.h("context");
            throw null;
        }
    }
}
