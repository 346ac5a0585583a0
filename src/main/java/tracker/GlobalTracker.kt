package tracker

import activity.ActivityTracker
import app.topic.TopicDetail
import com.brimemex.dls.marble.ahcommon.editor.EditorStart
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorCircle
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import publish.PublishManager

/**
 * The app-wide starts of making content: the UGC-make link and the publish entries (profile list, mine, square,
 * topic page) open the publish panel; a circle's entry opens the post editor in that circle.
 */
object GlobalTracker {
    @JvmStatic
    fun startUgcMake() = PublishManager.showPublishPanel()

    @JvmStatic
    fun startPublish() = PublishManager.showPublishPanel()

    /** The topic page's publish entry: the panel's editors start in the topic, if it has loaded. */
    @JvmStatic
    fun trackClick(detail: TopicDetail?) =
        PublishManager.showPublishPanel(detail?.topicDetail?.let { TagBean(it.name, it.id) })

    @JvmStatic
    fun openEditor(circle: EditorCircle, recContent: String?) {
        val activity = ActivityTracker.getInstance().topActivity ?: return
        EditorStart.getInstance().startCircleRelease(activity, EditorStart.ReleaseType.ORDINARY, circle, recContent ?: "")
    }
}
