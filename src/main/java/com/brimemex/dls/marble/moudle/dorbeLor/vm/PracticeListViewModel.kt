/*
 * Loads pages of practice items for ladderId and publishes them through LiveData; enPoint picks a
 * JSON request or a two-argument call. getListPractice clears the cursor and posts the first page
 * to listLiveData. loadMorePractice reuses the nextPageParam cursor saved from the last response
 * and posts to moreLiveData, so it expects an earlier successful load. Both update hasNextLiveData
 * and pageStatusLiveData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.LadderPointPage
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class PracticeListViewModel : BaseViewModel() {
    var ladderId: Long = 0
    val listLiveData by lazy { MutableLiveData<LadderPointPage>() }
    val moreLiveData by lazy { MutableLiveData<LadderPointPage>() }
    var nextPageParam: String? = ""
    val hasNextLiveData= MutableLiveData<Int?>()

    fun getListPractice(enPoint: Boolean = false) {
        // Clearing the cursor before launching makes both request forms ask for the first page.
        nextPageParam = null
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                if (enPoint) {
                    val reqJson = JSONObject()
                    reqJson["ladderId"] = ladderId
                    reqJson["nextPageParam"] = nextPageParam
                    listEnPointPractice(reqJson)
                } else {
                    listYoungPractice(ladderId, nextPageParam)
                }
            }).collect {
                it.data?.let { data ->
                    if (!data.list.isNullOrEmpty()) {
                        pageStatusLiveData.value = 0
                        listLiveData.value = data
                        nextPageParam = data.nextPageParam
                        // A null hasNext counts as 0, so when hasNext is null or 0 the status is
                        // set to 0 and then overwritten with 3.
                        if ((data.hasNext?:0) <= 0) {
                            pageStatusLiveData.value = 3
                        }
                        hasNextLiveData.value=data.hasNext
                    } else {
                        // A null or empty list sets status 2 and leaves listLiveData, the cursor
                        // and hasNextLiveData unchanged.
                        pageStatusLiveData.value = 2
                    }
                }
            }
        }
    }

    fun loadMorePractice(enPoint: Boolean = false) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                if (enPoint) {
                    val reqJson = JSONObject()
                    reqJson["ladderId"] = ladderId
                    reqJson["nextPageParam"] = nextPageParam
                    listEnPointPractice(reqJson)
                } else {
                    listYoungPractice(ladderId, nextPageParam)
                }
            }).collect {
                it.data?.let { data ->
                    moreLiveData.value = data
                    nextPageParam = data.nextPageParam
                    if ((data.hasNext?:0) <= 0) {
                        pageStatusLiveData.value = 3
                    }
                    hasNextLiveData.value=data.hasNext
                }
            }
        }
    }
}
