/*
 * Builds request objects for community posts, comments, likes, favorites, search and tags, and
 * passes each one to a service that mRepositoryManager (inherited from RepositoryPresenter)
 * supplies. Each method calls getService on every invocation and keeps no state of its own, so the
 * methods can be called in any order. Most methods return the service's NetworkResultHandler
 * unchanged. The two favorite methods instead return an Observable through three composed
 * transformers, and posting returns the value of an execute() call. Many request bodies and
 * queries carry the fixed language "cn".
 */
package community.post

import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.community.bean.AnswerActionListener
import com.brimemex.dls.marble.moudle.community.bean.CommentListResult
import com.brimemex.dls.marble.moudle.community.bean.CommentRef
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.HotSearchBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialItem
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.bean.TopicPostPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import io.reactivex.Observable
import io.reactivex.Observable as Observable2

/**
 * Declares no fields; every method reads only its arguments and the inherited mRepositoryManager.
 */
class CommunityPostPresenter : RepositoryPresenter() {


    /**
     * Forwards the id unchanged and adds no language or other fixed values.
     */
    fun getPost(postId: String): NetworkResultHandler<Post> {
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .getPost(postId)
    }

    /**
     * 发动态
     */
    fun posting(reqPostContent: ReqPostContent): String? {
        // Unlike the other methods, this one does not return the service result directly: it calls
        // execute() on it and returns that String? value.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .savePost(reqPostContent).execute()
    }

    /**
     * 分区帖子列表
     */
    fun getFeedList(
        partition: String,
        sortType: String,
        page: Int,
        size: Int,
        timestamp: Long
    ): NetworkResultHandler<TopicPostPage> {
        // The timestamp argument goes out under the name exactTimestamp. Page, size and timestamp
        // are forwarded without any range check.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listPostsByPartition(
                partitionId = partition,
                sortType = sortType,
                page = page,
                size = size,
                exactTimestamp = timestamp,
            )
    }

    /**
     * 关注
     */
    fun getFocusFeedList(
        page: Int,
        size: Int,
        timestamp: Long
    ): NetworkResultHandler<TopicPostPage> {
        // Needs no partition or topic; the feed is chosen only by the endpoint, with the same
        // paging and timestamp as the partition feed.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listFocusFeed(
                page = page,
                size = size,
                timestamp = timestamp,
            )
    }

    /**
     * 推荐
     */
    fun getRecommendFeedList(
        page: Int,
        size: Int
    ): NetworkResultHandler<TopicPostPage> {
        // Takes no timestamp, unlike the partition, focus and topic feeds, so only page and size
        // reach the service.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listRecommendFeed(
                page = page,
                size = size,
            )
    }

    /**
     * 话题帖子列表
     */
    fun getFeedTopicList(
        topicId: String,
        page: Int,
        size: Int,
        timestamp: Long
    ): NetworkResultHandler<TopicPostPage> {
        // Same paging and timestamp as the focus feed, with topicId added to select the feed.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listTopicFeed(
                topicId = topicId,
                page = page,
                size = size,
                timestamp = timestamp
            )
    }

    /**
     * 移动端社区 搜索帖子
     */
    fun getPostSearchList(
        keyword: String,
        page: Int,
        size: Int
    ): NetworkResultHandler<PostPageBean> {
        // Fills an AnswerActionListener bean as the search request, with language fixed to "cn".
        val params = AnswerActionListener().apply {
            this.keyword = keyword
            this.language = "cn"
            this.page = page
            this.size = size
        }
        // The only method here that calls SearchDomainApi; all the others use CommunityApi or
        // SocialApi.
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi::class.java)
            .searchForum(params)
    }

    /**
     * 查询推荐话题
     */
    fun getRecommendTopic(): NetworkResultHandler<Post.TopicList> {
        // Takes no parameters, so every call sends the same request.
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .getRecommendTopic()
    }

    /**
     * 获取热门搜索
     */
    fun getHotSearch(
        postId: String,
    ): NetworkResultHandler<HotSearchBean> {
        // The argument named postId is sent as the service's topicId parameter.
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .getSearchWords(
                topicId = postId,
            )
    }

    // 置顶话题
    fun topicTop(): NetworkResultHandler<List<TopicTop>> {
        // Builds the request as a raw JSONObject with only a fixed size of 20, so callers cannot
        // page or resize this list.
        val params = JSONObject()
        params.put("size", 20)
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .listTopTopics(params)
    }


    /**
     * 社区-帖子 点赞
     */
    fun sendLikePost(
        postId: String,
        action: Boolean,
        authorIds: List<String>,
    ): NetworkResultHandler<SocialStatusRequest> {

        // The like target is the post itself: type "post" and socialId set to postId. authorIds is
        // forwarded as given.
        val socialStatusRequest = SocialActionRequest().apply {
            this.language = "cn"
            this.type = "post"
            this.socialId = postId
            this.isAction = action
            this.authorIds = authorIds
        }
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .sendLike(socialStatusRequest)
    }

    /**
     * 社区-评论-点赞
     */
    fun sendLikeComment(
        postId: String,
        commentId: String,
        action: Boolean,
        authorIds: List<String>
    ): NetworkResultHandler<SocialStatusRequest> {
        // Uses the same sendLike endpoint as sendLikePost and differs only in the fields set. Here
        // socialId is the comment, and mainId with mainType "post" name the post that holds it.
        val socialStatusRequest = SocialActionRequest().apply {
            this.type = "comment"
            this.socialId = commentId
            this.isAction = action
            this.mainId = postId
            this.mainType = "post"
            this.authorIds = authorIds
            this.language = "cn"
        }
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .sendLike(socialStatusRequest)
    }


    /**
     *  创建评论
     */
    fun sendCommentPost(
        postId: String,
        content: String,
        binId: String?,
        imageList: List<ImageStruct>? = null,
    ): NetworkResultHandler<CommunityCommentBean> {
        // Top-level comments always get level 1. A null imageList is sent as an empty list, so the
        // request never carries a null image field.
        val body = SocialItem()
        body.apply {
            this.socialId = postId
            this.type = "post"
            this.content = content
            this.imageList = imageList ?: emptyList()
            this.partition = binId
            this.level = 1
            this.language = "cn"
        }
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .sendComment(body)
    }

    /**
     * 创建评论的评论
     */
    fun sendCommentComment(
        postId: String,
        rootId: String,
        replyCommentId: String,
        level: Int,
        content: String,
        binId: String?,
    ): NetworkResultHandler<CommunityCommentBean> {
        // Replies always send an empty image list. rootId and parentId (the reply target) place
        // the new comment in the thread, and binId goes out as partition.
        val body = SocialItem()
        body.apply {
            this.socialId = postId
            this.type = "post"
            this.content = content
            this.rootId = rootId
            this.imageList = emptyList()
            this.partition = binId
            this.parentId = replyCommentId
            this.language = "cn"
        }
        // Sets the new comment one level below the comment it replies to, capped at 3. For
        // example, level 1 becomes 2, 2 becomes 3, and 5 becomes 3. For a level of 0 or below,
        // neither branch assigns it, so body.level keeps whatever value SocialItem starts with.
        when (level) {
            1, 2 ->
                body.level = level + 1
            else -> if (level >= 3) body.level = 3
        }

        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .sendComment(body)
    }


    /**
     * 获取帖子评论
     */
    fun getPostComment(
        postId: String,
        binId: String?,
        page: Int,
        size: Int,
    ): NetworkResultHandler<CommentListResult> {
        // Builds the same query as getPostCommentDesc with type fixed to "post" and language "cn".
        // Only the service method called differs.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listPostComments(
                lang = "cn",
                id = postId,
                type = "post",
                page = page,
                size = size,
                binId = binId
            )
    }

    /**
     * 获取帖子评论-倒序
     */
    fun getPostCommentDesc(
        postId: String,
        binId: String?,
        page: Int,
        size: Int,
    ): NetworkResultHandler<CommentListResult> {
        // The request is identical to getPostComment's; only listPostCommentsDesc is called
        // instead.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .listPostCommentsDesc(
                lang = "cn",
                id = postId,
                type = "post",
                page = page,
                size = size,
                binId = binId
            )
    }

    /**
     * 删除评论
     */
    fun deleteComment(id: String): NetworkResultHandler<Unit> {

        // The CommentRef is built positionally from the comment id and "cn", and no post id is
        // sent.
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .deleteComment(commentRef = CommentRef(id, "cn"))
    }

    /**
     * 查询评论详情
     */
    fun getCommentDetail(
        postId: String,
        commentId: String,
        binId: String?,
        page: Int,
        size: Int,
    ): NetworkResultHandler<CommentListResult> {
        // The postId argument is sent as parentCommentId and binId as partition, together with
        // fixed type "post" and language "cn".
        return mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
            .getCommentDetail(
                lang = "cn",
                parentCommentId = postId,
                commentId = commentId,
                type = "post",
                page = page,
                size = size,
                partition = binId
            )
    }

    /**
     * Here the caller supplies the type, while the like methods fix it. The response passes
     * through ErrorResumeTransformer, DataUnwrapTransformer and SchedulersTransformer in that
     * order, and the resulting Observable is returned as is.
     */
    fun checkFavor(type: String, socialId: String): Observable2<SocialAllResult> =
        mRepositoryManager.getService(MarbleApiService.SocialApi::class.java)
            .checkSocialV3(
                SocialAllParam().apply {
                    this.socialId = socialId
                    this.language = "cn"
                    this.type = type
                }
            ).compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.create())

    /**
     * Builds its request like checkFavor and adds isAction, then sends it through the same three
     * transformers in the same order.
     */
    fun favor(type: String, socialId: String, action: Boolean): Observable2<FavorResult> =
        mRepositoryManager.getService(MarbleApiService.SocialApi::class.java)
            .favor(
                FavorParam().apply {
                    this.isAction = action
                    this.socialId = socialId
                    this.type = type
                    this.language = "cn"
                }
            ).compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.create())

    fun searchTag(
        tag: String,
        page: Int,
        size: Int,
        exactTagId: Long?,
    ): NetworkResultHandler<MultiPage<TagBean>> {
        // A null exactTagId is forwarded as null. The last argument is a fixed positional 0, so no
        // caller can change it.
        return mRepositoryManager
            .getService(MarbleApiService.CommunityApi::class.java)
            .searchTags(
                q = tag,
                page = page,
                size = size,
                exactTagId = exactTagId,
                0
            )
    }
}
