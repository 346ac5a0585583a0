package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.extensions.showToast
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.errorMsg
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.succeeded
import kotlinx.coroutines.flow.FlowCollector

/**
 * 开关结果收集器。
 *
 * 封装「开关请求后对响应结果的分支处理」逻辑：
 * Success + isOk → 写入对应 Preferences 字段并 emit(true)；
 * Success + 非 isOk → emit(false)；
 * Error → Toast + emit(false)。
 *
 * @param request 原始开关请求（用于读取 type / isOpen 并写回 emit）。
 * @param viewModel 仅用于访问 Preferences（checkInOpen / heavenLadderProgressOpen）。
 * @param liveData 结果发射通道。
 */
class SwitchResultCollector(
    private val request: CheckInSwitchRequest,
    private val viewModel: SettingsSwitchViewModel,
    private val liveData: LiveDataScope<Pair<CheckInSwitchRequest, Boolean>>,
) : FlowCollector<NetWorkResult<NetBaseBean<Unit>>> {

    override suspend fun emit(value: NetWorkResult<NetBaseBean<Unit>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: NetWorkResult<NetBaseBean<Unit>>) {
        // A result that is neither succeeded nor an error falls through, and nothing is emitted to
        // liveData.
        when {
            result.succeeded -> {
                val bean = result.data
                // A null bean counts as failure. The switch preference is written only when the
                // server reports isOk.
                if (bean?.isOk == true) {
                    // 成功后写回对应的 Preferences 字段
                    when (request.code) {
                        SettingSwitchType.CHECK_IN_REMIND.type ->
                            viewModel.preferences?.setCheckInOpen(request.isOpen)

                        SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type ->
                            viewModel.preferences?.setHeavenLadderProgressOpen(request.isOpen)

                        else -> { /* 其他 code 不处理 */ }
                    }
                    // True is still emitted when preferences is null or the code matches
                    // neither type, and in that case nothing is persisted.
                    liveData.emit(request to true)
                } else {
                    liveData.emit(request to false)
                }
            }

            result.isError() -> {
                showToast(result.errorMsg)
                liveData.emit(request to false)
            }
        }
    }
}
