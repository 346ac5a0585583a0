/*
 * Fetches redemption history: one call loads a single record by id, the other loads the record
 * list. Each call launches in viewModelScope, wraps its suspendService request in applyPageStatus
 * and copies the data of every collected response into its own LiveData. getDetailData and
 * getListData expose those holders.
 */
package com.brimemex.dls.marble.moudle.payment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeCards
import kotlinx.coroutines.launch
import redeem.RedeemUseRecords

class RedeemHistoryViewModel : BaseViewModel() {

    private val detailData = MutableLiveData<RedeemCodeCards>()
    private val listData = MutableLiveData<RedeemUseRecords>()

    fun getRedeemHistoryDetail(id: Long) {
        viewModelScope.launch {
            applyPageStatus(
                suspendService.launch {
                    getRedeemRecordDetail(id)
                })
                .collect {
                    // Each collected response's data replaces the current value of detailData.
                    detailData.value = it.data
                }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun getListData(): MutableLiveData<RedeemUseRecords> {
        return listData
    }


    fun getRedeemHistoryList() {
        viewModelScope.launch {
            applyPageStatus(
                suspendService.launch {
                    listUseRecords(JSONObject().apply {
                        // Requests a count of 200 records in a single call; no further pages are
                        // requested here.
                        put("count", 200)
                    })
                })
                .collect {
                    listData.value = it.data
                }
        }
    }


    fun getDetailData(): MutableLiveData<RedeemCodeCards> {
        return detailData
    }
}
