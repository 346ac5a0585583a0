/*
 * Lists device videos in a four-column grid, lets the user preview one or record a new one, and
 * uploads the chosen video before returning it. initViews builds the grid and preview fragment,
 * then asks for read permission. Once it is granted, the view model loads videos, and its
 * mediaList and state flows feed the adapter and the empty label. Tapping an item or finishing a
 * recording fills the preview, whose startUpload runs a MediaTask. The uploading flag, shared with
 * onFinished and onBackPressed, blocks a second upload and makes back cancel the running one.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PickMediaActivityBinding
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.PickMedia
import com.brimemex.dls.marble.moudle.imagepicker.media.fragment.PreviewMediaFragment
import com.brimemex.dls.marble.moudle.imagepicker.media.task.MediaTask
import com.brimemex.dls.marble.moudle.imagepicker.media.viewmodel.PickMediaViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mediapicker.MediaPickerAdapter
import com.brimemex.dls.marble.moudle.imagepicker.media.task.MediaTaskCallback
import callback.PickMediaCallBack
import app.spacing.ItemSpacingDecoration
import app.media3.VideoUploadHelper
import app.util.FileUtils2
import app.util.ResUtils
import app.util.StringUtils

class PickMediaActivity : BaseViewBindActivity<PickMediaActivityBinding>(), PickMediaCallBack {

    /**
     * Used both to launch the camera and to match its result in onActivityResult, so the two must
     * stay equal.
     */
    var requestCode = 1

    /**
     * Set by launchVideoCamera before the camera opens, and read again in onActivityResult to
     * locate the recorded file.
     */
    private var videoPath: String? = null

    //视频上传任务
    private var uploadTask: MediaTask = MediaTask()

    //是否正在处理中
    private var uploading: Boolean = false

    /**
     * Read from the launching intent in initDatas and passed on to the view model and every
     * MediaTask run.
     */
    lateinit var pickMedia: PickMedia

    lateinit var viewModel: PickMediaViewModel

    //预览Fragment
    lateinit var previewFragment: PreviewMediaFragment

    lateinit var adapter: MediaPickerAdapter

    companion object {
        /**
         * Static, so it outlives the activity instance and is shared by all launches; a later
         * start overwrites it, and a successful upload clears it after one call.
         */
        var callback: ((MediaBean) -> Unit)? = null

        fun start(
            activity: Context,
            requestCode: Int,
            pickMedia: PickMedia,
            function: ((MediaBean) -> Unit)? = null
        ) {
            // The callback is stored even when null, so startForResult wipes any callback left
            // from an earlier launch.
            callback = function
            val intent = Intent(activity, PickMediaActivity::class.java)
            intent.putExtra("PickMedia", pickMedia)
            // A result can only be returned when a FragmentActivity started the screen; from any
            // other Context the callback is the only way the chosen media gets back.
            if (activity is FragmentActivity) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun dismissPreview() {
        previewFragment.hideView()
    }

    //上传回调
    override fun startUpload(mediaBean: MediaBean) {
        if (uploading) {
            return
        }
        // The task reports through the callback below: start() sets uploading, two progress hooks
        // update the preview, and onFinished clears the flag and returns or reports the outcome.
        this.uploadTask.task(this, this, pickMedia, mediaBean,
            object : MediaTaskCallback {
                // Progress calls are posted to the main dispatcher before touching the fragment,
                // so they may arrive from any thread.
                override fun onProgress(value: Int) {
                    //进度更新
                    this@PickMediaActivity.launch(Dispatchers.Main) {
                        //细分度渲染进度条
                        previewFragment.updateUploadProgress(value)
                    }
                }

                override fun onFinished(isSuccess: Boolean, intent: Intent, message: String) {
                    // Cleared before anything else, so a failed upload lets the user retry from
                    // the preview.
                    uploading = false
                    previewFragment.hideUploadProgress()
                    if (isSuccess) {
                        //上传成功
                        if (callback != null) {
                            callback?.invoke(mediaBean)
                            callback = null
                        } else {
                            setResult(Activity.RESULT_OK, intent)
                        }
                        this@PickMediaActivity.finish()
                    } else {
                        // The failure message picks the toast: the cancel text, the literal
                        // "timeout", "500", or a generic video error for anything else.
                        when (message) {
                            "Job was cancelled" -> {
                                //取消了
                                AHToastUtils.showPlainToast(
                                    ResUtils.getString(
                                        R.string.upload_cancel
                                    )
                                )
                            }

                            "timeout" -> {
                                //超时
                                AHToastUtils.showPlainToast("upload timeout")
                            }
                            "500" -> {
                                AHToastUtils.showPlainToast("")
                            }

                            else -> {
                                //上传失败
                                AHToastUtils.showPlainToast(
                                    ResUtils.getString(
                                        R.string.picker_video_error
                                    )
                                )
                            }
                        }
                    }
                }

                // Second progress stream, shown through a separate fragment method from
                // onProgress.
                override fun onUploadProgress(value: Int) {
                    this@PickMediaActivity.launch(Dispatchers.Main) {
                        previewFragment.updateUploadProgressSecondHalf(value)
                    }
                }

                override fun start() {
                    //开始上传,进入按钮点给定状态
                    uploading = true
                    previewFragment.showUploadProgress()
                }

            })
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The key must match the one start() writes.
        pickMedia = intent.getSerializableExtra("PickMedia") as PickMedia
        viewModel = ViewModelProvider(this)[PickMediaViewModel::class.java]
        this.viewModel.pickMedia = pickMedia
        // Writes to adapter, which initViews assigns, so initViews must run before the first list
        // is emitted; null lists are ignored.
        this.viewModel.mediaList.observeInLifecycle(this, { list ->
            if (list != null) {
                adapter.mediaList = list
            }
        })

        // True hides the empty label and false shows it; null leaves it unchanged.
        this.viewModel.state.observeInLifecycle(this, { state ->
            if (state != null) {
                if (state) {
                    this.bind.tvNoData.visibility = View.GONE
                } else {
                    this.bind.tvNoData.visibility = View.VISIBLE
                }
            }
        })
    }

    //多媒体选择
    override fun initViews(savedInstanceState: Bundle?) {

        // The preview fragment is declared in the layout and starts hidden until an item or a
        // recording is shown.
        previewFragment =
            supportFragmentManager.findFragmentById(R.id.fl_fragmentContainer) as PreviewMediaFragment
        previewFragment.hideView()
        this.bind.recyclerView.run {
            layoutManager = GridLayoutManager(this@PickMediaActivity, 4)
            addItemDecoration(ItemSpacingDecoration())
        }

        adapter = MediaPickerAdapter().apply {

            // When the take-video option is on, the first list entry is dropped and the index
            // shifted down by one, so it still points at the tapped item; tapping position 3 opens
            // preview index 2.
            itemClickListener = { list, position ->

                AnalysisApi.showPage(this@PickMediaActivity, "videoPreviewpage")

                val newList = ArrayList(list)

                if (pickMedia.isTakeVideo()) {
                    newList.removeAt(0)
                    previewFragment.updateMediaList(newList, position - 1)
                } else
                    previewFragment.updateMediaList(newList, position)
                previewFragment.showView()
            }
            takeVideoClickListener = {

                PermissionUtils.requestPermissions(
                    this@PickMediaActivity,
                    emptyArray()
                ) {
                    // 获取到权限后的操作
                    AnalysisApi.showPage(this@PickMediaActivity, "videoRecordpage")
                    launchVideoCamera()
                }
            }
        }

        this.bind.recyclerView.adapter = adapter

        // Called last, so the adapter is already attached when the videos load.
        chooseVideo()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The camera's returned URI is tried first, then a FileProvider URI for videoPath;
            // either is looked up among the loaded videos.
            val media = if (data?.data != null) {
                viewModel.findMediaByUri(data.data!!)
            } else if (videoPath != null) {
                val imageUri = FileProvider.getUriForFile(
                    this@PickMediaActivity,
                    packageName,
                    File(videoPath!!)
                )
                viewModel.findMediaByUri(imageUri)
            } else {
                null
            }

            //复现 通过相机进来没有 返回值， 需要手动处理下
            if (media == null) {
                val newMedia = MediaBean()
                val imageUri = FileProvider.getUriForFile(
                    this@PickMediaActivity,
                    packageName,
                    File(videoPath!!)
                )
                newMedia.contentUri = imageUri.toString()
                newMedia.compressPath =
                    File(
                        MyApplication.getContext().externalCacheDir,
                        "uploadVideo/" + System.currentTimeMillis() + ""
                    ).absolutePath
                newMedia.isTakeVideo = true
                previewFragment.updateMediaList(arrayListOf(newMedia), 0)
            } else {
                previewFragment.updateMediaList(arrayListOf(media), 0)
            }

            previewFragment.showView()
        }
    }

    override fun onBackPressed() {
        // While uploading, back cancels both the task's call and any helper uploads, then leaves
        // the screen instead of just closing the preview.
        if (uploading) {
            //处于上传中界面
            this.uploadTask.call?.cancel()
            VideoUploadHelper.cancelUploads()
            super.onBackPressed()
        } else if (previewFragment.isViewVisible()) {
            //大图可见
            dismissPreview()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uploads are cancelled on every destroy as well, so none keeps running after the screen
        // is gone.
        VideoUploadHelper.cancelUploads()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this@PickMediaActivity, "videoListpage")
    }

    fun launchVideoCamera() {
        try {
            videoPath =
                FileUtils2.createFilePath(
                    StringUtils.createFileName().toString(),
                    "video"
                )
            // The FileProvider authority passed is the package name, so the provider must be
            // registered under that authority.
            val videoURI = FileProvider.getUriForFile(
                this,
                packageName,
                File(videoPath!!)
            )
            val intent = Intent()
            // The grant flags let the camera app write the video into the app's file URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
            // Quality 1 asks for high quality; the limits are 60 seconds and 200000000 bytes.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 200000000L)
            startActivityForResult(intent, requestCode)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    private fun chooseVideo() {

        // A null result asks again; an empty list means all were granted, so videos load. If the
        // first denial is permanent, the screen closes and opens settings; any other denial does
        // nothing.
        requestPermission({ res ->
            if (res == null) {
                chooseVideo()
            } else {
                if (res.isEmpty()) {
                    viewModel.loadAllVideos()
                } else if (res[0].isNeverAsk) {
                    // 权限被拒绝且不再询问，跳转设置页
                    finish()
                    AHToastUtils.showPlainToast("请打开应用存储权限")
                    startToSettings()
                }
            }
        }, PermissionUtils.getReadVideoPermission())
    }

}
