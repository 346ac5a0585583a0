/*
 * Screens write fields such as fileId, url, cover and source directly, and the ViewModel combines
 * them with call arguments when saving a draft or removing the uploaded file. Loading fills
 * videoDetail; for the server fetch it also sets pageStatus: 1 before the request, 0 with data, 2
 * when the body is null, and -1 on a network error. Publishing shows the loading dialog, and
 * either callback closes it, posts a publishStatus Event and sets saveResult, which is null on
 * failure. The draft lives under the "videoEditDetail" key, so each save replaces the previous
 * one.
 */
package com.brimemex.dls.marble.moudle.ugc.video

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.google.gson.Gson
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleTextProvider
import app.loading.LoadingDialogManager
import model2.AuditDetail
import model2.FileInfo
import model2.VideoDetail
import model2.VideoInfo
import privorio.PrivoRioPrefs

/**
 * Holds the video edit state shared across screens. It loads the detail by mode, saves a single
 * draft to PrivoRioPrefs and submits the video for audit.
 */
class VideoEditViewModel : BaseViewModel() {
    var videoId: String? = null
    var summary: String? = null
    var sourceUrl: String? = null
    var title: String? = null
    var topicName: String? = null
    val videoRepositoryUseCase = ArticleTextProvider()
    /**
     * clearTags sets an empty list rather than null, so observers receive a list after clearing.
     */
    var tags = MutableLiveData<List<TagBean>>()

    val videoRepository = VideoRepository()
    var videoDetail = MutableLiveData<VideoDetail>()

    val pageStatus = MutableLiveData<Int>()

    // Navigation events
    val finishEvent = MutableLiveData<Event<Unit>>()

    /**
     * loadVideoDetail switches on its own mode parameter, not on this field.
     */
    var mode: String? = "SAVE"

    // State
    val publishStatus = MutableLiveData<Event<Boolean>>()

    //提交审核后的结果
    val saveResult = MutableLiveData<AuditDetail>()
    var localFilePath: String? = ""
    var fileId: String? = ""
    var cover: String? = ""
    var source: String? = ""
    var url: String? = ""
    var localUrl: String? = ""

    //删除服务器视频文件
    fun removeVideo() {
        // Built only from the current fileId and url fields, so these must hold the uploaded
        // file's values before this is called.
        val removeVideoParam = FileInfo()
        removeVideoParam.fileId = fileId
        removeVideoParam.url = url
        videoRepository.removeVideo(removeVideoParam)
    }

    //提交审核
    fun saveVideo(saveVideoParam: VideoInfo) {
        LoadingDialogManager.show()
        videoRepository.saveVideo(saveVideoParam)?.async(onException = {
            handlePublishError(it)
        },
            onSuccess = {
                handlePublishSuccess(it)
            }
        )
    }

    //保存草稿
    fun saveDraft(
        sourceUrl: String? = "",
        title: String? = "",
        summary: String? = "",
        topicId: String? = "",
        topicName: String?
    ) {
        // sourceUrl, title and summary come from the arguments, which shadow the fields of the
        // same name. fileId, url, localUrl, videoId, source and cover come from the fields, and
        // topicId exists only as an argument.
        val videoDetail = VideoDetail()
        videoDetail.fileId = fileId
        videoDetail.url = url
        videoDetail.localUrl = localUrl
        videoDetail.id = videoId
        videoDetail.sourceUrl = sourceUrl
        videoDetail.source = source
        videoDetail.title = title
        videoDetail.summary = summary
        videoDetail.topicId = topicId
        videoDetail.cover = cover
        videoDetail.topicName = topicName
        val info = Gson().toJson(videoDetail)
        PrivoRioPrefs.putString("videoEditDetail", info)
        // The "isSave" flag is set to true next to the JSON and is never cleared in this class.
        PrivoRioPrefs.putBooleanAndCommit("isSave", true)
    }

    fun setTitleAndTopicName(title: String?, topicName: String?) {
        this.title = title
        this.topicName = topicName
    }

    fun emitFinish() {
        // Uses setValue, so it must run on the main thread; postPublishStatus uses postValue and
        // may be called from any thread.
        finishEvent.value = Event(Unit)
    }

    fun postPublishStatus(success: Boolean) {
        publishStatus.postValue(Event(success))
    }

    fun clearTags() {
        tags.value = mutableListOf()
    }

    fun loadVideoDetail(mode: String? = "", videoId: String?, source: String? = null) {
        when (mode) {
            //视频二次编辑加载接口
            "THE_SECONDARY_EDITOR" -> {
                pageStatus.value = 1
                videoRepository.fetchVideoDetail(videoId, source)?.async(
                    onException = {
                        handleFetchError(it)
                    },
                    onSuccess = {
                        handleFetchSuccess(it)
                    }
                )
            }
            //草稿箱编辑
            "DRAFT_EDITOR" -> {
                // Reads back the JSON written by saveDraft with no network call, so pageStatus is
                // left untouched in this mode.
                val info = PrivoRioPrefs.getString("videoEditDetail", "")
                val vdl = Gson().fromJson(info, VideoDetail::class.java)
                videoDetail.value = vdl
            }
            "EDITOR" -> {
                //新建
                videoDetail.value = null

            }
        }
    }

    private fun handlePublishError(exception: NetworkException) {
        postPublishStatus(false)
        LoadingDialogManager.close()
        AHToastUtils.showPlainToast("视频发布失败，请稍后重试")
        // publishStatus is posted asynchronously while saveResult is set at once, so saveResult
        // observers can run before publishStatus observers.
        saveResult.value = null
    }

    private fun handlePublishSuccess(result: AuditDetail?) {
        LoadingDialogManager.close()
        postPublishStatus(true)
        saveResult.value = result
    }

    private fun handleFetchError(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun handleFetchSuccess(data: VideoDetail?) {
        if (data != null) {
            pageStatus.value = 0
            videoDetail.value = data
        } else {
            // A null body clears videoDetail before pageStatus turns 2, so videoDetail observers
            // see the empty detail first.
            videoDetail.value = null
            pageStatus.value = 2
        }
    }
}
