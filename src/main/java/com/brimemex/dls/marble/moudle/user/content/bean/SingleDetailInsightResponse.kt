/*
 * Carries one detail record read by fastjson. Each constructor property is nullable and bound
 * through JSONField to a key spelled the same way, so renaming a property leaves its JSON key
 * unchanged. Every parameter defaults to null except grade, which starts at 0, so an absent grade
 * reads as zero.
 */
package com.brimemex.dls.marble.moudle.user.content.bean

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker
import com.alibaba.fastjson.annotation.JSONField

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Keep stops
 * code shrinking from removing or renaming the class that fastjson reaches by reflection.
 */
@Keep
class SingleDetailInsightResponse @ExecutableMarker constructor(
    @JSONField(name = "auditStatus") var auditStatus: String? = null,
    @JSONField(name = "author") var author: String? = null,
    @JSONField(name = "authorId") var authorId: Int? = null,
    @JSONField(name = "avatar") var avatar: String? = null,
    @JSONField(name = "canDel") var canDel: Boolean? = null,
    @JSONField(name = "category") var category: Int? = null,
    @JSONField(name = "content") var content: String? = null,
    @JSONField(name = "contentImage") var contentImage: String? = null,
    @JSONField(name = "createTime") var createTime: String? = null,
    @JSONField(name = "essenceId") var essenceId: String? = null,
    @JSONField(name = "id") var id: Long? = null,
    @JSONField(name = "resourceAuthor") var resourceAuthor: String? = null,
    @JSONField(name = "resourceAuthorId") var resourceAuthorId: Int? = null,
    @JSONField(name = "resourceAvatar") var resourceAvatar: String? = null,
    @JSONField(name = "resourceId") var resourceId: String? = null,
    @JSONField(name = "resourceTitle") var resourceTitle: String? = null,
    @JSONField(name = "resourceType") var resourceType: Int? = null,
    @JSONField(name = "topImage") var topImage: String? = null,
    @JSONField(name = "url") var url: String? = null,
    @JSONField(name = "grade") var grade: Int? = 0
) {
}
