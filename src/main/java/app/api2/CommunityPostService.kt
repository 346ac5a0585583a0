package app.api2

import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.moudle.community.bean.CommentListResult
import com.brimemex.dls.marble.moudle.community.bean.CommentRef
import com.brimemex.dls.marble.moudle.community.bean.HotSearchBean
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.bean.TopicPostPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community post calls whose callers pass Kotlin named arguments, so they are declared in
 * Kotlin. MarbleApiService.CommunityApi extends this interface; callers reach them through it.
 */
interface CommunityPostService {
    /**
     * exactTimestamp is a primitive long and must be given. searchTags below takes a boxed Long
     * that may be null.
     */
    @GET("/api/m/post/v3/n/{partition}/{sortType}/{page}/{pageSize}")
    fun listPostsByPartition(
        @Path("partition") partitionId: String, @Path("sortType") sortType: String, @Path("page") page: Int,
        @Path("pageSize") size: Int, @Query("timestamp") exactTimestamp: Long
    ): NetworkResultHandler<TopicPostPage>

    /**
     * listPostCommentsDesc and listPostComments below differ only by the "/desc" path segment.
     * They share every parameter and the result type.
     */
    @GET("/api/m/social/v3/comment/list/desc/{language}/{socialId}/{type}/{page}/{size}")
    fun listPostCommentsDesc(
        @Path("language") lang: String, @Path("socialId") id: String, @Path("type") type: String, @Path("page") page: Int,
        @Path("size") size: Int, @Query("lastCommentId") binId: String?
    ): NetworkResultHandler<CommentListResult>

    @POST("/api/m/social/v1/y/floor/comment/delete")
    fun deleteComment(@Body commentRef: CommentRef): NetworkResultHandler<Unit>

    @GET("/api/m/search/postsearchrecommend/getwords")
    fun getSearchWords(@Query("postId") topicId: String): NetworkResultHandler<HotSearchBean>

    /**
     * The path has {type} before {commentId}; the named arguments may come in any order.
     * parentCommentId carries the "id" segment.
     */
    @GET("/api/m/social/v1/comment/detail/{language}/{id}/{type}/{commentId}/{page}/{size}")
    fun getCommentDetail(
        @Path("language") lang: String, @Path("id") parentCommentId: String, @Path("commentId") commentId: String,
        @Path("type") type: String, @Path("page") page: Int, @Path("size") size: Int, @Query("lastCommentId") partition: String?
    ): NetworkResultHandler<CommentListResult>

    @GET("/api/m/post/v3/n/recommend/feed")
    fun listRecommendFeed(@Query("page") page: Int, @Query("size") size: Int): NetworkResultHandler<TopicPostPage>

    @GET("/api/m/community/v2/n/focus/feed/{page}/{pageSize}")
    fun listFocusFeed(@Path("page") page: Int, @Path("pageSize") size: Int, @Query("timestamp") timestamp: Long): NetworkResultHandler<TopicPostPage>

    /**
     * exactTagId goes as the timestamp and may be null. showFlag is a primitive int and must be
     * given.
     */
    @GET("/api/m/post/v1/n/tag/search")
    fun searchTags(
        @Query("tag") q: String, @Query("page") page: Int, @Query("size") size: Int, @Query("timestamp") exactTagId: Long?,
        @Query("showFlag") showFlag: Int
    ): NetworkResultHandler<MultiPage<TagBean>>

    @GET("/api/m/social/v3/comment/list/{language}/{socialId}/{type}/{page}/{size}")
    fun listPostComments(
        @Path("language") lang: String, @Path("socialId") id: String, @Path("type") type: String, @Path("page") page: Int,
        @Path("size") size: Int, @Query("lastCommentId") binId: String?
    ): NetworkResultHandler<CommentListResult>

    @GET("/api/m/post/v1/n/topic/{topicId}/{page}/{pageSize}")
    fun listTopicFeed(
        @Path("topicId") topicId: String, @Path("page") page: Int, @Path("pageSize") size: Int, @Query("timestamp") timestamp: Long
    ): NetworkResultHandler<TopicPostPage>
}
