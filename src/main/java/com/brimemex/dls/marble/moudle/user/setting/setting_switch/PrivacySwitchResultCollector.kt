/*
 * Turns each result of the switch save into UI output. A confirmed success emits the request's
 * code and isOpen pair to the LiveData. A rejected response or an error shows a commit-failure
 * toast. Results that match neither branch produce nothing.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.succeeded
import kotlinx.coroutines.flow.FlowCollector

class PrivacySwitchResultCollector(
    private val output: LiveDataScope<Pair<Int, Boolean>>,
    private val request: CheckInSwitchRequest?
) : FlowCollector<NetWorkResult<NetBaseBean<Unit>>> {

    override suspend fun emit(value: NetWorkResult<NetBaseBean<Unit>>) {
        when {
            value.succeeded -> {
                // Success alone is not enough: the body must also report isOk, so a null body also
                // counts as a failure.
                if (value.data?.isOk() == true)
                    // The pair is built from the request, not the response, because the response
                    // body is Unit.
                    output.emit(request!!.code to request.isOpen)
                else
                    AHToastUtils.showFormattedResToast(R.string.commit_failure)
            }
            value.isError -> {
                AHToastUtils.showFormattedResToast(R.string.commit_failure)
            }
        }
    }
}
