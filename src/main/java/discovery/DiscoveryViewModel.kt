/*
 * Loads the discovery list for a screen, saving each successful response as JSON in preferences
 * and reading that copy back when the request fails. pageStatus reports the outcome: 0 while
 * loading, 1 when items are posted to discoveryList, 2 when the data yields no items, and -1 when
 * the request fails with nothing saved.
 */
package discovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.column.DiscoveryItem
import app.column.toDiscoveryItemList
import app.column.HomeColumns
import app.discovery.DiscoveryProvider
import app.util.PrefsUtils
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.CoroutineCall

class DiscoveryViewModel : ViewModel() {

    val pageStatus = MutableLiveData<Int>()
    val discoveryList = MutableLiveData<List<DiscoveryItem>>()
    private val TAG = "DiscoveryViewModel"

    val repository by lazy { DiscoveryProvider() }

    fun loadDiscovery() {
        // Set before the request so observers show loading until one of the callbacks replaces it.
        pageStatus.value = 0
        CoroutineCall.async(
            repository.getDiscovery().setScope(viewModelScope),
            onException = {
                val discoveryResult = PrefsUtils.getString(TAG, "discoveryResult", "")!!
                if (discoveryResult.isNotEmpty()) {
                    // The saved JSON is read back as HomeColumns and converted the same way as a
                    // live response.
                    val discoveryData = JSON.parseObject(discoveryResult, HomeColumns::class.java)!!
                    val discoveryList = discoveryData.toDiscoveryItemList()
                    if (!discoveryList.isNullOrEmpty()) {
                        pageStatus.value = 1
                        // Qualified to reach the LiveData field, which the local list of the same
                        // name hides here.
                        this@DiscoveryViewModel.discoveryList.value = discoveryList
                    } else {
                        pageStatus.value = 2
                    }
                } else {
                    pageStatus.value = -1
                }
            },
            onSuccess = {
                PrefsUtils.putString(TAG, "discoveryResult", JSON.toJSONString(it))
                val discoveryList = it.toDiscoveryItemList()
                if (!discoveryList.isNullOrEmpty()) {
                    pageStatus.value = 1
                    this@DiscoveryViewModel.discoveryList.value = discoveryList
                } else {
                    pageStatus.value = 2
                }
            }
        )
    }

}
