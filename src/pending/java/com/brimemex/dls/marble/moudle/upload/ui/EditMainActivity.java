/*
 * Lets the user edit one picture's upload entry: its title, description and tags, and in edit type
 * 1 also the work's authors, location and time while the picture uploads in the background.
 * actionStart packs the type and an UploadPicInfo into the intent, and initDatas reads them back;
 * in type 1 it also starts and binds UploadPicService, which then receives the same entry. All
 * views read from and write to the shared uploadPicInfo, and the tag strip is drawn from the tags
 * list through tagAdapter. On done, types 0 and 2 return the edited entry as the result, while
 * type 1 hands it to the service and starts the upload.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b3.b.a.m;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.brimemex.dls.marble.common.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.moudle.upload.model.UploadPicService;
import com.brimemex.dls.marble.moudle.upload.model.bean.WorkTime;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;
import com.brimemex.dls.marble.other.viewgroup.VerticalProgressImageView;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.util.ResUtils;
import app.core.shared.base.common.util.LogUtil;
import app.core.shared.base.common.util.ToastType;
import app.core.shared.base.common.view.CommonPopupWindow;
import app.core.shared.base.common.view.tag.TagFlowAdapter;
import app.core.shared.base.event.UploadPicProgressEvent;
import app.core.shared.base.module.upload.model.bean.UploadPicInfo;
import app.core.shared.base.module.upload.model.bean.UploadStatus;
import app.core.shared.base.module.upload.model.bean.UploadType;
import app.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑
 * <p>
 * 1. 编辑图片信息
 * <p>
 * 2. 编辑作品信息
 */
public class EditMainActivity extends BaseActivity {

    /**
     * Each field marked with BindView is filled by EditMainActivity_ViewBinding from the view with
     * the matching id, and is set back to null when unbind runs.
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_done)
    public TextView tv_done;

    @BindView(R.id.img_cancel)
    public ImageView img_cancel;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.et_title)
    public EditText et_title;


    @BindView(R.id.et_desc)
    public EditText et_desc;

    /**
     * Hidden by initViews in edit type 2, together with the work rows.
     */
    @BindView(R.id.layout_progress)
    public ViewGroup layout_progress;

    @BindView(R.id.progressImageView)
    public VerticalProgressImageView progressImageView;

    /**
     * Visible only while the stored status is one of the failure ordinals handled in
     * updateUploadState; tapping it asks the bound service to retry this entry.
     */
    @BindView(R.id.layout_uploadRetry)
    public ViewGroup layout_uploadRetry;

    /**
     * Author, location and time rows; hidden in types 0 and 2, so only type 1 fills them from the
     * entry.
     */
    @BindView(R.id.layout_workInfo)
    public ViewGroup layout_workInfo;

    @BindView(R.id.layout_editAuthor)
    public MoreFromRightLayout layout_editAuthor;

    @BindView(R.id.layout_editLocation)
    public MoreFromRightLayout layout_editLocation;

    @BindView(R.id.layout_editTime)
    public MoreFromRightLayout layout_editTime;

    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    /**
     * The keyboard action adds the typed text as a tag; backspace in an empty field first selects
     * and then deletes the last tag.
     */
    @BindView(R.id.et_addTag)
    public EditText et_addTag;

    /**
     * Shown instead of tagFlowLayout while no real tag exists; addTag and both delete paths swap
     * the two views' visibility.
     */
    @BindView(R.id.img_tag)
    public ImageView img_tag;

    /**
     * Read from the intent in initDatas, with 0 when the extra is missing.
     */
    public int editType;  //编辑类型
    //0:只编辑图片信息
    //1:编辑图片信息+作品信息
    //2:统一描述

    public UploadPicInfo uploadPicInfo;

    /**
     * Null until onServiceConnected runs, and it stays null in types 0 and 2, so the done, retry
     * and exit paths check it before use.
     */
    public UploadPicService.LocalBinder uploadBinder;  //上传服务

    /**
     * Tag underline colours, handed out in turn by colorIndex modulo the array length, so the
     * seventh colour drawn wraps back to the first.
     */
    public static final int[] TAG_COLORS = {0xFFFF66FF, 0xFF3333CC, 0xFFFF6666, 0xFF00CC33, 0xFFFFFF99, 0xFF009900};
    /**
     * Once non-empty, slot 0 holds a placeholder with empty text that renders as the tag icon, and
     * real tags start at index 1. addTag creates the placeholder on an empty list, and the delete
     * paths never remove it.
     */
    public List<TagItem> tags = new ArrayList<>();
    /**
     * Only ever incremented, so colours keep rotating even after tags are deleted.
     */
    public int colorIndex = 0;

    /**
     * Kept so the dialog's cancel button can dismiss it; replaced on each showExitDialog call.
     */
    public CommonPopupWindow popupWindow;

    /**
     * @param editType    0:只编辑图片信息  1:编辑图片信息+作品信息  2:统一描述
     * @param uploadPic   需要编辑的图片信息  若为空则创建新的编辑实体
     */
    public static void actionStart(Object object, int requestCode, int editType, UploadPicInfo uploadPic) {
        // Any other type is dropped without launching anything, and so is a caller that is neither
        // an Activity nor a Fragment.
        if (editType != 0 && editType != 1 && editType != 2) return;

        //需要调用结果,必须使用startActivityForResult
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, EditMainActivity.class);
            intent.putExtra("editType", editType);
            intent.putExtra("uploadPicInfo", uploadPic);
            // Both branches put the same extras; only the launching component differs, so the
            // result comes back to that caller's onActivityResult.
            activity.startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), EditMainActivity.class);
            intent.putExtra("editType", editType);
            intent.putExtra("uploadPicInfo", uploadPic);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * @param editType 0:只编辑图片信息  1:编辑图片信息+作品信息
     * @param name     图片名称
     * @param path     图片地址
     */
    public static void actionStart(Object object, int requestCode, int editType, String name, String path) {
        //本地图片上传
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
            // The path is passed first and the name second, and the new entry starts in the
            // waiting status. If either string is empty, nothing is launched.
            UploadPicInfo uploadPic = new UploadPicInfo(path, name, UploadType.UPLOAD_TYPE_WORK);
            uploadPic.setUploadStatus(UploadStatus.UPLOAD_WAIT);

            actionStart(object, requestCode, editType, uploadPic);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_upload_edit_main;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra yields null, which is replaced just below by an empty work entry, so
        // later code works on a non-null uploadPicInfo.
        uploadPicInfo = (UploadPicInfo) intent.getSerializableExtra("uploadPicInfo");
        editType = intent.getIntExtra("editType", 0);
        if (uploadPicInfo == null) {
            uploadPicInfo = new UploadPicInfo("", "", UploadType.UPLOAD_TYPE_WORK);
        }

        // Only type 1 uploads from this screen, so only it starts and binds the service. The
        // binding delivers its binder to serviceConnection later, not during this call.
        if (editType == 1) {  //作品信息+图片信息
            //启动上传图片服务
            UploadPicService.startUploadService(this);

            //绑定服务
            //bind this to the UploadPicService
            ServiceConnection serviceConnection = this.serviceConnection;
            Intent service = new Intent(this, UploadPicService.class);
            bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        UploadPicInfo picInfo = this.uploadPicInfo;

        // Sets the header and done-button labels for the type. Type 1 keeps every section visible,
        // types 0 and 2 hide the work rows, and type 2 also hides the picture area.
        switch (editType) {
            case 0: //只编辑图片信息
                tv_title.setText("图片编辑");
                tv_done.setText("完成");
                layout_workInfo.setVisibility(View.GONE);
                break;

            case 1: //编辑图片信息+作品信息
                tv_title.setText("作品信息");
                tv_done.setText("上传");
                break;

            case 2: //统一描述
                tv_title.setText("统一描述");
                tv_done.setText("完成");
                layout_workInfo.setVisibility(View.GONE);
                layout_progress.setVisibility(View.GONE);
                break;
        }

        if (picInfo != null) {

            //-----------------------------标题-----------------------------//
            et_title.setText(uploadPicInfo.getTitle());
            // Moves the cursor to the end of the prefilled text.
            et_title.setSelection(uploadPicInfo.getTitle().length());

            //----------------------------描述-----------------------------//
            et_desc.setText(uploadPicInfo.getDesc());
            et_desc.setSelection(uploadPicInfo.getDesc().length());


            //----------------------------标签-----------------------------//
            List<String> tags = uploadPicInfo.getTags();
            // Each saved tag goes through addTag, so the placeholder slot is created and
            // duplicates are dropped exactly as for typed tags.
            if (!ScreenUtils.isEmpty(tags)) {
                for (int i = 0; i < uploadPicInfo.getTags().size(); i++) {
                    addTag(tags.get(i));
                }
            }

            //----------------------------作品信息-----------------------------//
            if (editType == 1) {  //编辑图片信息+作品信息

                //作者
                showAuthors(picInfo.getAuthors());

                String location = picInfo.getLocation();
                // A null or empty location shows as a blank right text.
                if (!TextUtils.isEmpty(location))
                    layout_editLocation.setRightText(location);
                else
                    layout_editLocation.setRightText("");

                showWorkTime(picInfo.getTime());
            }


            //----------------------------图片-----------------------------//
            if (editType != 2) {
                ImageRequestBuilder requestBuilder = ImageLoader.newRequest(this);
                String path = picInfo.getPath();
                // Loads the preview from the entry's local path, showing the placeholder drawable
                // until it arrives.
                requestBuilder.url("local:" + path);
                requestBuilder.placeholder(R.drawable.placeholder_empty);
                requestBuilder.target = progressImageView.getImageView();
                requestBuilder.load();


                //----------------------------上传状态-----------------------------//
                updateUploadState();
            }

        }


        // The adapter wraps the tags list itself, so list changes appear only after
        // notifyDataChanged.
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position 0 is the icon placeholder and ignores taps. Tapping a tag toggles its
                // selection and clears every other one, so at most one delete icon shows. Example:
                // with tags at 1 and 2 and tag 2 selected, tapping 1 selects 1 and deselects 2.
                if (position != 0) {
                    for (int i = 0; i < tags.size(); i++) {
                        if (i != position) {
                            tags.get(i).selected = false;
                        } else {
                            tags.get(i).selected = !tags.get(i).selected;
                        }
                    }
                    tagAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        et_addTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action takes the field's text, clears the field and passes the text
                // to addTag, which ignores empty text; returning true consumes the action.
                String newStr = et_addTag.getText().toString();
                et_addTag.setText("");
                addTag(newStr);
                return true;
            }
        });
        et_addTag.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an empty field works in two presses: the first selects the last
                // real tag so its delete icon shows, and the second removes it. When the last item
                // has empty text, nothing happens.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (et_addTag.getText().length() == 0) {
                        if (!ScreenUtils.isEmpty(tags)) {
                            TagItem lastTagItem = tags.get(tags.size() - 1);
                            if (!TextUtils.isEmpty(lastTagItem.text)) {
                                if (lastTagItem.selected) {
                                    final int index = tags.size() - 1;
                                    // The index > 0 check keeps the placeholder in slot 0.
                                    if (index > 0 && index < tags.size()) {
                                        tags.remove(index);
                                        tagAdapter.notifyDataChanged();
                                    }

                                    // Once only the placeholder remains, the strip is hidden and
                                    // the standalone tag icon shows again.
                                    if (tags.size() == 1 && TextUtils.isEmpty(tags.get(0).text)) {
                                        tagFlowLayout.setVisibility(View.GONE);
                                        img_tag.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    lastTagItem.selected = true;
                                    tagAdapter.notifyDataChanged();
                                }
                            }


                        }
                    }
                }
                // Returns false so the key still reaches the EditText's own handling.
                return false;
            }
        });


    }


    /**
     * Receives the binder requested by bindService in initDatas; on connection the edited entry is
     * handed to the service.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // Stored so the done, retry and exit paths can reach the service later.
            EditMainActivity.this.uploadBinder = (UploadPicService.LocalBinder) service;
            UploadPicService.resetFloatWindow(uploadBinder.getService(), true);

            //put upload info
            uploadBinder.addUpload(uploadPicInfo);
        }
    };


    @OnClick({R.id.img_cancel, R.id.tv_done, R.id.layout_uploadRetry,
            R.id.layout_editAuthor, R.id.layout_editLocation, R.id.layout_editTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                // Types 0 and 2 leave at once without a result; type 1 asks first, because
                // confirming exit stops the upload service.
                if (editType != 1)
                    finish();
                else
                    showExitDialog();
                break;
            case R.id.tv_done:

                // Writes the edits into the shared entry before either branch below reads it.
                uploadPicInfo.setTitle(et_title.getText().toString());
                uploadPicInfo.setDesc(et_desc.getText().toString());

                ArrayList<String> tagStrs = new ArrayList<>();
                if (!ScreenUtils.isEmpty(tags)) {
                    for (int i = 0; i < tags.size(); i++) {
                        String text = this.tags.get(i).text;
                        // Skips empty text, which drops the placeholder in slot 0 from the saved
                        // tags.
                        if (!TextUtils.isEmpty(text))
                            tagStrs.add(text);
                    }
                }
                uploadPicInfo.setTags(tagStrs);

                // Types 0 and 2 hand the entry and the type back to the caller as the result.
                if (editType != 1) {
                    //back uploadPicInfo info
                    Intent intent = new Intent();
                    intent.putExtra("editType", editType);
                    intent.putExtra("uploadPicInfo", uploadPicInfo);
                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    // Type 1 requires a title; without one a toast shows and the screen stays
                    // open.
                    if (TextUtils.isEmpty(uploadPicInfo.getTitle())) {
                        ScreenUtils.showToast(ToastType.EXCLAMATION, "请将标题填写完整", Gravity.CENTER);
                        return;
                    }

                    // If the service has not connected yet, this tap does nothing and the screen
                    // stays open.
                    if (uploadBinder != null) {
                        List<UploadPicInfo> temp = new ArrayList<>();
                        temp.add(uploadPicInfo);

                        uploadBinder.refreshInfo(temp);


                        UploadPicService service = uploadBinder.getService();
                        service.confirmed = true;
                        service.startUpload();

                        finish();
                    }
                }
                break;
            case R.id.layout_uploadRetry:
                if (uploadBinder != null) {
                    uploadBinder.retryUpload(uploadPicInfo);
                }
                break;
            case R.id.layout_editAuthor:
                // Request codes 0, 1 and 2 here match the cases in onActivityResult.
                EditAuthorActivity.actionStart(this, 0, (ArrayList<String>) uploadPicInfo.getAuthors());
                break;
            case R.id.layout_editLocation:
                EditLocationActivity.actionStart(this, 1, uploadPicInfo.getLocation());
                break;
            case R.id.layout_editTime:
                EditTimeActivity.actionStart(this, 2, uploadPicInfo.getTime());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the cancel icon.
        if (editType != 1) {
            finish();
        } else {
            showExitDialog();
        }
    }

    // 是否退出对话框
    public final void showExitDialog() {

        // A new dialog view and popup are built on every call.
        View v = LayoutInflater.from(this).inflate(R.layout.popupwindow_uploadpic_exit, null, false);

        // 取消
        ImageView btn_cancel = v.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; the screen and the upload continue.
                popupWindow.dismiss();
            }
        });

        // 退出
        TextView tv_exit = v.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadBinder != null) {
                    // Stops the upload service if it is bound, then leaves without setting a
                    // result.
                    uploadBinder.getService().stopSelf();
                }

                finish();
            }
        });


        CommonPopupWindow.Builder res = new CommonPopupWindow.Builder(this, -1, -2);
        res.window.contentView = v;
        res.window.layoutId = -1;
        res.window.focusable = true;
        res.window.animationStyle = R.style.sharePopupwindow;
        popupWindow = res.create();
        // Shown at the bottom of the window, centred horizontally.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * eventbus 更新上传状态
     */
    @m(threadMode = ThreadMode.MAIN)
    public void onUploadPicProgressReceived(UploadPicProgressEvent progress) {
        //1.正在上传(上传进度)
        //2.上传失败
        //3.上传成功

        String filePath = progress.filePath;  //上传标志(文件路径)
        UploadStatus uploadStatus = progress.uploadStatus;
        String fileResult = progress.result;  //上传结果



        // Events are matched to this screen by file path, and events for other files are ignored.
        // The status is stored before the branches, so every matching status redraws the view,
        // including statuses that carry no extra data.
        if (uploadPicInfo != null && uploadPicInfo.getPath().equals(filePath)) {
            uploadPicInfo.setUploadStatus(uploadStatus);
            LogUtil.log("UPLOADFAIL","设置:\n" +
                    "filePath:" + filePath + "\n" +
                    "uploadStatus:" + uploadStatus);
            if (uploadStatus == UploadStatus.UPLOAD_PIC_SUCCESS) {
                uploadPicInfo.setUploadResult(fileResult);
            } else if (uploadStatus == UploadStatus.UPLOADING) {
                // While uploading, result carries the progress as text. Text that is not a number
                // is ignored and the previous progress is kept; for example, "42" sets progress
                // 42.
                try {
                    uploadPicInfo.setProcess(Integer.parseInt(fileResult));
                } catch (Exception e) {
                }
            }
            updateUploadState();
        }
    }


    /**
     * 更新上传状态
     */
    public final void updateUploadState() {
        UploadPicInfo picInfo = this.uploadPicInfo;

        if (picInfo != null) {
            UploadStatus uploadStatus = picInfo.getUploadStatus();
            // Cases use the enum's ordinal positions: 3 shows the progress overlay with the stored
            // progress, 5 and 7 show an empty bar with its text hidden plus the retry row, and any
            // other status hides both.
            switch (uploadStatus.ordinal()) {
                //上传中
                case 3:
                    progressImageView.setProgress(uploadPicInfo.getProcess());
                    progressImageView.setProgressVisible(true);
                    layout_uploadRetry.setVisibility(View.GONE);
                    break;

                //上传失败
                case 5:
                case 7:
                    progressImageView.setProgress(0);
                    progressImageView.setProgressBarVisible(true);
                    progressImageView.setProgressTextVisible(false);
                    layout_uploadRetry.setVisibility(View.VISIBLE);
                    break;

                default:
                    layout_uploadRetry.setVisibility(View.GONE);
                    progressImageView.setProgressVisible(false);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled sub-screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:  //选择作者
                    // The returned set replaces the list's contents in place, and the list is
                    // created first if the entry has none.
                    Set<String> authors = (Set<String>) data.getSerializableExtra("authors");
                    if (this.uploadPicInfo.getAuthors() == null) {
                        this.uploadPicInfo.setAuthors(new ArrayList<String>());
                    }

                    this.uploadPicInfo.getAuthors().clear();
                    this.uploadPicInfo.getAuthors().addAll(authors);
                    showAuthors(this.uploadPicInfo.getAuthors());
                    break;
                case 1:  //选择地点
                    String location = data.getStringExtra("location");
                    this.uploadPicInfo.setLocation(location);
                    // Reads back through the getter so the row shows what the entry actually
                    // stores; null or empty shows blank.
                    location = this.uploadPicInfo.getLocation();
                    if (!TextUtils.isEmpty(location))
                        layout_editLocation.setRightText(location);
                    else
                        layout_editLocation.setRightText("");
                    break;
                case 2:  //选择时间
                    WorkTime chosenTime = (WorkTime) data.getSerializableExtra("time");
                    // A result without a time keeps the previous time but still redraws the row.
                    if (chosenTime != null) {
                        this.uploadPicInfo.setTime(chosenTime);
                    }

                    showWorkTime(this.uploadPicInfo.getTime());
                    break;
            }
        }
    }

    /**
     * Joins the authors with commas, so two authors A and B show as "A,B"; a null or empty list
     * shows blank.
     */
    public final void showAuthors(List<String> authors) {
        // 作者(更新)
        if (ScreenUtils.isEmpty(authors)) {
            layout_editAuthor.setRightText("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < authors.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(this.uploadPicInfo.getAuthors().get(i));
            }
            layout_editAuthor.setRightText(sb.toString());
        }
    }

    /**
     * A non-empty time description wins and is shown as is. Otherwise the row shows the start note
     * plus the start date as yyyy-MM-dd, followed by " ~ " and the end date when one exists. An
     * end date without a start date, or a null time, shows blank.
     */
    public final void showWorkTime(WorkTime workTime) {
        if (workTime == null) {
            layout_editTime.setRightText("");
            return;
        }
        String timeStr = null;

        if (!TextUtils.isEmpty(workTime.getTimeDesc())) {
            timeStr = workTime.getTimeDesc();
        } else {
            //作品时间-起
            if (workTime.getStartDate() != null) {
                timeStr = workTime.getStartNote() + workTime.getStartDate().format("yyyy-MM-dd");
                //作品时间-止
                if (workTime.getEndDate() != null) {
                    timeStr = timeStr + " ~ " + workTime.getEndDate().format("yyyy-MM-dd");
                }
            }
        }

        if (!TextUtils.isEmpty(timeStr)) {
            //时间(更新)
            layout_editTime.setRightText(timeStr);
        } else {
            layout_editTime.setRightText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //------------------------------标签删改------------------------------//
    public TagFlowAdapter<TagItem> tagAdapter = new TagFlowAdapter<TagItem>(tags) {
        @Override
        public View getView(FlowLayout parent, final int position, final TagItem tag) {
            View v = null;
            if (position == 0) {//第一个位置显示标签图标
                ImageView img_tag = new ImageView(EditMainActivity.this);
                img_tag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ScreenUtils.setViewSize(img_tag, ResUtils.dpToPx(24.f), ResUtils.dpToPx(24.f));
                ScreenUtils.setMargins(img_tag, ResUtils.dpToPx(8f), 0, 0, ResUtils.dpToPx(5f));
                img_tag.setBackgroundResource(R.drawable.tag);

                v = img_tag;
            } else {
                ViewGroup tagGroup = (ViewGroup) LayoutInflater.from(EditMainActivity.this).inflate(R.layout.layout_upload_tag, parent, false);
                TextView tv_tag = (TextView) tagGroup.findViewById(R.id.tv_tag);
                tv_tag.setText(tag.text);
                tagGroup.findViewById(R.id.tagLine).setBackgroundColor(tag.color);

                ImageView img_delete = (ImageView) tagGroup.findViewById(R.id.img_delete);
                img_delete.setVisibility(tag.selected ? View.VISIBLE : View.INVISIBLE);
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除item
                        if (position > 0 && position < tags.size()) {
                            tags.remove(position);
                            tagAdapter.notifyDataChanged();
                        }

                        //删除图标区域回退
                        if (tags.size() == 1 && TextUtils.isEmpty(tags.get(0).text)) {
                            tagFlowLayout.setVisibility(View.GONE);
                            img_tag.setVisibility(View.VISIBLE);
                        }
                    }
                });
                v = tagGroup;
            }
            return v;
        }
    };

    public final void addTag(String newStr) {
        // Empty text and text equal to an existing tag are ignored.
        if (!TextUtils.isEmpty(newStr)) {
            for (TagItem tag : tags) {
                //标签相同不进行添加
                if (tag.text.equals(newStr)) {
                    return;
                }
            }

            // The first tag also creates the placeholder in slot 0. Example: on an empty list the
            // placeholder takes colour 0 and the new tag colour 1, which leaves colorIndex at 2.
            if (ScreenUtils.isEmpty(tags)) {
                tags.add(new TagItem(TAG_COLORS[colorIndex % TAG_COLORS.length], ""));
                colorIndex++;
            }

            tags.add(new TagItem(TAG_COLORS[colorIndex % TAG_COLORS.length], newStr));
            colorIndex++;
            tagAdapter.notifyDataChanged();

            // Every successful add shows the strip and hides the standalone icon.
            tagFlowLayout.setVisibility(View.VISIBLE);
            img_tag.setVisibility(View.GONE);
        }
    }


    /**
     * One tag slot. selected starts false and drives both the delete icon and the two-press
     * backspace delete.
     */
    public static class TagItem {
        public int color;
        public String text;
        public boolean selected;

        public TagItem(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }
}
