/*
 * Builds request objects for comment lists, likes, favorites, feedback, new comments and share
 * reports, and passes each to a Retrofit service. Each method returns the service's
 * NetworkResultHandler unchanged. Most calls go through one SocialApi created on first use. The
 * two comment-sending methods instead create a MarbleApiService.CommunityApi on every call. The
 * only state kept is that lazy api, so the methods can be called in any order, and every request
 * that carries a language sends the fixed "cn".
 */
package app.social

import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialItem
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.feedback.FeedbackRequest
import app.share.ShareReportRequest
import java.util.Locale

class SocialInteractor {
    /**
     * The service is created on first access and then reused for every later call.
     */
    private val api: SocialApi by lazy {
        RetrofitManager.create(SocialApi::class.java)
    }

    fun commentsList(
        id: String,
        commentId: String,
        type: String,
        page: Int,
        pageSize: Int,
        cursor: String?
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>> {
        // Arguments are positional, with "cn" as the language first; cursor may be null.
        return api.commentDetailList("cn", id, commentId, type, page, pageSize, cursor)
    }

    fun favor(bean: PostArticleBean): NetworkResultHandler<FavorResult> {
        return api.favor(
            FavorParam().apply {
                // The bean's collect flag is passed through as-is, so no toggling happens here.
                isAction = bean.isCollect
                socialId = bean.id
                type = bean.type
                language = "cn"
            }
        )
    }

    fun like(bean: PostArticleBean): NetworkResultHandler<SocialStatusRequest> {
        return api.sendLike(SocialActionRequest().apply {
            isAction = bean.isLike
            socialId = bean.id
            type = bean.type
            // The service takes a list of authors, so the single authorId is wrapped in a
            // one-element list.
            authorIds = listOf(bean.authorId)
            language = "cn"
        })
    }

    fun likeComment(
        mainId: String,
        mainType: String,
        commentBean: CommunityCommentBean
    ): NetworkResultHandler<SocialStatusRequest> {
        return api.sendLike(SocialActionRequest().apply {
            isAction = commentBean.isLike
            // The comment's own id becomes socialId, while mainId and mainType carry the content
            // the comment belongs to.
            socialId = commentBean.commentId
            this.type = "comment"
            language = "cn"
            this.mainId = mainId
            this.mainType = mainType
        })
    }

    fun postCommentsList(
        sortType: String,
        id: String,
        type: String,
        page: Int,
        cursor: String?
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>> {
        // The service's parameter order differs from this method's, so sortType is passed after
        // page.
        return api.commentList("cn", id, type, page, sortType, cursor)
    }

    fun postFeedBook(
        postId: String,
        type: String,
        reportType: Int
    ): NetworkResultHandler<JSONObject> {
        return api.postFeedBook(FeedbackRequest().apply {
            feedbackId = postId
            // Locale.US keeps the uppercasing independent of the device locale, for example "post"
            // always becomes "POST".
            feedbackType = type.uppercase(Locale.US)
            // Only codes 0 to 3 have their own reason; any other value, such as -1 or 7, falls
            // back to "UNCOMFORTABLE", the same as 2.
            feedbackReason = when (reportType) {
                0 -> "NO_INTEREST"
                1 -> "REPORT"
                2 -> "UNCOMFORTABLE"
                3 -> "LOW_QUALITY"
                else -> "UNCOMFORTABLE"
            }
        })
    }

    fun sendComment(
        comment: String,
        id: String,
        type: String,
        list: List<ImageStruct>? = null
    ): NetworkResultHandler<CommunityCommentBean> {
        val socialItem = SocialItem().apply {
            socialId = id
            this.type = type
            content = comment
            language = "cn"
            // Direct comments are always level 1, and a null image list is replaced by an empty
            // one, so imageList is never null.
            level = 1
            imageList = list ?: listOf()
        }
        // A fresh CommunityApi is created on each call rather than cached like api.
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java)
            .sendComment(socialItem)
    }

    fun sendCommentComment(
        mainId: String,
        mainType: String,
        rootId: String,
        replyCommentId: String,
        parentLevel: Int,
        content: String
    ): NetworkResultHandler<CommunityCommentBean> {
        val socialItem = SocialItem().apply {
            socialId = mainId
            this.type = mainType
            this.content = content
            this.rootId = rootId
            this.imageList = listOf()
            // The id of the comment being replied to goes in parentId, separate from rootId.
            this.parentId = replyCommentId
            language = "cn"
            // Replies nest one level below their parent, capped at level 3
            when (parentLevel) {
                1, 2 -> level = parentLevel + 1
                else -> if (parentLevel >= 3) level = 3
            }
        }
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java)
            .sendComment(socialItem)
    }

    fun shareReport(
        contentId: String,
        socialType: String
    ): NetworkResultHandler<Unit> {
        // Unlike the other requests, no language is set here.
        return api.shareReport(ShareReportRequest().apply {
            this.contentId = contentId
            this.socialType = socialType
        })
    }
}
