/*
 * Fetches two server results through suspendService.serviceFlow, returning a dialog config from a
 * suspending call and publishing a purchase situation through LiveData. Failed requests are
 * swallowed in both paths.
 */
package com.brimemex.dls.marble.moudle.bigMap2.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation
import app.article.DialogConfig
import com.brimemex.dls.marble.common.integration.serviceFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MapRightViewModel : BaseViewModel() {

    val purchasedSituation = MutableLiveData<PurchasedSituation>()

    /**
     * Returns only after the flow completes, giving the last emitted data, or null if the request
     * fails or emits nothing.
     */
    suspend fun checkBack(): DialogConfig? {
        var dialog: DialogConfig? = null
        suspendService.serviceFlow { this.getTimeMapDialog() }.catch {
            dialog = null
        }.collect { dialog = it.data }
        return dialog
    }

    fun refreshPurchasedStatus() {
        viewModelScope.launch {
            suspendService.serviceFlow { this.getVipProduct() }.catch {
                // request errors are ignored
            }.collect {
                // A null payload keeps the previous value for observers.
                it.data?.let { purchasedSituation.value = it }
            }
        }
    }

}
