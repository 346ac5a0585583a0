package app.follow.model

/** A followed topic with its cover, post and view counts. */
class FollowItem {
    var id: String = ""
    var name: String? = null
    var cover: String? = null
    var forumNum: Int = 0
    var viewNum: Int = 0
    var isHasFollowed: Boolean = false
}
