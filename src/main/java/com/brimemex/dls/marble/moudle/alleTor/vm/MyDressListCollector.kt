/*
 * Unpacks each emitted UserVirtualItems response and stores its data in billLiveData;
 * fetchMyDressList produces responses of this type.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.UserVirtualItems
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MyDressListCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<UserVirtualItems>) {
        // Skipped when data is null, so observers keep the last list.
        bean.data?.let {
            viewModel.billLiveData.value = it
        }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<UserVirtualItems>)
    }
}
