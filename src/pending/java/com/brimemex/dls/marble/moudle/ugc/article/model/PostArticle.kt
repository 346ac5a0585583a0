package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.SerializedName2
import com.brimemex.dls.marble.moudle.community.bean.PostBlock

@Keep
class PostArticle {
    /**
     * Starts as the original-article type rather than null.
     */
    @SerializedName2(name = "articleType") var articleType: Int? = ArticleType.ARTICLE_TYPE_ORIGINAL.getType()
    @SerializedName2(name = "title") var title: String? = null
    @SerializedName2(name = "detail") var detail: List<PostBlock>? = null
    @SerializedName2(name = "inspirationList") var inspirationList: List<InsightPostingEntity>? = null //灵感
    @SerializedName2(name = "natureList") var natureList: List<InsightPostingEntity>? = null
    @SerializedName2(name = "ruleList") var ruleList: List<InsightPostingEntity>? = null
    @SerializedName2(name = "refer") var refer: Refer? = null //引用
    @SerializedName2(name = "topicId") var topicId: String? = null
    @SerializedName2(name = "id") var id: String? = null //文章ID
    @SerializedName2(name = "topicName") var topicName: String? = null
    @SerializedName2(name = "circleId") var circleId: Long? = null //社区版块ID
    @SerializedName2(name = "content") var content: String? = null
    //未设置时返回 1
    @SerializedName2(name = "contentType") var contentType: Int? = null
        get() = field ?: 1
    @SerializedName2(name = "coverType") var coverType: String? = null //封面图类型
    @SerializedName2(name = "covers") var covers: List<ImageBean>? = null
    @SerializedName2(name = "innerLinks") var innerLinks: List<InnerLink>? = null
    @SerializedName2(name = "locationPriority") var locationPriority: Int? = null
    @SerializedName2(name = "summary") var summary: String? = null
    @SerializedName2(name = "tags") var tags: List<String>? = null
    @SerializedName2(name = "time") var time: Time? = null
    @SerializedName2(name = "topImage") var topImage: ImageBean? = null
    @SerializedName2(name = "essenceList") var essenceList: List<ResponseInsight>? = null
    @SerializedName2(name = "images") var images: List<ImageBean>? = null
    @SerializedName2(name = "operation") var operation: String? = null

    /**
     * Compares only title, content, topic, the three insight lists, contentType and refer. id,
     * detail, covers and the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PostArticle) {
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
        return false
    }

    /**
     * Folds fields in declaration order as 31 * result + field hash, with null counting as 0. For
     * example, articleType 1 and a null title give 31.
     */
    override fun hashCode(): Int {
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
        // Never null here, because the getter substitutes 1.
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (coverType?.hashCode() ?: 0)
        result = 31 * result + (covers?.hashCode() ?: 0)
        result = 31 * result + (innerLinks?.hashCode() ?: 0)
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
