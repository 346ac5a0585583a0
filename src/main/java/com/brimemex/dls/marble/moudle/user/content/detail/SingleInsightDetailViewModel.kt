/*
 * Loads one insight's detail and deletes insights, exposing results as LiveData for a screen to
 * observe. Setting deleteTrigger or deleteIdTrigger through the request methods starts a fresh
 * service call via switchMap. deleteInsight instead runs its own coroutine, shows toasts and
 * announces a successful delete through deleteEvent and EventBus. The detail field is a plain
 * cache set and read by callers.
 */
package com.brimemex.dls.marble.moudle.user.content.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.event.PrimaryTextEvent
import com.brimemex.dls.marble.moudle.user.content.bean.SingleDetailInsightResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.switchMap
import androidx.lifecycle.map

class SingleInsightDetailViewModel : BaseViewModel() {

    companion object {
        /**
         * Requests with a null id or this sentinel are ignored, so no trigger or call starts.
         */
        const val INVALID_ID: Long = -1
    }

    /**
     * Holds the id and visibility flag for the detail request read by insightSingleDetail.
     */
    private val deleteTrigger = MutableLiveData<Pair<Long, Boolean>>()
    private val deleteIdTrigger = MutableLiveData<Long>()
    private val deleteEvent = MutableLiveData<Event<Long>>()

    /**
     * Each new pair calls getEssenceDetail, and switchMap stops observing the previous call's
     * LiveData; if reading the response data throws, the observed value is null.
     */
    private val insightSingleDetail: LiveData<SingleDetailInsightResponse?> = deleteTrigger.switchMap { params ->
        (suspendService.launch(false) {
            getEssenceDetail(params.first, params.second, "cn")
        }.asLiveData()).map { response ->
            runCatching { response.data }.getOrNull()
        }
    }

    /**
     * The visibility flag is always false on this path, unlike deleteInsight.
     */
    private val deleteResult: LiveData<NetBaseBean<String>> = deleteIdTrigger.switchMap {
        suspendService.launch(false) {
            deleteEssence(it!!, false, "cn")
        }.asLiveData()
    }
    private var detail: SingleDetailInsightResponse? = null
    fun setDetail(detailInsightResponse: SingleDetailInsightResponse?) {
        detail = detailInsightResponse
    }
    /**
     * Errors thrown by the flow become a toast of their message; deleteEvent and EventBus fire
     * only when the response carries non-null data.
     */
    fun deleteInsight(insightId: Long?, isVisibility: Boolean) {
        if (insightId == null || insightId == INVALID_ID) return
        viewModelScope.launch {
            suspendService.launch {
                deleteEssence(insightId, isVisibility, "cn")
            }.catch { error ->
                AHToastUtils.showPlainToast(error.message)
            }.collect {
                val result = runCatching { it.data }.getOrNull()
                if (result != null) {
                    // A "DELETE" result shows one success toast; any other non-null result shows
                    // the other.
                    if (result == "DELETE") {
                        AHToastUtils.showPlainToast("删除成功")
                    } else {
                        AHToastUtils.showPlainToast("取消成功")
                    }
                    deleteEvent.value = Event(insightId)
                    EventBus.getDefault().post(PrimaryTextEvent().apply {
                        text = insightId.toString()
                    })
                } else {
                    // A null result shows the response's own message instead.
                    AHToastUtils.showPlainToast(it.message)
                }
            }
        }
    }

    fun getDeleteResult() = deleteResult
    fun getDeleteEvent() = deleteEvent
    fun getSingleDetail() = insightSingleDetail
    fun getDetail() = detail


    /**
     * Sets LiveData.value, so it must be called on the main thread.
     */
    fun requestDeleteResult(insightId: Long?) {
        if (insightId != null && insightId != INVALID_ID) {
            deleteIdTrigger.value = insightId
        }
    }

    fun requestSingleDetail(insightId: Long?, isVisibility: Boolean) {
        if (insightId != null && insightId != INVALID_ID) {
            deleteTrigger.value = Pair(insightId, isVisibility)
        }
    }
}
