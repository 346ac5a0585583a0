/*
 * Turns the switch request's results into LiveData pairs of the requested isOpen value and whether
 * the server accepted it, saving accepted values to preferences first.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.result.isError
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchResultCollector(
    private val request: CheckInSwitchRequest,
    private val model: SettingsSwitchViewModel,
    private val scope: LiveDataScope<Pair<Boolean, Boolean>>,
) : FlowCollector<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<Unit>>) {
        if (value.succeeded) {
            val data = value.data
            // For example, turning CHECK_IN_REMIND on with an ok response calls
            // setCheckInOpen(true) and then emits (true, true); a non-ok body emits (true, false).
            if (data?.isOk() == true) {
                val code = request.code
                if (code == SettingSwitchType.CHECK_IN_REMIND.type) {
                    // A null getPreferences() or any other code saves nothing, yet success is
                    // still emitted.
                    model.getPreferences()?.setCheckInOpen(request.isOpen)
                } else if (code == SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type) {
                    model.getPreferences()?.setHeavenLadderProgressOpen(request.isOpen)
                }
                scope.emit(Pair(request.isOpen, true))
            } else {
                scope.emit(request.isOpen to false)
            }
        } else if (value.isError) {
            scope.emit(request.isOpen to false)
        }
    }
}
