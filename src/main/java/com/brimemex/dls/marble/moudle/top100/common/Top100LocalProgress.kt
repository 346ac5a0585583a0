/*
 * Stores each module's reading progress in preferences as one hex-encoded ModuleBean per module
 * id, together with the user id that owns the cache. Both reads and writes compare that stored
 * user id with the logged-in one and wipe the whole cache on a mismatch, and every write ends by
 * recording the current user id so later reads match it. saveProgressMap turns per-module lists of
 * ProgressItem into item-id-to-percent maps before they are stored.
 */
package com.brimemex.dls.marble.moudle.top100.common

import app.core.UserSession
import app.model2.ProgressItem
import app.util.PrefsUtils
import java.io.Serializable

/**
 * Top100本地进度存取
 */
class Top100LocalProgress {
    companion object {
        @JvmStatic
        fun getProgressMap(id: Int): Map<Int, Float>? {
            return getModuleBean(id)?.map
        }

        @JvmStatic
        fun saveProgressMap(progressMap: Map<Int, List<ProgressItem>>) {
            // Each module id gets its own map, and if an item id repeats within one list, its last
            // percent wins.
            progressMap.forEach { (id, list) ->
                val map = HashMap<Int, Float>()
                list.forEach {
                    map[it.id] = it.percent.toFloat()
                }
                saveProgress(id, map)
            }
            // 避免前面清缓存后后没保存进度无法更新用户id
            updateUserId()
        }

        @JvmStatic
        fun saveProgress(id: Int, progressMap: Map<Int, Float>, hasUploaded: Boolean = true) {
            val curUid = UserSession.getInstance().userInfo?.userId
            // The wipe runs before the write so the new bean survives it. For example, if A is
            // cached and B is logged in, A's entries are cleared, this bean is written, then
            // updateUserId stores B. A blank current uid skips the check entirely.
            if (!curUid.isNullOrBlank() && getUid() != curUid) {
                // uid是空或缓存的和当前用户不一致，清空缓存
                PrefsUtils.clearPrefs(PROGRESS_CACHE_KEY)
            }
            PrefsUtils.putObjectAsHex(
                PROGRESS_CACHE_KEY,
                id.toString(),
                ModuleBean(progressMap, hasUploaded)
            )
            // 避免前面清缓存后后没保存进度无法更新用户id
            updateUserId()
        }

        @JvmStatic
        fun updateUserId() {
            PrefsUtils.putString(
                PROGRESS_CACHE_KEY,
                UID_KEY_NAME,
                UserSession.getInstance().userInfo?.userId
            )
        }

        @JvmStatic
        fun getUid(): String? {
            return PrefsUtils.getString(PROGRESS_CACHE_KEY, UID_KEY_NAME, null)
        }

        @JvmStatic
        fun getModuleBean(id: Int): ModuleBean? {
            val cacheUid = getUid()
            val curUid = UserSession.getInstance().userInfo?.userId
            // With nobody logged in, cached data is returned as is. With a user logged in, a blank
            // or different cached uid clears the cache and yields null.
            return if (!curUid.isNullOrBlank() && (cacheUid.isNullOrBlank() || cacheUid != curUid)) {
                // uid是空或缓存的和当前用户不一致，清空缓存
                PrefsUtils.clearPrefs(PROGRESS_CACHE_KEY)
                null
            } else {
                // Yields null when nothing is stored under this id or the stored object is not a
                // ModuleBean.
                PrefsUtils.getObjectFromHex(
                    PROGRESS_CACHE_KEY,
                    id.toString()
                ) as? ModuleBean
            }
        }

        private const val PROGRESS_CACHE_KEY = "Top100_readingProgress"
        private const val UID_KEY_NAME = "UID_KEY"
    }

    /**
     * uploadSuccess comes from saveProgress's hasUploaded flag, which defaults to true.
     */
    class ModuleBean(
        // 已读帖子map,key为帖子id,value为已读程度
        var map: Map<Int, Float>,
        var uploadSuccess: Boolean
    ) : Serializable
}
