/*
 * Thin data layer for video editing: each method looks up MarbleApiService.VideoFileApi from the
 * RetrofitManager singleton and returns the resulting NetworkResultHandler to the caller. The
 * return may be null, which is why VideoEditViewModel chains async with ?. when saving and
 * fetching.
 */
package com.brimemex.dls.marble.moudle.ugc.video

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import model2.AuditDetail
import model2.FileInfo
import model2.VideoDetail
import model2.VideoInfo
import app.network.callback.NetworkResultHandler

class VideoRepository : RepositoryPresenter() {

    fun removeVideo(removeVideoParam: FileInfo): NetworkResultHandler<String>? {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.VideoFileApi::class.java).removeVideoFile(removeVideoParam)
    }

    fun saveVideo(saveVideoParam: VideoInfo): NetworkResultHandler<AuditDetail>? {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.VideoFileApi::class.java).saveVideo(saveVideoParam)
    }

    /**
     * videoId and source are passed through unchanged, and source defaults to null.
     */
    fun fetchVideoDetail(videoId: String?, source: String? = null): NetworkResultHandler<VideoDetail>? {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.VideoFileApi::class.java)
            .getVideoEditDetail(videoId, source)
    }
}
