package com.brimemex.dls.marble.moudle.tts.model

import androidx.lifecycle.c1_2
import com.bratelor.dls.marble.bean.Music

/**
 * Description: 音乐列表分页数据Model
 *
 */
abstract class MusicPagingModel(
    var list: c1_2<MutableList<Music>>,
    var loadMoreAble: c1_2<Boolean>,
    var position: c1_2<Int>
) {

    /**
     * Guards against overlapping page loads. Call beginLoad before a request and endLoad when it
     * ends, including on failure, or canLoad stays false.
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
