/*
 * Loads one level of regions and stores it in the shared repository. A null parent requests id 0
 * and replaces the top-level list; any other parent gets the result sorted and attached as its
 * children. loadingLiveData then reports whether that level came back non-empty.
 */
package com.brimemex.dls.marble.common.address

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import region.AddressRegion

@StabilityInferred(parameters = 0)
class AddressViewModel : BaseViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadRegions(parent: AddressRegion? = null) {
        viewModelScope.launch {
             applyPageStatus(suspendService.launch {
                listRegions(parent?.id ?: 0L)
            })
                 .collect{
                     // When data is null, neither the repository nor loadingLiveData is touched.
                     it.data?.let{ list ->
                         if (parent == null) {
                             AddressRepository.instance.replaceRegions(list)
                         }else{
                             AddressRepository.instance.assignSortedChildren(parent,list)
                         }
                         loadingLiveData.value = list.isNotEmpty()
                     }
                 }
        }
    }

}
