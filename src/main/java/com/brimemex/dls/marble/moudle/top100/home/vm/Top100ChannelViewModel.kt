/*
 * Loads one channel's Top100 list through ChannelTop100Repository and reports the outcome through
 * two LiveData fields. The state field carries a status code and the data field carries the items.
 * The request is bound to this view model's scope. Its callbacks set state to -1 on error, 0 when
 * items arrive, or 2 when the list is null or empty.
 */
package com.brimemex.dls.marble.moudle.top100.home.vm

import androidx.lifecycle.MutableLiveData
import app.model2.Top100Result
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item

/**
 * 顶部
 */
class Top100ChannelViewModel : BaseViewModel() {
    private val top100Repository = ChannelTop100Repository()

    val state = MutableLiveData<Int>()

    val data = MutableLiveData<List<Top100Item>>()

    fun loadTop100ByChannel(channel: Int, countryId: String? = null) {
        // A null countryId is sent as an empty string.
        top100Repository.fetchTop100ByChannel(channel, countryId ?: "")
                .setScope(this)
                .async(onReceiveError = ::onLoadError, onSuccess = ::onLoadSuccess)
    }

    private fun onLoadError(it: NetworkException) {
        it.printStackTrace()
        state.value = -1
    }

    private fun onLoadSuccess(it: Top100Result) {
        if (!it.list.isNullOrEmpty()) {
            state.value = 0
            data.value = it.list
        } else {
            state.value = 2
        }
    }
}
