/*
 * Wraps the endpoints of MarbleApiService.AuthApi and returns each as a NetworkResultHandler for a
 * caller such as a view model to launch. Each method looks up the AuthApi service from
 * mRepositoryManager, which is inherited from RepositoryPresenter, and forwards a single call.
 * None of them keeps local state or caches results, so they can be called in any order.
 */
package com.brimemex.dls.marble.moudle.auth.viewmodel

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.community.bean.SubscribeStatus
import app.login.LoginResult

class AuthDataSource : RepositoryPresenter() {

    fun fetchTicket(): NetworkResultHandler<String> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .getTicket()
    }

    /**
     * Sends the ticket as the only field of a JSON body, for example {"ticket": "abc"}.
     */
    fun tortatixLogin2(ticket: String): NetworkResultHandler<LoginResult> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .tortatixLogin(JSONObject().apply { put("ticket", ticket) })
    }

    fun fetchBindInfo(): NetworkResultHandler<SubscribeStatus?> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .getBindInfo()
    }

    fun saveBindState2(): NetworkResultHandler<Boolean> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .saveBindState()
    }

    fun fetchAppTicket(): NetworkResultHandler<String> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .getAppTicket()
    }

    /**
     * The flag goes in the body under the key open, and the result type allows a null response
     * body.
     */
    fun saveIndividuality2(isOpen: Boolean): NetworkResultHandler<Unit?> {
        return mRepositoryManager
            .getService(MarbleApiService.AuthApi::class.java)
            .saveIndividuality(JSONObject().apply { put("open", isOpen) })
    }
}
