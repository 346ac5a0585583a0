/*
 * Wraps the follow and topic-follow HTTP calls. Each method asks the RetrofitManager singleton for
 * a service interface, calls one endpoint and returns the resulting NetworkResultHandler directly.
 * The class keeps no fields of its own, and its methods neither depend on each other nor need any
 * call order. Most endpoints live on MarbleApiService.FollowApi; only the follow-state check uses
 * the nested StatusApi. Fan and following lists page with a nextPageParam value and a size sent in
 * a JSON body, while topic lists page with page and pageSize arguments.
 */
package app.follow

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPagePangXin
import com.brimemex.dls.marble.moudle.user.follow.bean.FollowBody
import app.follow.model.ApiResponse
import app.follow.model.FanUser
import app.follow.model.FollowItem
import retrofit2.http.GET
import retrofit2.http.Query

class FollowService : RepositoryPresenter() {

    /**
     * Wraps the id in a FollowBody, so it is sent as a request object rather than a bare argument.
     */
    fun follow(userId: String): NetworkResultHandler<ApiResponse> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).focus(
                        FollowBody(userId)
                )
    }

    fun unfollow(userId: String): NetworkResultHandler<ApiResponse> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).cancelFollow(
                        FollowBody(userId)
                )
    }

    /**
     * Unlike follow and unfollow, this passes the id to cancelTopicFocus as is, with no
     * FollowBody.
     */
    fun unfollowTopic(userId: String): NetworkResultHandler<String> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FollowApi::class.java).cancelTopicFocus(userId)
    }

    /**
     * Asks whether the current user follows userId; the answer is the follow state text.
     */
    fun checkStatus(userId: String): NetworkResultHandler<String> {
        return RetrofitManager.getInstance()
            .getService(StatusApi::class.java).checkFocusStatus(userId)
    }

    /**
     * Retrofit interface reached through the same RetrofitManager; the id is added as the userId
     * query parameter, so userId 42 yields ?userId=42 on the status path.
     */
    interface StatusApi {
        @GET("/api/m/social/v1/n/focus/status")
        fun checkFocusStatus(@Query("userId") userId: String): NetworkResultHandler<String>
    }

    fun followTopic(topicId: String): NetworkResultHandler<String> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FollowApi::class.java).focusTopic(topicId)
    }

    /**
     * Puts all three values into one fastjson object sent to listFans; nextPageParam is passed
     * through unchanged.
     */
    fun getFans(
        userId: String,
        size: Int,
        nextPageParam: String
    ): NetworkResultHandler<MultiPagePangXin<FanUser>> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).listFans(
            JSONObject().apply {
                put("nextPageParam", nextPageParam)
                put("size", size)
                put("userId", userId)
            })
    }

    /**
     * Same body keys and result type as getFans; only the endpoint, listFocus, differs.
     */
    fun getFollowing(
        userId: String,
        size: Int,
        nextPageParam: String
    ): NetworkResultHandler<MultiPagePangXin<FanUser>> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).listFocus(
                        JSONObject().apply {
                            put("nextPageParam", nextPageParam)
                            put("size", size)
                            put("userId", userId)
                        })
    }

    fun getOwnTopics(page: Int, pageSize: Int): NetworkResultHandler<MultiPage<FollowItem>> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).listTopicFocus(
                        "cn", page, pageSize
                )
    }

    /**
     * Like getOwnTopics, with the fixed "cn" argument first, but adds userId before the paging
     * values.
     */
    fun getTopics(
        userId: String,
        page: Int,
        pageSize: Int
    ): NetworkResultHandler<MultiPage<FollowItem>> {
        return RetrofitManager.getInstance()
                .getService(MarbleApiService.FollowApi::class.java).listTopicFocusByUser(
                        "cn", userId, page, pageSize
                )
    }
}
