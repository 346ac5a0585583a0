/*
 * Loads the question-bank user record for a grade inside viewModelScope and posts each non-null
 * result to userInfo; failures in the request flow become a network-error toast instead of
 * propagating.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class QuestionBankUserViewModel : BaseViewModel() {

    val userInfo: MutableLiveData<QuestionBankUserInfo> by lazy { MutableLiveData() }

    fun loadUserInfo(grade: String) {
        viewModelScope.launch {
            (suspendService.launch {
                getQuestionBankUser(
                    grade
                )
            })
                .catch { AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error)) }
                .collect {
                    // The catch above handles only exceptions thrown upstream of it, so an error
                    // raised inside this collect block does not become a toast.
                    val data = it.data
                    if (data != null) {
                        userInfo.value = data
                    }
                }

        }
    }
}
