/*
 * Builds network requests for a profile's created, favorited and liked content, and for like and
 * unlike actions. The three list fetches pick the profile id the same way and call the same
 * FavorListApi service with a type and a page cursor. Each method returns a NetworkResultHandler,
 * and the caller runs it with setScope and async, as ProfileFeedViewModel does.
 */
package com.brimemex.dls.marble.moudle.profile.list

import app.api2.MarbleApiService
import api3.CreationPage
import app.core.UserSession

import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest

import app.network.callback.NetworkResultHandler

/**
 * 用户内容数据仓库
 */
class ProfileFeedRepository {

    /**
     * nextPageParam defaults to an empty string, which is the value the view model sends for a
     * first page or when it has no stored cursor.
     */
    fun fetchUserCreation(
        type: String?,
        nextPageParam: String = "",
        userId: Long = 0
    ): NetworkResultHandler<CreationPage> {
        // 要以userId为准
        val profileId: Long = if (userId == 0L) {
            // A userId of 0 means the logged-in user. The session's string id is parsed to Long,
            // so "123" gives 123, while a missing session or a non-numeric id gives 0.
            UserSession.getInstance().userInfo?.userId?.toLongOrNull() ?: 0
        } else {
            userId
        }
        // A service instance is requested from RetrofitManager on each call.
        return RetrofitManager.create(MarbleApiService.FavorListApi::class.java)
            .getUserCreation(profileId, type, nextPageParam)
    }

    fun fetchUserFavor(
        type: String?,
        nextPageParam: String = "",
        userId: Long = 0
    ): NetworkResultHandler<CreationPage> {
        val profileId: Long = if (userId == 0L) {
            UserSession.getInstance().userInfo?.userId?.toLongOrNull() ?: 0
        } else {
            userId
        }
        return RetrofitManager.create(MarbleApiService.FavorListApi::class.java)
            .getUserFavor(profileId, type, nextPageParam)
    }

    fun fetchUserLiking(
        type: String?,
        nextPageParam: String = "",
        userId: Long = 0
    ): NetworkResultHandler<CreationPage> {
        val profileId: Long = if (userId == 0L) {
            UserSession.getInstance().userInfo?.userId?.toLongOrNull() ?: 0
        } else {
            userId
        }
        return RetrofitManager.create(MarbleApiService.FavorListApi::class.java)
            .getUserLiking(profileId, type, nextPageParam)
    }

    fun sendLike2(id: String, type: String, action: Boolean): NetworkResultHandler<SocialStatusRequest> {
        // The request carries the social id, the action flag and the type, with the language fixed
        // to "cn". sendUnlike2 builds the same body and sends it to sendUnlike instead.
        val model = SocialActionRequest()
        model.socialId = id
        model.isAction = action
        model.type = type
        model.language = "cn"
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java).sendLike(model)
    }

    fun sendUnlike2(id: String, type: String, action: Boolean): NetworkResultHandler<Unit> {
        val model = SocialActionRequest()
        model.socialId = id
        model.isAction = action
        model.type = type
        model.language = "cn"
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java).sendUnlike(model)
    }
}
