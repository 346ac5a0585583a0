/*
 * Holds a video introduction screen's state as LiveData and fills it from network calls. The album
 * and stair-point detail loads set pageStatus to 1 while loading when asked. They then set 0 and
 * publish the detail on success, 2 when the body is null, or -1 on failure, and also publish the
 * purchase flag. Other calls fetch a play signature, follow a user and record watch progress. Both
 * repositories are created lazily on first use.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.album.data.ContentDetail
import app.follow.model.ApiResponse
import app.api2.MarbleApiService
import app.follow.FollowService
import videodetail.VideoDetailApi
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoAuditInfo
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPointInfo
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoRecordBody
import io.reactivex.schedulers.Schedulers

class VideoIntroductionViewModel : BaseViewModel() {

    val pageStatus = MutableLiveData<Int>()
    val videoDetail2 = MutableLiveData<ContentDetail>()
    val stairDetail = MutableLiveData<ContentDetail>()

    /**
     * Set to 0 after a follow succeeds and 1 after it fails.
     */
    val collectState = MutableLiveData<Int>()
    var albumId: String = ""
    var videoId: String = ""
    var pointId: String = ""
    var sourceId: String = ""
    var auditId: String? = ""

    val playSign = MutableLiveData<String>()
    val purchased = MutableLiveData<Boolean>()
    val ladderVip = MutableLiveData<KSVipInfo>()

    private val playerRepository: VideoDetailApi by lazy { createPlayerRepository() }
    private val userRepository: FollowService by lazy { createUserRepository() }


    /**
     * Swallows errors from the play-parameter request, so a failed fetch leaves playSign
     * unchanged.
     */
    private fun ignoreError(e: NetworkException) {

    }

    /**
     * A null response clears playSign to null.
     */
    private fun applyPlaySign(param: PlayParam?) {
        playSign.value = param?.psign
    }

    private fun onPageLoadFailed(e: NetworkException) {
        pageStatus.value = -1
    }


    /**
     * Publishes into videoDetail2 like the album path, but reads the purchase flag from the detail
     * itself and leaves ladderVip untouched.
     */
    private fun onStairDetailLoaded(y: ContentDetail?) {
        when {
            y == null -> pageStatus.value = 2
            else -> {
                pageStatus.value = 0
                videoDetail2.value = y
                purchased.value = y.purchase
            }
        }

    }

    private fun onVideoDetailFailed(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun onVideoDetailLoaded(y: ContentDetail?) {
        when {
            y == null -> pageStatus.value = 2
            else -> {
                pageStatus.value = 0
                videoDetail2.value = y
                // let runs even when the value is null, so a missing albumInfo or purchase still
                // posts null to purchased. ladderVip keeps its old value when the tier is absent.
                y.albumInfo?.purchase.let { purchased.value = it }
                y.albumInfo?.ladderVip?.let { ladderVip.value = it }
            }
        }

    }

    private fun createPlayerRepository(): VideoDetailApi = VideoDetailApi()

    private fun createUserRepository(): FollowService = FollowService()

    private fun onCollectSuccess(it: ApiResponse) {
        collectState.value = 0
    }

    private fun onCollectFailed(e: NetworkException) {
        e.printStackTrace()
        collectState.value = 1
    }

    /**
     * Unlike the detail loads, this request is not given viewModelScope.
     */
    fun fetchPlayParam(fileId: String) {
        playerRepository.getPlayerPlayParam(fileId).setOnException(
                this::ignoreError).async(succeeded = this::applyPlaySign)
    }

    fun fetchStairVideoDetail(pointId: String, videoId: String, showLoading: Boolean) {
        if (showLoading) {
            pageStatus.value = 1
        }
        val pointInfo = VideoPointInfo().also {
            it.pointId = pointId
            it.videoId = videoId
        }
        playerRepository.getStairVideoDetail(pointInfo).setScope(
                this.viewModelScope)
                .async(failed = this::onPageLoadFailed, succeeded = this::onStairDetailLoaded)
    }

    fun fetchVideoDetail(
            albumId: String,
            videoId: String,
            auditId: String?,
            count: Int,
            videoIdAvailable: Boolean,
            showLoading: Boolean
    ) {
        if (showLoading) {
            pageStatus.value = 1
        }
        val auditInfo = VideoAuditInfo().also {
            it.albumId = albumId
            it.videoId = videoId
            it.auditId = auditId
            it.count = count
            it.videoIdAvailable = videoIdAvailable
        }
        playerRepository.getVideoDetail(auditInfo).setScope(this.viewModelScope)
                .async(failed = this::onVideoDetailFailed, succeeded = this::onVideoDetailLoaded)
    }

    /**
     * Always passes true for both videoIdAvailable and showLoading.
     */
    fun loadVideoDetail(albumId: String, videoId: String, auditId: String?, count: Int) {
        fetchVideoDetail(albumId, videoId, auditId, count, true, true)
    }

    /**
     * The outcome is reported only through collectState.
     */
    fun collectUser(userId: String) {
        userRepository.follow(userId).async(failed = this::onCollectFailed, succeeded = this::onCollectSuccess)
    }

    /**
     * Fire-and-forget: subscribes on the IO scheduler, ignores success and only prints errors, so
     * no LiveData changes.
     */
    fun recordWatchProgress(videoId: String, elapse: Int) {
        val videoRecordBody = VideoRecordBody()
        videoRecordBody.id = videoId
        videoRecordBody.elapse = elapse
        RetrofitManager.getInstance().getService(MarbleApiService.VideoPlayApi::class.java).saveVideoTrack(videoRecordBody)
                .subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }
}
