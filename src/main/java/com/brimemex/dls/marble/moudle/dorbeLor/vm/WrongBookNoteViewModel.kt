/*
 * Fetches review notes for given exam point ids and publishes them through LiveData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.AnswerReview
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class WrongBookNoteViewModel : BaseViewModel() {

    val noteList = MutableLiveData<List<AnswerReview>>()

    fun loadNoteList(pointIds: List<Long>) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getExamPointNoteInfo(JSONObject().apply {
                    // The ids go into the request body as one JSON array under the key pointIds.
                    put("pointIds", pointIds)
                })
            }).collect {
                // A response without data leaves the previous list in place rather than clearing
                // it.
                it.data?.let { response ->
                    noteList.value = response.noteList
                }
            }
        }
    }
}
