/*
 * Fetches the presale header icon from the network and exposes it as LiveData for observers.
 * getPresaleHeaderIcon starts the request in viewModelScope, so it is cancelled when the ViewModel
 * is cleared. A private collector then copies each non-null response payload into that LiveData.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.PresaleHeaderIcon
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomePageCommonViewModel : BaseViewModel() {

    /**
     * Created on first access from either the getter or the collector. Nothing ever resets it, so
     * a later failed fetch leaves the last icon in place.
     */
    private val presaleHeaderIconData by lazy { MutableLiveData<PresaleHeaderIcon>() }

    fun getPresaleHeaderIcon() {
        viewModelScope.launch {
            suspendService.launch { getPresaleHeaderIcon() }
                // errors are ignored, the icon simply stays unset
                .catch { }
                .collect(
                    PresaleHeaderIconCollector(this@HomePageCommonViewModel)
                )
        }
    }

    fun getPresaleHeaderIconLiveData(): MutableLiveData<PresaleHeaderIcon> = presaleHeaderIconData

    private class PresaleHeaderIconCollector(private val viewModel: HomePageCommonViewModel) :
        FlowCollector<NetBaseBean<PresaleHeaderIcon>> {
        override suspend fun emit(value: NetBaseBean<PresaleHeaderIcon>) {
            // A response whose data is null is skipped rather than posting null, so observers
            // never receive null from this path.
            value.data?.let {
                // Assigning value directly works because collection runs in viewModelScope, which
                // dispatches on the main thread.
                viewModel.getPresaleHeaderIconLiveData().value = it
            }
        }
    }
}
