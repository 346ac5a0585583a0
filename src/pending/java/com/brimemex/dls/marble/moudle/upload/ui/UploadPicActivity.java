/*
 * Lets the user collect pictures for an entry, edit their details and start their upload. Pictures
 * come from an initial "imagePath" extra, the camera, the gallery picker and returned edit
 * results, all fed into an UploadPresenter that owns picList and hands its PictureAdapter back
 * through setPicAdapter. Request codes tie each launched screen to its branch in onActivityResult:
 * 1 camera, 2 gallery, 3 single picture edit, 4 universal description. Done checks titles and
 * starts the upload, while cancel and back both open an exit popup that can stop the upload
 * service. initData must run before initView, which uses the presenter.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.AppConfig;
import com.bratelor.dls.marble.R;
import com.f.a.b_2;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.recyclerview.PictureAdapter;
import app.util.CollectionUtils;
import com.brimemex.dls.marble.common.utils.FileUtils;
import com.brimemex.dls.marble.common.utils.ToastUtils;
import com.brimemex.dls.marble.common.view.CommonPopupWindow;
import com.brimemex.dls.marble.moudle.browseImage.ImageBrowserBuilder;
import com.brimemex.dls.marble.moudle.upload.contract.UploadContract;
import com.brimemex.dls.marble.moudle.upload.model.entity.UploadPicInfo;
import com.brimemex.dls.marble.moudle.upload.presenter.UploadPresenter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Vector;

public class UploadPicActivity extends BaseActivity implements UploadContract.UploadView {
    private CommonPopupWindow addPicPopup;
    /**
     * Set just before the camera launch and read back in onActivityResult to rebuild the photo's
     * path in PICTURE_DIR.
     */
    private String cameraImageName;
    private CommonPopupWindow exitPopup;
    /**
     * Null when the page was started through the failPics overload, in which case initView adds no
     * first picture.
     */
    private String imagePath;
    @BindView(R.id.rv_upload)
    RecyclerView rv_upload;
    private String entryId;
    private UploadPresenter uploadPresenter;

    @OnClick({R.id.tv_done, R.id.img_cancel, R.id.tv_universalDescription})
    public void onClick(View view) {
        boolean z;
        int id = view.getId();
        // Ids other than the three bound in the view binding do nothing; img_cancel never finishes
        // directly but asks through the exit popup.
        if (id != R.id.img_cancel) {
            if (id == R.id.tv_done) {
                UploadPresenter uploadPresenter = this.uploadPresenter;
                // an empty list, or a single placeholder without a picture, just closes the page
                boolean canFinish = true;
                if (!CollectionUtils.isCollectionEmpty(uploadPresenter.picList)
                        && (uploadPresenter.picList.size() != 1 || !TextUtils.isEmpty(uploadPresenter.picList.get(0).getPath()))) {
                    z = true;
                    if (!CollectionUtils.isCollectionEmpty(uploadPresenter.picList)) {
                        // Every picture that has a path needs a title; the first one without stops
                        // the scan with a toast and keeps the page open. Example: with three
                        // pictures whose second has a path but an empty title, the toast shows,
                        // startUpload is skipped and the page stays.
                        for (int i = 0; i < uploadPresenter.picList.size(); i++) {
                            if (!TextUtils.isEmpty(uploadPresenter.picList.get(i).getPath()) && TextUtils.isEmpty(uploadPresenter.picList.get(i).getTitle())) {
                                ToastUtils.show(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.ALERT, "需填写图片名称");
                                z = false;
                                break;
                            }
                        }
                    }
                    if (z) {
                        // With no listener the page still closes after a valid list, but no upload
                        // starts.
                        if (uploadPresenter.listener != null) {
                            uploadPresenter.listener.startUpload(uploadPresenter.picList);
                        }
                    } else {
                        canFinish = false;
                    }
                }
                if (canFinish) {
                    super.finishActivity();
                }
                return;
            } else if (id == R.id.tv_universalDescription) {
                // Opens the universal description editor with request code 4; its result is
                // applied to the pictures in onActivityResult.
                EditMainActivity.actionStart(this, 4, 2, null);
                return;
            } else {
                return;
            }
        }
        showExitPopup();
    }
    
    /**
     * host is an Object so both an Activity and a c_2 can launch this page for a result, which
     * comes back to that host under requestCode; a host of any other type starts nothing.
     */
    public static void actionStart(Object host, String entryId, String imagePath, int requestCode) {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            Intent intent = new Intent(activity, UploadPicActivity.class);
            intent.putExtra("entryId", entryId);
            intent.putExtra("imagePath", imagePath);
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        if (host instanceof c_2) {
            c_2 hostComponent = (c_2) host;
            Intent intent = new Intent(hostComponent.getContext(), UploadPicActivity.class);
            intent.putExtra("entryId", entryId);
            intent.putExtra("imagePath", imagePath);
            hostComponent.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * Started without a request code, so no result returns to the caller; the pictures travel as a
     * Serializable Vector under "failPics".
     */
    public static void actionStart(Activity activity, Vector<UploadPicInfo> vector) {
        Intent intent = new Intent(activity, UploadPicActivity.class);
        intent.putExtra("failPics", vector);
        activity.startActivity(intent);
    }
    
    private void showExitPopup() {
        // A fresh layout and popup are built on each call and stored in exitPopup, which the
        // cancel button's listener dismisses.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_uploadpic_exit, null, false);
        ((ImageView) inflate.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UploadPicActivity.this.exitPopup.dismiss();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_exit)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The upload service is stopped only when a presenter and its listener exist; the
                // page finishes either way.
                if (UploadPicActivity.this.uploadPresenter != null) {
                    UploadPresenter uploadPresenter = UploadPicActivity.this.uploadPresenter;
                    if (uploadPresenter.listener != null) {
                        uploadPresenter.listener.stopUploadService();
                    }
                }
                UploadPicActivity.this.finishActivity();
            }
        });
        this.exitPopup = new CommonPopupWindow.Builder(this, -1, -2).setContentView(inflate).setOutsideTouchable(true).setAnimationStyle(R.style.sharePopupwindow).create();
        this.exitPopup.showAt(getWindow().getDecorView(), 81, 0);
    }
    
    @Override // com.brimemex.dls.marble.moudle.upload.contract.UploadContract.UploadView
    public final void setPicAdapter(final PictureAdapter pictureAdapter) {
        // Posting defers setAdapter to the main thread through the view's queue, so the presenter
        // may call this from any thread.
        this.rv_upload.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                UploadPicActivity.this.rv_upload.setAdapter(pictureAdapter);
            }
        });
    }
    
    @Override
    public final void finishActivity() {
        super.finishActivity();
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_upload_pic;
    }
    
    @Override
    public final int getTopBarId() {
        return 0;
    }
    
    @Override
    public final void initData() {
        // Read before initView, which needs uploadPresenter; a null entryId is passed to the
        // presenter as it is.
        this.entryId = getIntent().getStringExtra("entryId");
        this.imagePath = getIntent().getStringExtra("imagePath");
        this.uploadPresenter = new UploadPresenter(this, this.entryId);
    }
    
    @Override
    public final void initView() {
        this.rv_upload.setLayoutManager(new LinearLayoutManager(this));
        // TextUtils.isEmpty also covers a missing extra, so a null path adds nothing.
        if (!TextUtils.isEmpty(this.imagePath)) {
            this.uploadPresenter.addPicture(this.imagePath);
        }
        this.rv_upload.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                // State 0 is RecyclerView's idle state, the same check isScrollIdle makes;
                // pictures are refreshed with true once scrolling stops.
                if (i == 0) {
                    UploadPicActivity.this.uploadPresenter.refreshPictures(true);
                }
                super.onScrollStateChanged(recyclerView, i);
            }
        });
    }
    
    @Override // com.brimemex.dls.marble.moudle.upload.contract.UploadContract.UploadView
    public final boolean isScrollIdle() {
        return this.rv_upload.getScrollState() == 0;
    }
    
    @Override // com.brimemex.dls.marble.moudle.upload.contract.UploadContract.UploadView
    public final void previewImages(List<String> list) {
        ImageBrowserBuilder builder = ImageBrowserBuilder.with(this).setImages(list).prepare();
        builder.showIndicator = false;
        builder.show();
    }
    
    @Override // com.brimemex.dls.marble.moudle.upload.contract.UploadContract.UploadView
    public final void showAddPicPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_addpic, null, false);
        ((ImageView) inflate.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UploadPicActivity.this.addPicPopup.dismiss();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_chooseFromAlbum)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UploadPicActivity.this.addPicPopup.dismiss();
                // The picker is opened only when the consumer receives true for the storage
                // permission string; false leaves the popup closed and nothing launched.
                new b_2(UploadPicActivity.this).a("android.permission.WRITE_EXTERNAL_STORAGE").c(new Consumer<Boolean>() {
                    @Override // io.reactivex.functions.Consumer
                    public void accept(Boolean bool) {
                        if (bool.booleanValue()) {
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("image/*");
                            UploadPicActivity.this.startActivityForResult(intent, 2);
                        }
                    }
                });
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_takePic)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UploadPicActivity.this.addPicPopup.dismiss();
                // The timestamp keeps names distinct between shots, as in marble_<millis>.jpg, and
                // the field keeps the name so the result branch can find the file.
                UploadPicActivity.this.cameraImageName = "marble_" + System.currentTimeMillis() + ".jpg";
                Intent cameraIntent = FileUtils.getCameraIntent(UploadPicActivity.this, AppConfig.Dirs.PICTURE_DIR, UploadPicActivity.this.cameraImageName);
                // A null intent means no camera launch; the user gets an error toast instead.
                if (cameraIntent != null) {
                    UploadPicActivity.this.startActivityForResult(cameraIntent, 1);
                } else {
                    ToastUtils.show(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.ALERT, "调用相机出错");
                }
            }
        });
        this.addPicPopup = new CommonPopupWindow.Builder(this, -1, -2).setContentView(inflate).setOutsideTouchable(true).setAnimationStyle(R.style.sharePopupwindow).create();
        this.addPicPopup.showAt(getWindow().getDecorView(), 81, 0);
    }
    
    @Override // com.brimemex.dls.marble.moudle.upload.contract.UploadContract.UploadView
    public final void goEditPic(UploadPicInfo uploadPicInfo) {
        EditMainActivity.actionStart(this, 3, 0, uploadPicInfo);
    }
    
    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        // -1 is Activity.RESULT_OK, so cancelled or failed results from every request are ignored.
        if (i2 == -1) {
            if (i == 1) {
                // let the media scanner pick up the new photo
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                // The scan broadcast and the added path use the same directory and name the camera
                // intent was built with.
                scanIntent.setData(Uri.fromFile(new File(AppConfig.Dirs.PICTURE_DIR, this.cameraImageName)));
                sendBroadcast(scanIntent);
                String str = AppConfig.Dirs.PICTURE_DIR + "/" + this.cameraImageName;
                this.uploadPresenter.addPicture(str);
            } else if (i == 2) {
                String str2 = "";
                Uri data = intent.getData();
                // From API 19 a document URI is resolved by authority: a media document id such as
                // "image:42" is split on ':' and gives the selection "_id=42" on external images,
                // and a download id is parsed as a long and appended to the public downloads URI.
                // Plain content URIs are queried directly and file URIs give their path; document
                // URIs of other authorities leave the path empty.
                if (Build.VERSION.SDK_INT >= 19) {
                    if (DocumentsContract.isDocumentUri(this, data)) {
                        String documentId = DocumentsContract.getDocumentId(data);
                        if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                            String str3 = "_id=" + documentId.split(":")[1];
                            str2 = FileUtils.getImagePath(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, str3);
                        } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                            str2 = FileUtils.getImagePath(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null);
                        }
                    } else if ("content".equalsIgnoreCase(data.getScheme())) {
                        str2 = FileUtils.getImagePath(this, data, null);
                    } else if ("file".equalsIgnoreCase(data.getScheme())) {
                        str2 = data.getPath();
                    }
                } else {
                    str2 = FileUtils.getImagePath(this, data, null);
                }
                // An empty path from any branch adds nothing.
                if (!TextUtils.isEmpty(str2)) {
                    this.uploadPresenter.addPicture(str2);
                }
            } else if (i == 3) {
                // Result of goEditPic, which launches the editor with code 3; the returned
                // UploadPicInfo is passed on even if null.
                this.uploadPresenter.updatePicInfo((UploadPicInfo) intent.getSerializableExtra("uploadPicInfo"));
            } else if (i == 4) {
                UploadPicInfo uploadPicInfo = (UploadPicInfo) intent.getSerializableExtra("uploadPicInfo");
                // Only the title, description and tags of the returned info are applied, through
                // applyUniversalDescription.
                if (uploadPicInfo != null) {
                    String title = uploadPicInfo.getTitle();
                    String desc = uploadPicInfo.getDesc();
                    List<String> tags = uploadPicInfo.getTags();
                    this.uploadPresenter.applyUniversalDescription(title, desc, tags);
                }
            }
        }
    }
    
    @Override // android.app.Activity
    public void onBackPressed() {
        // Back never finishes directly; leaving goes through the exit popup.
        showExitPopup();
    }
    
    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }
}
