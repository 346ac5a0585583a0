/*
 * Runs the privacy switch save as a flow and passes its outcome to a LiveData scope. The view
 * model's suspend service runs the request, each response is wrapped in Success, Loading is
 * emitted first, and a NetworkException becomes Error. PrivacySwitchResultCollector then turns
 * these results into a (code, isOpen) pair or a failure toast.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.integration.requestFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class PrivacySwitchFlowBlock(
    private val model: SettingsSwitchViewModel,
    private val request: CheckInSwitchRequest?
) {
    suspend operator fun invoke(output: LiveDataScope<Pair<Int, Boolean>>) {
        model.suspendService
            .requestFlow(PrivacySwitchRequestCoroutine(request)::invoke)
            .map<_, NetWorkResult<NetBaseBean<Unit>>> { NetWorkResult.Success(it) }
            .onStart { emit(NetWorkResult.Loading) }
            .catch {
                // only network failures are reported; other errors end the flow silently
                if (it is NetworkException)
                    emit(NetWorkResult.Error(cause = it, code = it.responseCode, message = it.message))
            }
            .collect(PrivacySwitchResultCollector(output, request))
    }
}
