/*
 * Fetches question-bank tag info for a grade and exposes it through a lazily created
 * MutableLiveData. getQuestionBankTag launches in viewModelScope, turns the suspendService call
 * into a flow and applies the page-status step. It then collects the flow with
 * QuestionBankTagCollector, which forwards each bean to onTagLoaded.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankTagInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class QuestionBankGradeViewModel : BaseViewModel() {
    /**
     * The LiveData is created on first access, by either the getter or onTagLoaded, so observers
     * and the loader share one instance.
     */
    private val tagLiveData by lazy { MutableLiveData<QuestionBankTagInfo>() }

    fun getQuestionBankTag(grade: String) {
        viewModelScope.launch {
            suspendService.launch {
                getQuestionBankTagInfo(grade)
            }.applyPageStatus()
                    .collect(QuestionBankTagCollector(this@QuestionBankGradeViewModel))
        }
    }

    @JvmName("tagLiveDataOf")
    fun getTagLiveData(): MutableLiveData<QuestionBankTagInfo> {
        return tagLiveData
    }

    private class QuestionBankTagCollector(private val vm: QuestionBankGradeViewModel) : FlowCollector<NetBaseBean<QuestionBankTagInfo>> {
        override suspend fun emit(value: NetBaseBean<QuestionBankTagInfo>) {
            vm.onTagLoaded(value)
        }
    }

    /**
     * A bean with null data is ignored, leaving the previously posted tag info.
     */
    private fun onTagLoaded(bean: NetBaseBean<QuestionBankTagInfo>) {
        bean.data?.run {
            tagLiveData.value = this
        }
    }
}
