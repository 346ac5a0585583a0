/*
 * Wraps AudioBookApi calls for an audio book: loading its detail, optionally positioned at a
 * specific item, listing its items page by page, and saving elapsed playback time. Each call
 * creates the service through RetrofitManager.create and returns the NetworkResultHandler
 * unchanged for the caller to subscribe to.
 */
package app.audiobook

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioSave
import com.brimemex.dls.marble.moudle.audiobook.model.bean.ItemPage

class AudioBookRepository {
    fun getAudioBook(
        audioId: String,
        serial: Int,
        audioItemId: Int? = null
    ): NetworkResultHandler<AudioBookResult> {
        // A null audioItemId selects the plain detail endpoint, and any other value selects
        // getAudioDetailAtSerial with that item.
        return if (audioItemId == null) {
            RetrofitManager.create(MarbleApiService.AudioBookApi::class.java)
                .getAudioDetail(audioId, serial)
        } else {
            RetrofitManager.create(MarbleApiService.AudioBookApi::class.java)
                .getAudioDetailAtSerial(
                    audioId,
                    serial,
                    audioItemId
                )
        }

    }

    fun getAudioList(
        audioId: String,
        page: Int,
        pageSize: Int
    ): NetworkResultHandler<ItemPage> {
        // Callers pass a zero-based page and the request adds one, so page 0 asks the server for
        // page 1.
        return RetrofitManager.create(MarbleApiService.AudioBookApi::class.java)
            .getAudioList(audioId, page + 1, pageSize)
    }

    fun saveAudio(
        mAudioId: String,
        mAudioItemId: Long,
        elapse: Long
    ): NetworkResultHandler<Unit> {
        val api = RetrofitManager.create(MarbleApiService.AudioBookApi::class.java)
        return api.saveAudio(AudioSave().apply {
            this.audioId = mAudioId
            this.audioItemId = mAudioItemId
            this.elapse = elapse
        })
    }
}
