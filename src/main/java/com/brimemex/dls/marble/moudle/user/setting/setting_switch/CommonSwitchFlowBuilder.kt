/*
 * Runs one switch request as a flow on the view model's suspendService and passes every outcome to
 * SwitchResultCollector, which reports a (request, success) pair to the LiveData scope. The flow
 * emits Loading first, then wraps the response bean in Success; a NetworkException becomes Error
 * carrying its message and response code.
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

/**
 * 公共开关的 Flow 构建器。
 *
 * 负责构建 请求 → NetWorkResult<NetBaseBean<Unit>> → 结果收集 的链路，
 * 收集逻辑见 [SwitchResultCollector]。
 *
 * @param viewModel 调用方 ViewModel（传入 viewModel 以访问 suspendService 等）。
 * @param request 目标开关请求。
 */
class CommonSwitchFlowBuilder(
    private val viewModel: SettingsSwitchViewModel,
    private val request: CheckInSwitchRequest,
) {

    /**
     * 执行开关请求并分发结果。
     *
     * @param liveData 用于发射（request, success）结果的 LiveDataScope。
     */
    suspend fun build(liveData: LiveDataScope<Pair<CheckInSwitchRequest, Boolean>>) {
        // onStart comes after map, so Loading is emitted downstream of the mapping and is never
        // wrapped as Success.
        viewModel.suspendService
            .requestFlow(block = SwitchRequestCoroutine(request)::invoke)
            .map<NetBaseBean<Unit>, NetWorkResult<NetBaseBean<Unit>>> { NetWorkResult.Success(it) }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { e ->
                if (e is NetworkException) {
                    // The exception's responseCode becomes the Error code, and the exception
                    // itself is kept as cause.
                    emit(NetWorkResult.Error(message = e.message, cause = e, code = e.responseCode))
                }
            }
            .collect(SwitchResultCollector(request, viewModel, liveData))
    }
}
