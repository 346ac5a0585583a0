/*
 * Builds requests for a post's comments, replies and likes and for favorites, and sends each
 * through one of two Retrofit proxies. Comment reads and writes and likes go to ArticleCommentApi
 * and return NetworkResultHandler values for the caller to run. The favorite check and toggle go
 * to the social API and return Observables with three shared transformers chained on. Every
 * request carries the language "cn", and no state is kept between calls, so the methods can be
 * called in any order.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model

import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.community.bean.CommentListResult
import com.brimemex.dls.marble.moudle.community.bean.CommentRef
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialItem
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import io.reactivex.Observable
import articleapi.ArticleCommentApi

class ArticleCommentRepository {
    /**
     * Both proxies are created once, when the repository is constructed, and every call reuses
     * them.
     */
    private val api = RetrofitManager.create(ArticleCommentApi::class.java)
    private val apiSocial = RetrofitManager.create(MarbleApiService.SocialApi::class.java)


    /**
     * The caller supplies the type here, unlike ArticleRepository.checkFavor, which fixes it; the
     * transformer chain matches favor's in content and order.
     */
    fun checkFavor(type: String, socialId: String): Observable<SocialAllResult> {
        val param = SocialAllParam().apply {
            this.socialId = socialId
            this.language = "cn"
            this.type = type
        }
        return apiSocial.checkSocialV3(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
    }

    fun deleteComment(id: String): NetworkResultHandler<Unit> {
        return api.deleteComment(CommentRef(id, "cn"))
    }

    fun favor(type: String, socialId: String, action: Boolean): Observable<FavorResult> {
        val param = FavorParam().apply {
            this.isAction = action
            this.socialId = socialId
            this.type = type
            this.language = "cn"
        }
        return apiSocial.favor(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
    }

    /**
     * pageSize is passed to the API before pageIndex, the reverse of this method's parameter
     * order; both are Int, so a swap would still compile. cursor may be null.
     */
    fun getAllCommentDescList(id: String, type: String, cursor: String?, pageIndex: Int, pageSize: Int): NetworkResultHandler<CommentListResult> {
        return api.getAllCommentDescList("cn", id, type, pageSize, pageIndex, cursor)
    }

    fun getCommentDetail(
            postId: String,
            type: String,
            commentId: String,
            cursor: String?,
            pageIndex: Int,
            pageSize: Int
    ): NetworkResultHandler<CommentListResult> {
        // The API takes commentId before type and pageIndex before pageSize, unlike this method's
        // own order; each swapped pair shares a type, so a mistake would not be caught at compile
        // time.
        return api.getCommentDetail("cn", postId, commentId, type, pageIndex, pageSize, cursor)
    }

    /**
     * Unlike the other two list calls, this one passes no page size.
     */
    fun getCommentList(id: String, type: String, cursor: String?, pageIndex: Int): NetworkResultHandler<CommentListResult> {
        return api.getCommentList("cn", id, type, pageIndex, cursor)
    }

    fun sendComment(
            postId: String,
            type: String,
            content: String,
            partition: String,
            list: List<ImageStruct>? = null
    ): NetworkResultHandler<CommunityCommentBean> {
        // A top-level comment: level is fixed at 1, and a null image list becomes an empty list,
        // so imageList is never null in the request.
        return api.sendComment(SocialItem().apply {
            this.socialId = postId
            this.type = type
            this.content = content
            this.partition = partition
            this.language = "cn"
            this.level = 1
            this.imageList = list ?: emptyList()
        })
    }

    fun sendCommentComment(
            id: String,
            type: String,
            rootId: String,
            replyCommentId: String,
            level: Int,
            content: String,
            partition: String
    ): NetworkResultHandler<CommunityCommentBean> {
        return api.sendComment(SocialItem().apply {
            this.socialId = id
            this.type = type
            this.content = content
            this.rootId = rootId
            this.imageList = emptyList()
            this.partition = partition
            this.parentId = replyCommentId
            this.language = "cn"
            // a reply sits one level below its parent, capped at level 3
            when (level) {
                1, 2 -> {
                    this.level = level + 1
                }
                else -> {
                    if (level >= 3) {
                        this.level = 3
                    }
                }
            }
        })
    }

    fun sendLikeComment(
            postId: String,
            type: String,
            commentId: String,
            action: Boolean
    ): NetworkResultHandler<SocialStatusRequest> {
        // The liked object is the comment: socialId is commentId and type is fixed to "comment",
        // while the enclosing post's id and type go in mainId and mainType.
        return api.sendLike(SocialActionRequest().apply {
            this.isAction = action
            this.socialId = commentId
            this.type = "comment"
            this.language = "cn"
            this.mainId = postId
            this.mainType = type
        })
    }

    fun sendLikePost(
            postId: String,
            type: String,
            action: Boolean
    ): NetworkResultHandler<SocialStatusRequest> {
        // Unlike sendLikeComment, no mainId or mainType is set, and the caller's type is used as
        // the liked object's type.
        return api.sendLike(SocialActionRequest().apply {
            this.isAction = action
            this.socialId = postId
            this.type = type
            this.language = "cn"
        })
    }
}
