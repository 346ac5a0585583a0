/*
 * Mutable feed entry whose fields are nullable with defaults; socialType is matched against the
 * companion's type strings.
 */
package contribution

class FeedItem {
    var authorId: Int? = 0
    /**
     * Starts null, so getHotScoreShow reports 0 until it is set.
     */
    var hotScore: Long? = null
    var likeNum: Int? = 0
    var socialId: String? = ""
    var authorName: String? = ""
    var authorAvatar: String? = ""
    var identification: String? = ""
    var title: String? = ""
    var url: String? = ""
    var image: String? = ""
    var duration: Long? = null
    var grade: Int? = 0
    var socialType: String? = ""

    companion object {
        const val ARTICLE_TYPE = "article"
        const val VIDEO_TYPE = "video"
    }
}
