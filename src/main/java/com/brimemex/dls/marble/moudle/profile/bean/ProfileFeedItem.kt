package com.brimemex.dls.marble.moudle.profile.bean

import app.stairs.AuthorInfo
import app.stairs.Cover

/**
 * One entry of a profile or knowledge-point content list, parsed with fastjson. [contentType] says
 * what it is ("article", "ugcArticle", "video", "post", "book", "monument", "painting", "album",
 * "module", "item", "essence", ...) and [linkUrl] where a tap leads. [auditStatus] is 0 when rejected,
 * 1 when approved and 2 while under review, with [auditStatusLabel] as its display text.
 * [isLike] and [likeNum] are also changed locally when the user toggles a like.
 */
open class ProfileFeedItem {
    var contentId: String? = null
    var contentType: String? = null
    var category: String? = null
    var title: String? = null
    var summary: String? = null
    var cover: Cover? = null
    var label: String? = null
    var linkUrl: String? = null
    var referTitle: String? = null
    var creatorName: String? = null
    var authorInfo: AuthorInfo? = null
    var auditStatus: Int = 0
    var auditStatusLabel: String? = null
    var likeNum: Int = 0
    var isLike: Boolean = false
    var isShowLike: Boolean = false
    var viewNum: Int = 0
    var playTimes: Long = 0

    /** Video length in milliseconds. */
    var duration: Int = 0
    var isBeVideo: Boolean = false

    /** Above 0 while the video is still being transcoded. */
    var transcoding: Int = 0

    /** Number of entries in a module or album; negative when unknown. */
    var contentSize: Int = -1
    var knowledgePointId: String? = null
    var knowledgeName: String? = null
    var ladderId: Long? = null
}
