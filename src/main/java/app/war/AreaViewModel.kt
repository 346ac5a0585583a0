/*
 * Loads the list of warning regions through WarRepository. The request state is published in
 * pageStatus and the regions in areaList, and observers read both.
 */
package app.war

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.common.base.BaseViewModel
import wardata.WarningRegion

class AreaViewModel : BaseViewModel() {
    private val repository = WarRepository()

    val pageStatus = MutableLiveData<Int>()
    val areaList = MutableLiveData<List<WarningRegion>>()

    /**
     * pageStatus is 1 while loading, -1 on error, 2 on an empty result and 0 when regions arrive.
     * areaList changes only on a non-empty success, so failures and empty results leave any
     * earlier list in place.
     */
    fun loadAreas() {
        pageStatus.value = 1
        repository.fetchAreaList()
            .bindTo(this)
            .subscribe(
                onError = { networkException: NetworkException ->
                    networkException.printStackTrace()
                    pageStatus.value = -1
                },
                onSuccess = { warningRegions ->
                    if (warningRegions.isEmpty()) {
                        pageStatus.value = 2
                    } else {
                        pageStatus.value = 0
                        areaList.value = warningRegions
                    }
                }
            )
    }
}
