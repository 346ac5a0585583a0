/*
 * Sends a subscribe message by copying the open id, reserved value and scene into a request and
 * returning the handler from the repository's subscribe API service.
 */
package app.user.setting

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SubscribeMessageRequest

class SubscribeMessagePresenter : RepositoryPresenter() {


    fun sendSubscribeMessage(
        openId: String?,
        reserved: String?, scene: String?,
    ): NetworkResultHandler<Unit> {
        // Null arguments are copied into the request as null; nothing is checked here.
        val request = SubscribeMessageRequest()
        request.openId = openId
        request.reserved = reserved
        request.scene = scene
        return mRepositoryManager
            .getService(MarbleApiService.SubscribeMessageApi::class.java)
            .sendSubscribeMessage(request)
    }


}
