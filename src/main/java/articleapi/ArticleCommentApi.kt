package articleapi

import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.moudle.community.bean.CommentListResult
import com.brimemex.dls.marble.moudle.community.bean.CommentRef
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialItem
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Comment calls of the article screen: the comment pages of a social item (newest first, all in
 * descending order, or the replies of one comment), sending, liking and deleting comments. Pages
 * continue from the cursor of the previous page. Each query takes the number the view model fills
 * (ArticleCommentRepository's pageIndex/pageSize names carry them the other way round).
 */
interface ArticleCommentApi {
    @GET("/api/m/social/v3/comment/list")
    fun getCommentList(
        @Query("language") language: String,
        @Query("socialId") socialId: String,
        @Query("type") type: String,
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): NetworkResultHandler<CommentListResult>

    @GET("/api/m/social/v3/comment/all/desc/list")
    fun getAllCommentDescList(
        @Query("language") language: String,
        @Query("socialId") socialId: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): NetworkResultHandler<CommentListResult>

    @GET("/api/m/social/v3/comment/detail")
    fun getCommentDetail(
        @Query("language") language: String,
        @Query("socialId") socialId: String,
        @Query("commentId") commentId: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): NetworkResultHandler<CommentListResult>

    @POST("/api/m/social/v3/comment/send")
    fun sendComment(@Body body: SocialItem): NetworkResultHandler<CommunityCommentBean>

    @POST("/api/m/social/v2/like/send")
    fun sendLike(@Body body: SocialActionRequest): NetworkResultHandler<SocialStatusRequest>

    @POST("/api/m/social/v2/comment/delete")
    fun deleteComment(@Body body: CommentRef): NetworkResultHandler<Unit>
}
