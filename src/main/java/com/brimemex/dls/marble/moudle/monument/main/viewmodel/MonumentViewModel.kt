/*
 * Pages through a country's monuments twenty at a time and loads 3D model infos from a bundled
 * asset file. refresh() and loadNextPage() set pageNum and then call loadPage(), whose callbacks
 * fill items, hasMore and pageStatus for the fragment to observe.
 */
package com.brimemex.dls.marble.moudle.monument.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.board.data.ItemDetail
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bean.ModelInfoResponse
import app.util.ResUtils

@StabilityInferred(parameters = 0)
class MonumentViewModel: BaseViewModel() {
    private val api = RetrofitManager.getInstance().getService(
        MarbleApiService.MonumentApi::class.java
    )

    val hasMore = MutableLiveData<Boolean>()
    // 0 content, 1 loading, 2 empty, -1 error, 4 loading finished with data kept
    val pageStatus = MutableLiveData<Int>()
    val items = MutableLiveData<MutableList<ItemDetail>>()
    val infos = MutableLiveData<MutableList<ModelInfoResponse.ModelInfoData.ModelInfo>>()

    var pageNum = 1
    private val pageSize = 20

    var countryId = ""

    fun loadNextPage() {
        // The page is advanced before the request is sent.
        pageNum ++
        loadPage()
    }

    fun refresh() {
        pageNum = 1
        pageStatus.value = 1
        loadPage()
    }

    fun load3DInfo() {
        // Parsing runs on the IO dispatcher, so the result goes out through postValue, and a
        // response without data posts null.
        CoroutineScope(Dispatchers.IO).launch {
            val info = JSON.parseObject(ResUtils.readAssetFile("sandboxmodelinfo_android.json"), ModelInfoResponse::class.java)
            infos.postValue(info.data?.infos?.toMutableList())
        }
    }

    /**
     * Sends the current pageNum, and on success hasMore becomes pageNum < totalPages: page 2 of 3
     * gives true, and page 3 of 3 gives false.
     */
    fun loadPage() {
        api.listMonuments("cn",pageNum, pageSize, countryId).setScope(this).async(
            errorBlock = {
                if (pageNum == 1) {
                    if (items.value == null || items.value?.isEmpty() == true) {
                        // On a first page with nothing shown yet, codes 3001 and 3002 count as
                        // empty rather than as an error.
                        if (it.responseCode == 3001 || it.responseCode == 3002) {
                            pageStatus.value = 2
                        } else {
                            pageStatus.value = -1
                        }
                    } else {
                        pageStatus.value = 4
                    }
                } else {
                    // A failed later page steps back, so the next load-more asks for the same page
                    // again.
                    pageNum --
                    pageStatus.value = 4
                }
            },
            successBlock = {
                pageStatus.value = 0
                if (pageNum == 1) {
                    // pageStatus was just set to 0, and an empty first page overrides it with 2,
                    // so observers see both in turn.
                    if (it.list.isNullOrEmpty()) {
                        pageStatus.value = 2
                    } else {
                        items.value = it.list
                    }
                } else {
                    // Later pages append to the existing list, and when items is still null
                    // nothing is appended.
                    items.value?.addAll(it.list)
                    // Assigning the same list again notifies the observers of the appended items.
                    items.value = items.value
                }
                hasMore.value = pageNum < it.totalPages
            }
        )
    }
}
