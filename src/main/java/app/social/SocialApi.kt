package app.social

import app.feedback.FeedbackRequest
import app.network.callback.NetworkResultHandler
import app.share.ShareReportRequest
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The social calls of SocialInteractor: comments, likes, favors, feedback and share reports. */
interface SocialApi {
    @GET("/api/m/social/v1/comment/detail/{language}/{id}/{type}/{commentId}/{page}/{size}")
    fun commentDetailList(
        @Path("language") lang: String, @Path("id") id: String, @Path("commentId") commentId: String,
        @Path("type") type: String, @Path("page") page: Int, @Path("size") size: Int,
        @Query("lastCommentId") cursor: String?
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>>

    @POST("/api/m/social/v1/favor/send")
    fun favor(@Body body: FavorParam): NetworkResultHandler<FavorResult>

    @POST("/api/m/social/v2/like/send")
    fun sendLike(@Body body: SocialActionRequest): NetworkResultHandler<SocialStatusRequest>

    @GET("/api/m/social/v3/comment/list/{language}/{socialId}/{type}/{page}")
    fun commentList(
        @Path("language") lang: String, @Path("socialId") id: String, @Path("type") type: String,
        @Path("page") page: Int, @Query("sortType") sortType: String, @Query("lastCommentId") cursor: String?
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>>

    @POST("/api/m/social/v1/y/feedback")
    fun postFeedBook(@Body body: FeedbackRequest): NetworkResultHandler<JSONObject>

    @POST("/api/m/social/v1/y/share/report")
    fun shareReport(@Body body: ShareReportRequest): NetworkResultHandler<Unit>
}
