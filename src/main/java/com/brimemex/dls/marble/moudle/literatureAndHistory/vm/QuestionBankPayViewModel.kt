/*
 * Loads question-bank product info for a grade inside viewModelScope, so the request is cancelled
 * along with the ViewModel, and publishes each non-null result to productInfo observers.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankProductInfo
import kotlinx.coroutines.launch

class QuestionBankPayViewModel : BaseViewModel() {

    val productInfo: MutableLiveData<QuestionBankProductInfo> by lazy { MutableLiveData() }

    fun loadProductInfo(grade: String) {
        viewModelScope.launch {
            (suspendService.launch { getQuestionBankProducts(grade) })
                .applyPageStatus()
                .collect {
                    val data = it.data
                    // Null payloads are dropped, so observers keep the last product info instead
                    // of receiving null.
                    if (data != null) {
                        productInfo.value = data
                    }
                }
        }
    }
}
