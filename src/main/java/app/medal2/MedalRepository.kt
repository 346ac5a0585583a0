/*
 * Builds network calls for medal and user data by fetching a service interface from the shared
 * RetrofitManager instance and returning the NetworkResultHandler its API method yields. The
 * repository holds no state of its own, and each method looks up its service again. Callers such
 * as MedalViewModel consume the handler by passing it to CoroutineCall.async. Medal, channel-wall
 * and channel-answer calls go to AwardApi, and only the user lookup goes to UserApi.
 */
package app.medal2

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelAnswer
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelWall
import com.brimemex.dls.marble.moudle.user.medal.bean.MedalWall
import com.brimemex.dls.marble.moudle.user.person.bean.User
import app.network.callback.NetworkResultHandler

class MedalRepository : RepositoryPresenter() {

    fun getChannelMedalList2(channelId: Int): NetworkResultHandler<ChannelWall> {
        return RetrofitManager.getInstance().getService(MarbleApiService.AwardApi::class.java)
            .getChannelMedalList(channelId)
    }

    fun getAllMedals(): NetworkResultHandler<MedalWall> {
        return RetrofitManager.getInstance().getService(MarbleApiService.AwardApi::class.java)
            .getAllMedals()
    }

    fun getOtherMedals(userId: String): NetworkResultHandler<MedalWall> {
        return RetrofitManager.getInstance().getService(MarbleApiService.AwardApi::class.java)
            .getOtherAll(userId)
    }

    fun getUser2(userID: String): NetworkResultHandler<User> {
        return RetrofitManager.getInstance().getService(MarbleApiService.UserApi::class.java)
            .getUser(userID)
    }

    fun getChannelAnswer2(channelId: Int): NetworkResultHandler<ChannelAnswer> {
        return RetrofitManager.getInstance().getService(MarbleApiService.AwardApi::class.java)
            .getChannelAnswer(channelId)
    }

}
