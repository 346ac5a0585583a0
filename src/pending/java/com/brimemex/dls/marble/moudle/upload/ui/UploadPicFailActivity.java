/*
 * Shows the pictures whose upload failed and lets the user retry them. actionStart passes the
 * failed list through an Intent. initDatas copies it back into the failPics Vector and binds the
 * upload service, whose connection callback clears the service's queue and records. initViews
 * builds the list adapter over that same Vector. onUploadPicProgressReceived then updates the
 * matching entry's status, result or progress in place and refreshes the adapter, which draws each
 * row from that status. The done button makes the service's floating window visible again before
 * closing, and the cancel image opens an exit popup.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b3.b.a.m;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.upload.model.UploadPicService;
import com.brimemex.dls.marble.other.viewgroup.VerticalProgressImageView;

import lib.app.main.core.module.upload.listener.CancelPopupClickListener;
import lib.app.main.core.module.upload.listener.ConfirmDialog;
import lib.app.main.core.module.upload.listener.RetryUploadClickListener;
import lib.app.main.core.module.upload.model.bean.UploadPicInfo;
import lib.app.main.core.module.upload.model.bean.UploadPicInfoStatus;
import lib.app.main.core.common.popup.CustomPopupWindow;
import app.util.ResUtils;
import lib.app.main.core.common.util.LogUtil;
import image3.ImageRequestBuilder;
import image3.ImageLoader;
import lib.app.main.core.common.adapter.BaseViewHolder;
import lib.app.main.core.common.adapter.SimpleRecyclerAdapter;
import lib.app.main.core.event.UploadProgressEvent;
import lib.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.ThreadMode;

/**
  * 图片上传
  * 描述：上传失败图片页面
 */
public class UploadPicFailActivity extends BaseActivity {
    /**
     * Assigned by UploadPicFailActivity_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.rv_uploadFail) public RecyclerView rv_uploadFail;
    /**
     * Null when failPics is empty, which is why progress events check it before refreshing.
     */
    public UploadFailAdapter adapter;
    /**
     * Null until onServiceConnected runs; the done button only touches the service once it is set.
     */
    public UploadPicService.LocalBinder serviceBinder;
    /**
     * Serves both as the adapter's data and as the list searched by progress events, so status
     * changes made there show up on the next refresh.
     */
    public Vector<UploadPicInfo> failPics;

    /**
     * Does nothing when activity is null; the Vector travels as a Serializable extra.
     */
    public static void actionStart(Activity activity, Vector<UploadPicInfo> failPics) {
        if (activity != null) {
            Intent intent = new Intent(activity, UploadPicFailActivity.class);
            intent.putExtra("uploadFailPics", failPics);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_uploadfail_pic;
    }

    /**
     * Requires the uploadFailPics extra, since the Vector copy constructor throws on a null
     * collection.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        //经Intent传递后，Vector会变为ArrayList
        failPics = new Vector<>((ArrayList<UploadPicInfo>) getIntent().getSerializableExtra("uploadFailPics"));
        // Binding completes asynchronously, so serviceBinder can still be null right after this
        // call.
        UploadPicService.bindUploadService(this, serviceConnection);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        rv_uploadFail.setLayoutManager(new LinearLayoutManager(this));
        // With an empty list no adapter is attached and the RecyclerView stays blank.
        if(!ScreenUtils.isEmpty(failPics)) {
            adapter = new UploadFailAdapter(R.layout.item_uploadfail_pic, failPics);
            rv_uploadFail.setAdapter(adapter);
        }
    }

    /**
     * Binds one row per UploadPicInfo in failPics. Each status branch sets the progress overlay
     * and retry button anew because RecyclerView reuses holders, so a row that showed retry for
     * one item would otherwise keep it for the next.
     */
    public class UploadFailAdapter extends SimpleRecyclerAdapter {

        public UploadFailAdapter(int layoutId, List<UploadPicInfo> datas) {
            super(layoutId, datas);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item, int position) {
            // Items are UploadPicInfo objects from failPics; the superclass passes them as Object.
            UploadPicInfo uploadPicInfo = (UploadPicInfo) item;
            //一、初始化
            holder.setText(R.id.tv_title, uploadPicInfo.getTitle());
            holder.setText(R.id.tv_desc, uploadPicInfo.getDesc());
            //加载图片
            VerticalProgressImageView imgView = (VerticalProgressImageView) holder.getView(R.id.progressImageView);
            // Loads the local file at the entry's path into the image inside the progress view, at
            // 100dp square converted to pixels.
            ImageRequestBuilder requestBuilder = ImageLoader.newRequest(MyApplication.getContext());
            requestBuilder.url("local:" + uploadPicInfo.getPath());
            requestBuilder.width = ResUtils.roundDpToPx(100.0F);
            requestBuilder.height = ResUtils.roundDpToPx(100.0F);
            requestBuilder.target = imgView.getImageView();
            requestBuilder.start();

            //二、状态的改变
            //状态：初态
            if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOAD_INIT){
                ((VerticalProgressImageView)holder.getView(R.id.progressImageView)).setProgressVisible(false);
                holder.setVisibility(R.id.img_uploadRetry, View.GONE);

                //状态：初始化失败
            }else if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOAD_INIT_FAILURE
                   ){
                ((VerticalProgressImageView)holder.getView(R.id.progressImageView)).setProgressVisible(false);
                holder.setVisibility(R.id.img_uploadRetry, View.GONE);
                //状态：等待上传图片 进度条显示等待中
            }else if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOAD_WAIT){
                VerticalProgressImageView progressImageView = (VerticalProgressImageView) holder.getView(R.id.progressImageView);
                progressImageView.setProgressVisible(true);
                // Waiting shows an empty bar with the waiting text instead of a numeric value.
                progressImageView.setProgressBarProgress(0);
                progressImageView.setProgressText(ResUtils.getString(R.string.waiting));

                holder.setVisibility(R.id.img_uploadRetry, View.GONE);
                //状态：上传中
            }else if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOADING){
                VerticalProgressImageView progressImageView = (VerticalProgressImageView) holder.getView(R.id.progressImageView);
                progressImageView.setProgressVisible(true);
                // The value comes from setProcess in onUploadPicProgressReceived, parsed from the
                // event's result string.
                progressImageView.setProgress(uploadPicInfo.getProcess());

                holder.setVisibility(R.id.img_uploadRetry, View.GONE);

                //状态：上传图片成功
            }else if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOAD_PIC_SUCCESS){
                ((VerticalProgressImageView)holder.getView(R.id.progressImageView)).setProgressVisible(false);
                holder.setVisibility(R.id.img_uploadRetry, View.GONE);

                //状态：上传图片失败
            }else if(uploadPicInfo.getUploadStatus() == UploadPicInfoStatus.UPLOAD_PIC_FAILURE){
                VerticalProgressImageView progressImageView = (VerticalProgressImageView) holder.getView(R.id.progressImageView);
                // Failure shows the bar at zero without text.
                progressImageView.setProgressBarVisible(true);
                progressImageView.setProgressBarProgress(0);
                progressImageView.setProgressTextVisible(false);

                // The retry listener receives the adapter and this entry; it is attached only in
                // this branch, while every other branch hides the button.
                holder.setVisibility(R.id.img_uploadRetry, View.VISIBLE);
                //点击重新上传
                holder.setOnClickListener(R.id.img_uploadRetry, new RetryUploadClickListener(this, uploadPicInfo));
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 上传进度事件，更新对应图片的状态
     */
    @m(threadMode =  ThreadMode.MAIN)
    public void onUploadPicProgressReceived(UploadProgressEvent uploadProgressEvent){
        // Events for paths not in failPics are ignored, and only the first entry with an equal
        // path is updated.
        String filePath = uploadProgressEvent.filePath;
        UploadPicInfoStatus uploadStatus = uploadProgressEvent.uploadStatus;
        String uploadResult = uploadProgressEvent.result;

        //查询filePath对应的UploadPicInfo
        UploadPicInfo uploadPicInfo = null;
        for (UploadPicInfo localInfo : failPics) {
            if(localInfo.getPath().equals(filePath)){
                uploadPicInfo = localInfo;
                break;
            }
        }
        //若查到
        if(uploadPicInfo != null){
            //改变uploadPicInfo相应的状态
            uploadPicInfo.setUploadStatus(uploadStatus);

            LogUtil.log("UPLOADFAIL", "设置:\nfilePath:"+filePath+"\nuploadStatus:"+uploadStatus);

            // For success, result holds the upload result string; while uploading it holds the
            // progress as decimal text.
            if(uploadStatus == UploadPicInfoStatus.UPLOAD_PIC_SUCCESS){
                uploadPicInfo.setUploadResult(uploadResult);
            }else if(uploadStatus == UploadPicInfoStatus.UPLOADING){
                // A result that does not parse as an int leaves the previous progress in place,
                // while the new status set above is still kept.
                try{
                    uploadPicInfo.setProcess(Integer.parseInt(uploadResult));
                }catch (Exception e){

                }
            }
            //刷新界面
            if(adapter!=null){
                // Redraws all rows, since the event carries no position for the changed entry.
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 绑定上传服务后回调
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceBinder = (UploadPicService.LocalBinder) iBinder;
            UploadPicService service = serviceBinder.getService();
            // Clears the service's upload queue and its records each time the connection is
            // established.
            service.uploadQueue.clear();
            service.uploadRecords.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.img_cancel, R.id.tv_done})
    public void onClick(View v) {
        // Dispatches both bound views by id; any other view is ignored.
        switch (v.getId()) {
            //弹出退出弹窗
            case R.id.img_cancel:
                // Inflated without a parent because the popup window supplies the container.
                View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_uploadpic_exit, null, false);
                ImageView cancelBtn = popView.findViewById(R.id.btn_cancel);
                TextView exitBtn = popView.findViewById(R.id.tv_exit);
                // The close icon and the exit text get separate listeners, each given this
                // activity.
                cancelBtn.setOnClickListener(new CancelPopupClickListener(this));
                exitBtn.setOnClickListener(new ConfirmDialog(this));

                CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this, -1, -2);
                builder.popupWindow.contentView = popView;
                builder.popupWindow.resLayoutId = -1;
                builder.popupWindow.focusable = true;
                builder.popupWindow.animationStyle = R.style.sharePopupwindow;
                // Each tap on cancel builds and shows a new popup and overwrites popupWindow.
                popupWindow = builder.create();
                popupWindow.showAtLocation(getWindow().getDecorView(), 81, 0, 0);
                break;
            case R.id.tv_done:
                // If the service is not yet connected, done just finishes without restoring the
                // floating window.
                if(serviceBinder != null){
                    serviceBinder.getService().floatWindowVisible = true;
                    serviceBinder.getService().updateFloatWindow();
                }
                finish();
                break;
        }
    }
    /**
     * Last popup built by the cancel branch; null until cancel is first tapped.
     */
    public CustomPopupWindow popupWindow;

}
