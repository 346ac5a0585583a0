/*
 * Base class for a paged music list that exposes its items, whether more pages exist, and a
 * position as LiveData.
 */
package com.brimemex.dls.marble.moudle.tts.model

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.bean.Music

/**
 * Description: 音乐列表分页数据Model
 *
 */
abstract class MusicPagingModel(
    var list: MutableLiveData<List<Music>?>,
    var loadMoreAble: MutableLiveData<Boolean>,
    var position: MutableLiveData<Int>
) {

    /**
     * Set by beginLoad and cleared by endLoad; canLoad reads it so that a second page request is
     * not started while one is still running.
     */
    private var loading: Boolean = false

    abstract fun doLoadMore()

    fun beginLoad() {
        this.loading = true
    }

    fun endLoad() {
        this.loading = false
    }

    fun canLoad():Boolean {
        return !loading
    }
}
