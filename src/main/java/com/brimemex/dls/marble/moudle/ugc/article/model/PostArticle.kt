/*
 * Models a posted article for fastjson, with each property mapped by JSONField to a JSON key of
 * the same name. Most fields are nullable and start null, but articleType starts at the original
 * type and contentType reads as 1 when unset. equals and hashCode are hand-written over different
 * field sets: equality checks nine content fields, while the hash mixes in every property except
 * images.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.brimemex.dls.marble.moudle.community.bean.PostBlock

@Keep
class PostArticle {
    /**
     * Defaults to the original article type's code, so a new article counts as original unless
     * this is changed.
     */
    @JSONField(name = "articleType") var articleType: Int? = ArticleType.ARTICLE_TYPE_ORIGINAL.getType()
    @JSONField(name = "title") var title: String? = null
    @JSONField(name = "detail") var detail: List<PostBlock>? = null
    @JSONField(name = "inspirationList") var inspirationList: List<InsightPostingEntity>? = null //灵感
    @JSONField(name = "natureList") var natureList: List<InsightPostingEntity>? = null
    @JSONField(name = "ruleList") var ruleList: List<InsightPostingEntity>? = null
    @JSONField(name = "refer") var refer: Refer? = null //引用
    @JSONField(name = "topicId") var topicId: String? = null
    @JSONField(name = "id") var id: String? = null //文章ID
    @JSONField(name = "topicName") var topicName: String? = null
    @JSONField(name = "circleId") var circleId: Long? = null //社区版块ID
    @JSONField(name = "content") var content: String? = null
    //未设置时返回 1
    @JSONField(name = "contentType") var contentType: Int? = null
        get() = field ?: 1
    @JSONField(name = "coverType") var coverType: String? = null //封面图类型
    @JSONField(name = "covers") var covers: List<ImageBean>? = null
    @JSONField(name = "innerLinks") var innerLinks: List<InnerLink>? = null
    @JSONField(name = "locationPriority") var locationPriority: Int? = null
    @JSONField(name = "summary") var summary: String? = null
    @JSONField(name = "tags") var tags: List<String>? = null
    @JSONField(name = "time") var time: Time? = null
    @JSONField(name = "topImage") var topImage: ImageBean? = null
    @JSONField(name = "essenceList") var essenceList: List<ResponseInsight>? = null
    @JSONField(name = "images") var images: List<ImageBean>? = null
    @JSONField(name = "operation") var operation: String? = null

    override fun equals(other: Any?): Boolean {
        if (other is PostArticle) {
            // Equality needs title, content, topic id and name, the three insight lists,
            // contentType and refer to match, and it ignores id, detail, covers and the rest.
            // Refer and InsightPostingEntity define no equals of their own, so refer and the list
            // elements match only when they are the same instances or both null.
            if (title         == other.title &&
                content       == other.content &&
                topicId       == other.topicId &&
                topicName     == other.topicName &&
                inspirationList == other.inspirationList &&
                ruleList      == other.ruleList &&
                natureList    == other.natureList &&
                contentType   == other.contentType &&
                refer         == other.refer) return true
        }
        // Any other type, including null, and any field mismatch both end here.
        return false
    }

    override fun hashCode(): Int {
        // Seeds the hash with articleType, or 0 when it is null, then folds in each field with the
        // usual multiply-by-31 step.
        var result = articleType ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (inspirationList?.hashCode() ?: 0)
        result = 31 * result + (natureList?.hashCode() ?: 0)
        result = 31 * result + (ruleList?.hashCode() ?: 0)
        result = 31 * result + (refer?.hashCode() ?: 0)
        result = 31 * result + (topicId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topicName?.hashCode() ?: 0)
        result = 31 * result + (circleId?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        // The getter never returns null, so an unset contentType hashes as 1, the same as an
        // explicit 1.
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (coverType?.hashCode() ?: 0)
        result = 31 * result + (covers?.hashCode() ?: 0)
        result = 31 * result + (innerLinks?.hashCode() ?: 0)
        // Adds the raw Int value, which matches Int.hashCode, and adds 0 when the field is null.
        result = 31 * result + (locationPriority ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (essenceList?.hashCode() ?: 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        return result
    }
}
