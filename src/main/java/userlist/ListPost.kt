package userlist

/**
 * A post shown under an author of the big-V list; url is the link that opens it.
 */
class ListPost {
    var socialId: String? = null
    var title: String? = null
    var url: String? = null
    var likeNum: Long = 0
    var commentNum: Long = 0
    /** Play length of a video post, in milliseconds. */
    var duration: Long = 0
    var cover: Cover? = null

    class Cover {
        var url: String? = null
        var isVideo: Boolean = false
    }
}
