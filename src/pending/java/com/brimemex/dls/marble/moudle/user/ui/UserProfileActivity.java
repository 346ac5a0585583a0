/*
 * Shows a user's avatar at full screen width and lets the user replace it with a camera shot or an
 * album pick, both cropped to 720 by 720 through PickImageActivity. A caller starts the screen
 * with actionStart, which passes the avatar URL as an extra; initDatas reads that extra before
 * initViews loads the image, with a bundled placeholder as the fallback. Each picture source first
 * asks for in-app consent through a dialog keyed per source, and the album path also needs the
 * storage runtime permission. When the picker returns result -1 for request 1, its Intent is
 * passed back to the caller and the screen closes.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R.id;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.imagepicker.activity.PickImageActivity;

import app.helper.ScreenUtils;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import com.brimemex.dls.marble.common.analysis.Analytics;
import app.util.ResUtils;
import app.shared.base.lib.feature.picker.ImagePickOptions;
import app.shared.base.lib.feature.user.ui.ReadStoragePermissionCallback;
import app.support.text.format.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileActivity extends BaseActivity {
    /**
     * Holds no state; it exists only as an instance of the empty nested class.
     */
    public static final UserProfileActivity.Companion Companion = new UserProfileActivity.Companion(null);
    /**
     * Lazily created map from a view id to the view found for it, filled by _$_findCachedViewById.
     */
    public SparseArray viewCache;
    /**
     * URL passed in by actionStart; it is null when the caller passed none, and then the
     * placeholder is shown.
     */
    public String avatarUrl;

    public static final void actionStart(Activity activity, int reqCode, String avatarUrl) {
        // A null activity ends in a throw before any Intent is built.
        if (activity == null) {
            Intrinsics.h("context");
            throw null;
        }
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("extra_profile_url", avatarUrl);
        // Started for a result, so the caller's onActivityResult receives reqCode together with
        // the Intent that this screen sets in onActivityResult.
        activity.startActivityForResult(intent, reqCode);
    }

    public static final void choosePhotoFromAlbum(UserProfileActivity activity) {
        // The runtime storage permission is checked separately from the in-app consent dialog in
        // initViews. When the permission is missing, the request callback bound to this activity
        // handles the grant result.
        if (activity.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            activity.openAlbum();
        } else {
            activity.requestPermission(new ReadStoragePermissionCallback<>(activity), "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * Requests the permission without first checking whether it is already held.
     */
    public static final void requestReadPermission(UserProfileActivity activity) {
        activity.requestPermission(new ReadStoragePermissionCallback<>(activity), "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static final void takePhoto(UserProfileActivity activity) {
        // Only selectedImages from these options reaches the picker. The crop size is passed as
        // the literal 720 by 720, and this call differs from openAlbum only in its third argument,
        // 2 instead of 1.
        ImagePickOptions options = new ImagePickOptions();
        options.titleRes = R.string.set_head_image;
        options.multiSelect = false;
        options.crop = true;
        options.outputWidth = 720;
        options.outputHeight = 720;
        PickImageActivity.startCropUpload(activity, 1, 2, options.selectedImages, false, 1, false, 720, 720);
    }

    public View _$_findCachedViewById(int i) {
        // A lookup that finds nothing is stored as null, and the get below returns null for it, so
        // a missing id is searched again on every call.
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
        return R.layout.activity_user_profile;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Read here, before initViews uses it.
        this.avatarUrl = getIntent().getStringExtra("extra_profile_url");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window = getWindow();
        Intrinsics.b(window, "window");
        window.setStatusBarColor(0xFF000000);
        ScreenUtils.setupStatusBar(getWindow());
        Window window2 = getWindow();
        Intrinsics.b(window2, "window");
        View decorView = window2.getDecorView();
        Intrinsics.b(decorView, "window.decorView");
        decorView.setSystemUiVisibility(1280);
        ImageView imageView = (ImageView) _$_findCachedViewById(id.img_user_profile);
        Intrinsics.b(imageView, "img_user_profile");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Sets the avatar view's height to the screen width, for example 1080 pixels tall on a
        // 1080-pixel-wide screen; the view's width comes from the layout.
        layoutParams.height = ResUtils.getScreenWidth();
        // Without a URL, or when load() returns null, the placeholder is set directly on the view.
        // Otherwise the builder, which was given the same placeholder, fills the view.
        if (this.avatarUrl != null) {
            ImageRequestBuilder builder = ImageLoader.newRequest(this);
            builder.url(this.avatarUrl);
            builder.placeholder(R.drawable.default_user_profile);
            builder.target = (ImageView) _$_findCachedViewById(id.img_user_profile);
            if (builder.load() == null) {
                ((ImageView) _$_findCachedViewById(id.img_user_profile)).setImageResource(R.drawable.default_user_profile);
            }
        } else {
            ((ImageView) _$_findCachedViewById(id.img_user_profile)).setImageResource(R.drawable.default_user_profile);
        }
        ((ImageView) _$_findCachedViewById(id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((TextView) _$_findCachedViewById(id.tv_takePic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Camera consent is checked under the key 'avatar_camera'; once
                // hasCustomPermission reports it, taps skip the dialog and go straight to
                // takePhoto.
                if (hasCustomPermission("avatar_camera")) {
                    takePhoto(UserProfileActivity.this);
                    return;
                }
                UserProfileActivity userProfileActivity = UserProfileActivity.this;
                String string = userProfileActivity.getString(R.string.permission_title);
                Intrinsics.b(string, "getString(R.string.permission_title)");
                // The camera name is formatted into the dialog title here and into the dialog body
                // below; each template takes one argument.
                String format = StringUtil.format(new Object[]{UserProfileActivity.this.getString(R.string.camera)}, 1, string, "java.lang.String.format(format, *args)");
                String string2 = UserProfileActivity.this.getString(R.string.permission_content_avatar);
                Intrinsics.b(string2, "getString(R.string.permission_content_avatar)");
                userProfileActivity.showCustomPermissionDialog(format, StringUtil.format(new Object[]{UserProfileActivity.this.getString(R.string.camera)}, 1, string2, "java.lang.String.format(format, *args)"), new BaseActivity.PermissionDialogCallback() {
                    @Override
                    public final void onConfirm() {
                        // The key is recorded before takePhoto runs, so the dialog is skipped on
                        // later taps even if this pick is abandoned.
                        acceptCustomPermission("avatar_camera");
                        takePhoto(UserProfileActivity.this);
                    }
                });
            }
        });
        ((TextView) _$_findCachedViewById(id.tv_chooseFromAlbum)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same flow as the camera button, under the key 'avatar_album'. Confirming leads
                // into choosePhotoFromAlbum, which adds the runtime storage permission check.
                if (hasCustomPermission("avatar_album")) {
                    choosePhotoFromAlbum(UserProfileActivity.this);
                } else {
                    UserProfileActivity userProfileActivity = UserProfileActivity.this;
                    String string = userProfileActivity.getString(R.string.permission_title);
                    Intrinsics.b(string, "getString(R.string.permission_title)");
                    String format = StringUtil.format(new Object[]{UserProfileActivity.this.getString(R.string.picker_image_folder)}, 1, string, "java.lang.String.format(format, *args)");
                    String string2 = UserProfileActivity.this.getString(R.string.permission_content_avatar);
                    Intrinsics.b(string2, "getString(R.string.permission_content_avatar)");
                    userProfileActivity.showCustomPermissionDialog(format, StringUtil.format(new Object[]{UserProfileActivity.this.getString(R.string.picker_image_folder)}, 1, string2, "java.lang.String.format(format, *args)"), new BaseActivity.PermissionDialogCallback() {
                        @Override
                        public final void onConfirm() {
                            acceptCustomPermission("avatar_album");
                            choosePhotoFromAlbum(UserProfileActivity.this);
                        }
                    });
                }
            }
        });
    }

    public final void openAlbum() {
        // As in takePhoto, the crop size reaches the picker as literals, and the third argument,
        // 1, is what sets this call apart from the camera path.
        ImagePickOptions options = new ImagePickOptions();
        options.titleRes = R.string.set_head_image;
        options.multiSelect = false;
        options.crop = true;
        options.outputWidth = 720;
        options.outputHeight = 720;
        if (1 == 0) {
            PickImageActivity.startCropUpload(this, 1, 1, options.selectedImages, false, options.maxCount, false, 0, 0);
        } else {
            PickImageActivity.startCropUpload(this, 1, 1, options.selectedImages, false, 1, false, 720, 720);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only reqCode 1 with result -1 is handled; any other pair goes straight to the
        // superclass.
        if (reqCode == 1 && resultCode == -1) {
            // A success without data is not passed on; that branch throws instead.
            if (data != null) {
                data.getStringExtra("remote_file_name");
                // The picker's own Intent becomes this screen's result, so its extras, including
                // any 'remote_file_name', reach the caller in the same Intent.
                setResult(-1, data);
                finish();
            } else {
                Intrinsics.g();
                throw null;
            }
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void pageShow() {
        // Reports a fixed page name to Analytics.
        Analytics.trackPage("personalData-userAvatarPage");
    }

    /**
     * Empty; instances carry no data or behaviour.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
