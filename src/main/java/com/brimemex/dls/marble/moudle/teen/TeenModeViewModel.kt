/*
 * Turns a teen-mode setting switch on or off with a password sent in a CheckInSwitchRequest. The
 * screen stores the first entry in password, then calls confirmPassword with the re-entry, and a
 * match sends an enable request whose outcome goes to confirmResult. closeCheck sends a disable
 * request with the given password and reports through closeResult or mismatchEvent. The three
 * event holders are created lazily on first access.
 */
package com.brimemex.dls.marble.moudle.teen

import androidx.lifecycle.viewModelScope
import app.livedata.DeferredLiveData
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.CheckInSwitchRequest
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SettingSwitchType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TeenModeViewModel: BaseViewModel(){

    /**
     * First entry to compare against; it must be set before confirmPassword, or the empty default
     * is what gets compared and sent.
     */
    var password = ""

    private fun createConfirmResult(): DeferredLiveData<Boolean> {
        return DeferredLiveData()
    }

    val confirmResult: DeferredLiveData<Boolean> by lazy {
        createConfirmResult()
    }

    private fun createCloseResult(): DeferredLiveData<Boolean> {
        return DeferredLiveData()
    }

    val closeResult: DeferredLiveData<Boolean> by lazy {
        createCloseResult()
    }


    private fun createMismatchEvent(): DeferredLiveData<Boolean> {
        return DeferredLiveData()
    }

    val mismatchEvent: DeferredLiveData<Boolean> by lazy {
        createMismatchEvent()
    }

    /**
     * 关闭密码检查
     */
    fun closeCheck(password: String){
        viewModelScope.launch {
            // The request runs as a flow, so failures reach catch and successful responses reach
            // the collector.
            suspendService.launch {
                val request = CheckInSwitchRequest().apply {
                    isOpen = false
                    code = SettingSwitchType.TEEN_MODE.type
                    this.password = password
                }
                saveCheckInSwitch(request)
            }.catch{
                // A failed close shows the error message and posts the same mismatchEvent used for
                // a local mismatch, so one observer handles both.
                AHToastUtils.showPlainToast(it.message)
                mismatchEvent.setValue(true)
            }.collect(object : FlowCollector<NetBaseBean<Unit>> {

                override suspend fun emit(value: NetBaseBean<Unit>) {
                    // The emitted response is not inspected, so any emitted value counts as
                    // success.
                    closeResult.setValue(true)
                }
            })
        }
    }

    /**
     * 确认密码
     */
    fun confirmPassword(password: String){
        // With password "1234", re-entering "1234" sends the request, while "1243" shows the toast
        // and posts mismatchEvent with no request.
        if (this.password == password) {
            viewModelScope.launch {
                suspendService.launch {
                    val request = CheckInSwitchRequest().apply {
                        isOpen = true
                        code = SettingSwitchType.TEEN_MODE.type
                        this.password = this@TeenModeViewModel.password
                    }

                    saveCheckInSwitch(request)
                }.catch{
                    // Failure posts false without a toast, unlike closeCheck.
                    confirmResult.setValue(false)
                }.collect(object : FlowCollector<NetBaseBean<Unit>> {
                    override suspend fun emit(value: NetBaseBean<Unit>) {
                        confirmResult.setValue(true)
                    }
                })
            }
        }else{
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.inconsistent_with_the_set_password))
            mismatchEvent.setValue(true)
        }
    }

}
