/*
 * Turns switch-request results into a LiveData pair of whether the change was applied and which
 * checked state to show. Only a success with an OK body publishes true with the requested state.
 * Every other success and every error publishes false with the state read from the view model's
 * store.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.result.isError
import kotlinx.coroutines.flow.FlowCollector

class SwitchResultCollector(
    private val liveData: LiveDataScope<Pair<Boolean, Boolean?>>,
    private val checked: Boolean?,
    private val viewModel: StudyPlanViewModel,
) : FlowCollector<NetWorkResult<NetBaseBean<Boolean>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<Boolean>>) {
        // A result that matches neither branch emits nothing.
        when {
            value.succeeded -> {
                // A null body counts as failure. For example, a requested true that the server
                // rejects yields false paired with the stored value.
                if (value.data?.isOk() == true) {
                    liveData.emit(true to checked)
                } else {
                    liveData.emit(false to viewModel.store.isDailyChecked())
                }
            }

            value.isError -> {
                liveData.emit(false to viewModel.store.isDailyChecked())
            }
        }
    }
}
