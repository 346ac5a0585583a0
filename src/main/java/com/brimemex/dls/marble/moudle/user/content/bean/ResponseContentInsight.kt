/*
 * Holds one content record as mutable properties with defaults, so an instance made with no
 * arguments already has a value for every field: avatar empty, numbers zero, the rest null.
 */
package com.brimemex.dls.marble.moudle.user.content.bean

import androidx.annotation.Keep

@Keep
class ResponseContentInsight {
    /**
     * avatar is the only non-null text field, so callers can read it without a null check.
     */
    var avatar = ""
    var url: String? = null
    var category = 0
    var content: String? = null
    var author: String? = null
    var id: Long = 0
    var resourceId: String? = null
    var resourceTitle: String? = null
    var resourceAuthor: String? = null
    var resourceAvatar: String? = null
    var auditStatus: String? = null
    var authorId: Long = 0
    var createTime: String? = null
    var resourceAuthorId: String? = null
    var resourceType = 0
    var contentImage: String? = null
    var topImage: String? = null
    var essenceId: String? = null

}
