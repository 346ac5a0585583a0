package com.brimemex.dls.marble.moudle.user.content.bean

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker
import app.annotations2.SerializedName2

/**
 * Every property is nullable and defaults to null, so an absent value stays null; grade alone
 * defaults to 0.
 */
@Keep
class SingleDetailInsightResponse @ExecutableMarker constructor(
    @SerializedName2(name = "auditStatus") var auditStatus: String? = null,
    @SerializedName2(name = "author") var author: String? = null,
    @SerializedName2(name = "authorId") var authorId: Int? = null,
    @SerializedName2(name = "avatar") var avatar: String? = null,
    @SerializedName2(name = "canDel") var canDel: Boolean? = null,
    @SerializedName2(name = "category") var category: Int? = null,
    @SerializedName2(name = "content") var content: String? = null,
    @SerializedName2(name = "contentImage") var contentImage: String? = null,
    @SerializedName2(name = "createTime") var createTime: String? = null,
    @SerializedName2(name = "essenceId") var essenceId: String? = null,
    @SerializedName2(name = "id") var id: Long? = null,
    @SerializedName2(name = "resourceAuthor") var resourceAuthor: String? = null,
    @SerializedName2(name = "resourceAuthorId") var resourceAuthorId: Int? = null,
    @SerializedName2(name = "resourceAvatar") var resourceAvatar: String? = null,
    @SerializedName2(name = "resourceId") var resourceId: String? = null,
    @SerializedName2(name = "resourceTitle") var resourceTitle: String? = null,
    @SerializedName2(name = "resourceType") var resourceType: Int? = null,
    @SerializedName2(name = "topImage") var topImage: String? = null,
    @SerializedName2(name = "url") var url: String? = null,
    @SerializedName2(name = "grade") var grade: Int? = 0
) {
}
