/*
 * Runs one switch update and feeds the LiveData scope through SwitchResultCollector: Loading
 * first, then Success or Error.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class SwitchResultProducer(
    private val model: SettingsSwitchViewModel,
    private val request: CheckInSwitchRequest,
) {
    suspend operator fun invoke(scope: LiveDataScope<Pair<Boolean, Boolean>>) {
        // catch follows onStart, so it covers upstream errors from the request and mapping but not
        // from SwitchResultCollector.
        MappedResultFlow(
            source = model.suspendService.launch<NetBaseBean<Unit>>(
                block = SwitchRequestCoroutine(request),
            ),
        ).onStart {
            LoadingEmitter(this)
        }.catch { e ->
            NetworkErrorMapper(this, e)
        }.collect(SwitchResultCollector(request, model, scope))
    }
}
