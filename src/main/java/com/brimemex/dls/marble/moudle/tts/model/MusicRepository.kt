/*
 * Thin data source for music and speech data. Each call is passed straight to a MusicNetApi
 * Retrofit service, which is created once when the repository is built, and returns its
 * NetworkResultHandler unchanged.
 */
package com.brimemex.dls.marble.moudle.tts.model

import com.brimemex.dls.marble.common.integration.RetrofitManager
import app.network.callback.NetworkResultHandler
import remote.MusicNetApi
import speech.data.MusicBoard
import speech.data.MusicChannel
import speech.data.SpeechData

/**
 * Description: 音乐基础数据仓库，通过网络接口获取数据
 *
 */
class MusicRepository {

    private val netApi: MusicNetApi = RetrofitManager.getInstance().getService(MusicNetApi::class.java);

    fun getAllChannel(): NetworkResultHandler<MutableList<MusicChannel>> {
        return netApi.getAllChannel()
    }

    fun getMusicBoard(type: Int): NetworkResultHandler<MutableList<MusicBoard>> {
        // The region argument is fixed to "cn", so callers choose only the board type.
        return netApi.getBoardList(type, "cn")
    }

    /**
     * The three getSpeechList overloads choose the request by their arguments: an id with a count,
     * a page number with a page size, or an id alone.
     */
    fun getSpeechList(channel: String, id: String, count: Int): NetworkResultHandler<SpeechData> {
        return netApi.getTtsListByIdWithCount(channel, id, count)
    }

    fun getSpeechList(channel: String, page: Int, pageSize: Int): NetworkResultHandler<SpeechData> {
        return netApi.getTtsListPage(channel, page, pageSize);
    }

    fun getSpeechList(channel: String, id: String): NetworkResultHandler<SpeechData> {
        return netApi.getTtsListById(channel, id);
    }

}
