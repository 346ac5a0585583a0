/*
 * Takes the wrapped results of the subscribe-message request and writes them into the settings
 * view model. A success always clears checkInFlag. Only when the response body also reports isOk
 * is its payload stored in subscribeParam.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.succeeded
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger

class SubscribeMessageCollector(
    private val viewModel: SettingsSwitchViewModel
) : FlowCollector<NetWorkResult<NetBaseBean<SubscribeMessageParam>>> {

    override suspend fun emit(value: NetWorkResult<NetBaseBean<SubscribeMessageParam>>) {
        value.handleResult()
    }

    // Loading and error results are ignored; only a finished request updates the view model.
    private fun NetWorkResult<NetBaseBean<SubscribeMessageParam>>.handleResult() {
        if (succeeded) {
            // A null body is handled like a body that is not ok. The safe call gives null, null ==
            // true is false, and only the flag is cleared.
            if (data?.isOk() == true) {
                Logger.debug("data ${data?.data?.reserved}")
                viewModel.checkInFlag.value = false
                viewModel.subscribeParam.value = data!!.data
            } else {
                viewModel.checkInFlag.value = false
            }
        }
    }

}
