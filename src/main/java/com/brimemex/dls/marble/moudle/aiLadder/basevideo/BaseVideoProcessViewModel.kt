/*
 * Loads and holds one video lesson for a screen, with subclasses supplying both network calls as
 * MarbleApi extensions. requestLearnInfoDetail stores each fetched lesson in stateHolder, and a
 * collector started in init copies that lesson's first activity into activityListState.
 * requestCompleteVideo suspends until the completion flow ends and returns the data it last
 * emitted.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApi
import app.learning.ActivityInfo
import app.livedata.DeferredLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseVideoProcessViewModel<T : VideoLessonInfo> :
    BaseViewModel() {
    val stateHolder: DeferredLiveData<T> by lazy {
        DeferredLiveData()
    }
    val activityListState =
        MutableStateFlow<ActivityInfo?>(null)
    val readOnlyState: LiveData<T>
        get() = stateHolder
    /**
     * Zero stands in for an unset videoId, so callers always get a non-null value.
     */
    val videoIdOrZero: Long
        get() = videoId ?: 0
    var videoId: Long? = null

    init {
        // Keeps the first activity of the current lesson in sync
        viewModelScope.launch {
            // collectLatest drops work for an older lesson once a newer one arrives; a null lesson
            // or empty activity list yields null.
            stateHolder.asFlow().collectLatest { videoLeson ->
                activityListState.value = videoLeson?.activityList()?.firstOrNull()
            }
        }
    }

    abstract val pageKey: String


    abstract suspend fun MarbleApi.fetchLearnInfoDetail(): NetBaseBean<T>

    fun requestLearnInfoDetail() {
        viewModelScope.launch {
            suspendService.launch {
                fetchLearnInfoDetail()
            }.applyPageStatus().collect {
                // Each emitted response replaces the lesson, even when its data is null.
                stateHolder.value = it.data
            }
        }
    }


    abstract suspend fun MarbleApi.fetchCompleteVideo(): NetBaseBean<out VideoStarInfo>

    /**
     * 完成视频
     */
    suspend fun requestCompleteVideo(): VideoStarInfo? {
        var videoStarInfo: VideoStarInfo? = null
        suspendService.launch {
            fetchCompleteVideo()
        }.collect {
            // Stays null when the flow emits nothing, so callers must handle a null result.
            videoStarInfo=it.data
        }
        return videoStarInfo

    }
}
