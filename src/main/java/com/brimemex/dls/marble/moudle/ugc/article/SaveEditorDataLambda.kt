/*
 * Serializes a list of rich-text editor items to JSON and writes it to EditorCache.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import cache.EditorCache
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.ahcommon.rich.PostStart
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import java.util.LinkedList

/**
 * 持久化富文本缓存数据
 */
class SaveEditorDataLambda(private val data: LinkedList<EditorBean>) {
    operator fun invoke() {
        // The list is wrapped with false as the first CacheEditorBean argument and converted to a
        // string with fastjson.
        val cacheData = JSON.toJSON(CacheEditorBean(false, data)).toString()
        // The cache key comes from PostStart.cacheKey with a null argument.
        EditorCache.write(PostStart.cacheKey(null), cacheData)
    }
}
