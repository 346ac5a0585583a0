/*
 * Drives a monument detail panel and publishes every result through LiveData. A successful detail
 * load triggers the first page of related items and a model-info lookup in a bundled asset JSON.
 * Detail and related results are wrapped in DataChangeStatus with a mode code. loadMonumentDetail
 * sets monumentId, which loadRelated, loadNextPage and requestFavor all read, so it must run
 * before them.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.viewmodel

import androidx.lifecycle.MutableLiveData
import bean.ModelInfoResponse
import bean.ModelInfoResponse.ModelInfoData.ModelInfo
import app.monument.detail.MonumentDetail
import bean.MonumentRelatedInfo
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.call
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.DataChangeStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repository.MonumentRepository
import app.social2.SocialActionRepository
import app.util.ResUtils

class BluePanelViewModel : BaseViewModel() {

    companion object {
        /**
         * Mode codes for relatedLive; PAGE_REFRESHED marks a replaced first page and PAGE_LOADED
         * marks an appended later page.
         */
        const val PAGE_LOADED = 161
        const val PAGE_REFRESHED = 162
        const val PAGE_END = 163
        const val PAGE_ERROR = 164
        const val PAGE_EMPTY = 165
    }

    private val repository = MonumentRepository()

    private var monumentId = ""
    private var pageNumber = 1
    private val pageSize = 20


    val detailLive = MutableLiveData<DataChangeStatus<MonumentDetail>>()

    val relatedLive = MutableLiveData<DataChangeStatus<List<MonumentRelatedInfo>>>()

    val socialRepository = SocialActionRepository()

    val favorLive = MutableLiveData<Boolean>()

    val modelInfoLive = MutableLiveData<ModelInfo>()

    private var modelInfoJob: Job? = null

    /**
     * 加载详情
     */
    fun loadMonumentDetail(id: String) {
        // Detail modes are 1 before the request, 0 on success, 2 when responseCode is 700, and -1
        // for any other error.
        postDetail(1, MonumentDetail())
        monumentId = id

        repository.getMonumentDetail(id)
            .bindTo(this)
            .call(
                onError = {
                    if (it.responseCode == 700) {
                        postDetail(2, MonumentDetail())
                    } else {
                        postDetail(-1, MonumentDetail())
                    }

                },
                onNext = {
                    postDetail(0, it)
                    loadRelated(true)
                    loadModelInfo(id)
                }
            )
    }

    /**
     * 加载相关接口
     */
    fun loadRelated(isRefresh: Boolean) {
        // A refresh restarts at page 1. loadNextPage increments the page before calling here, and
        // the onError handler decrements it, so a retry asks for the same page again.
        if (isRefresh) {
            pageNumber = 1
        }
        repository.getMonumentRelatedInfos(monumentId, pageNumber, pageSize)
            .bindTo(this)
            .call(
                onError = {
                    pageNumber--
                    postRelated(PAGE_ERROR, mutableListOf())
                },
                onNext = { page ->
                    when {
                        page.totalElements == 0 -> postRelated(
                            PAGE_EMPTY,
                            page.list
                        )
                        // Order matters: an empty result is checked first. Otherwise page >=
                        // totalPages marks the last page, so page 3 of 3 posts PAGE_END even on a
                        // refresh.
                        page.page >= page.totalPages -> postRelated(
                            PAGE_END,
                            page.list
                        )
                        else -> postRelated(
                            if (isRefresh) PAGE_REFRESHED else PAGE_LOADED,
                            page.list
                        )
                    }
                }
            )
    }

    /**
     * 加载更多相关信息
     */
    fun loadNextPage() {
        pageNumber++
        loadRelated(false)
    }

    /**
     * 重新加载
     */
    fun reloadRelated() {
        loadRelated(true)
    }


    private fun postDetail(mode: Int, value: MonumentDetail) {
        // LiveData.value must be set on the main thread, so these helpers are only valid from
        // callbacks delivered there.
        detailLive.value = DataChangeStatus<MonumentDetail>().apply {
            this.mode = mode
            this.value = value
        }
    }

    private fun postRelated(mode: Int, value: List<MonumentRelatedInfo>) {
        relatedLive.value = DataChangeStatus<List<MonumentRelatedInfo>>().apply {
            this.mode = mode
            this.value = value
        }
    }

    fun requestFavor(isFavor: Boolean) {
        // Errors are ignored, so favorLive keeps its last value when the request fails.
        socialRepository.favor("monument", monumentId, isFavor).subscribe({
            favorLive.value = it.isFavor
        }, {
        })
    }

    fun loadModelInfo(id: String) {
        // Clearing the value and cancelling the previous job stops an older lookup from posting
        // another id's info, and an empty id leaves the value null. Cancellation is cooperative,
        // so isActive is checked for each item.
        modelInfoLive.value = null
        modelInfoJob?.cancel()
        if (id.isEmpty()) return
        modelInfoJob = GlobalScope.launch {
            val js = ResUtils.readAssetFile("sandboxmodelinfo_android.json")
            val info = JSON.parseObject(js,ModelInfoResponse::class.java)

            info?.data?.infos?.forEach {
                if (!isActive) return@launch
                if (it.oid==id){
                    // postValue is used because this runs on a background coroutine, and only the
                    // first entry whose oid matches is posted.
                    modelInfoLive.postValue(it)
                    return@launch
                }
            }
        }
    }
}
