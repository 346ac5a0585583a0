/*
 * Keeps one PlaySession per point id in a lazily built map and uploads playback progress for a
 * point. saveVideoForAi fetches or creates that point's session, stores the elapsed time on it and
 * sends it through saveVideoTrack on a background coroutine.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel

import com.brimemex.dls.marble.common.integration.requestFlow
import app.album.data.PlaySession
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoForAiViewModel : BaseViewModel() {

    private val pointCache by lazy {
        createPointMap()
    }


    fun getPointMap() = pointCache

    /**
     * Lookup and insertion run under the view model's lock, so concurrent calls with one id end
     * with a single stored session.
     */
    @Synchronized
    fun getOrCreatePoint(pointId: Long) =
        getPointMap()[pointId] ?: createPoint(pointId)

    @Synchronized
    fun createPoint(pointId: Long): PlaySession {
        val point = PlaySession()
        point.pointId = pointId
        // Replaces any session already stored under this id.
        getPointMap()[pointId] = point
        return point
    }

    fun saveVideoForAi(pointId: Long, elapse: Int) {
        // A new scope is made on each call, so the upload is not cancelled with the view model.
        CoroutineScope(Dispatchers.Default).launch {
            suspendService.requestFlow { api ->
                getOrCreatePoint(pointId).run {
                    this.elapse = elapse
                    api.saveVideoTrack(this)
                }
            }.catch {
                //TODO 数据上传服务器异常
            }.collect()
        }
    }

    private fun createPointMap(): HashMap<Long, PlaySession> {
        return hashMapOf()
    }

}
