/*
 * Holds one lesson's course id, cover, title, learn status, video and activities. It serves them
 * through the VideoLessonInfo interface, whose two getters return the stored fields.
 */
package ai.model

import app.learning.ActivityInfo
import app.learning.VideoInfo
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoLessonInfo

data class AiLadderLearnInfo(

        var activityList: ArrayList<ActivityInfo>? = null,

        var courseId: Long = 0,

        var coverImageUrl: String? = null,

        var learnStatus: Int = 0,

        var title: String? = null,

        var video: VideoInfo? = null

) : VideoLessonInfo {
    /**
     * Returns the stored ArrayList itself, typed as a read-only List, or null when no activities
     * were set.
     */
    override fun activityList(): List<ActivityInfo>? {
        return activityList
    }

    override fun toString(): String {
        return "AILadderLearnInfo(activityList=$activityList, courseId=$courseId, coverImageUrl=$coverImageUrl, learnStatus=$learnStatus, title=$title, video=$video)"
    }

    /**
     * Returns the video field as stored, null by default.
     */
    override fun videoInfo(): VideoInfo? {
        return video
    }
}
