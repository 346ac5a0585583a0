/*
 * Fetches the user's info and submits an AnswerItem, each through a flow from suspendService
 * collected in viewModelScope, and reports the outcome through LiveData for observers. When either
 * flow throws, its message is shown as a toast, and only a failed load also sets pageStatus to -1.
 */
package com.brimemex.dls.marble.moudle.usernavigation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import userinfo.AnswerItem
import userinfo.OpInfo

class CollectingUserInformationViewModel : BaseViewModel() {
    // -1 when loading failed, 0 once the selection has been loaded
    val pageStatus = MutableLiveData<Int>()

    var userSelection = AnswerItem()

    val userInfo = MutableLiveData<OpInfo>()

    val submitSuccess = MutableLiveData<Boolean>()

    fun loadUserSelection() {
        viewModelScope.launch {
            suspendService.launch(block = {
                getUserModal()
            }).catch {
                pageStatus.value = -1
                AHToastUtils.showPlainToast(it.message)
            }.collect {
                // A response that is not ok changes nothing, so observers get no status update for
                // it.
                if (it.isOk()) {
                    pageStatus.value = 0
                    it.data?.apply { userInfo.value = this }
                }
            }
        }
    }

    fun updateInfo(param: AnswerItem) {
        viewModelScope.launch {
            suspendService.launch(block = {
                updateUserInfo(param)
            }).catch {
                AHToastUtils.showPlainToast(it.message)
            }.collect {
                // Only true is ever posted here, so a failed submit leaves submitSuccess
                // unchanged.
                if (it.isOk()) submitSuccess.value = true
            }
        }
    }
}
