package tracker

import publish.PublishManager

/** The app-wide starts of making content: the UGC-make link and the publish entries (profile list, mine, square) open the publish panel. */
object GlobalTracker {
    @JvmStatic
    fun startUgcMake() = PublishManager.showPublishPanel()

    @JvmStatic
    fun startPublish() = PublishManager.showPublishPanel()
}
