/*
 * Course completion result exposed as VideoStarInfo, with null star counts read as zero and no
 * link URL.
 */
package ai.model

import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoStarInfo

data class CompleteAICourseResult(

    var beforeStarNum: Int? = 0,

    var courseId: Long? = 0,

    var starNum: Int? = 0,

    ) : VideoStarInfo {

    override fun beforeStarNum(): Int {
        return this.beforeStarNum ?: 0
    }

    override fun starNum(): Int {
        return this.starNum ?: 0
    }

    /**
     * This result never carries a link.
     */
    override fun linkUrl(): String? {
        return null
    }
}
