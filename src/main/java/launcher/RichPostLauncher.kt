package launcher

import cache.EditorCache
import com.brimemex.dls.marble.ahcommon.rich.PostStart

/**
 * Hands on a rich post that the editor is done with (posted, or left without keeping it): the local
 * draft of its config is dropped.
 */
object RichPostLauncher {
    @JvmStatic
    fun dispatch(postStart: PostStart) {
        EditorCache.write(PostStart.cacheKey(postStart.richConfig), "")
    }
}
