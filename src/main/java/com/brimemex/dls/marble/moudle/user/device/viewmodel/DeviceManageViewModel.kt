/*
 * Loads the user's device login list into a LiveData and wraps device removal, sending an SMS code
 * and checking that code as suspend calls that report success as a Boolean. Each call goes through
 * suspendService.launch, whose returned flow is collected.
 */
package com.brimemex.dls.marble.moudle.user.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.user.device.bean.UserDeviceInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DeviceManageViewModel : BaseViewModel() {

    /**
     * 用户设备信息 LiveData
     */
    val userDeviceInfoLiveData by lazy { MutableLiveData<UserDeviceInfo>() }

    /**
     * 加载用户设备信息
     */
    fun getUserDeviceInfo() {
        // Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            suspendService.launch {
                listDeviceLogins()
            }.applyPageStatus()
                .collect {
                    // A null data payload leaves the LiveData unchanged, so observers keep the
                    // previous value.
                    it.data?.apply {
                        userDeviceInfoLiveData.value = this
                    }
                }
        }
    }

    /**
     * 移除某个设备
     */
    suspend fun removeDevice(deviceId: String): Boolean {
        // Stays false unless the flow emits. The catch block absorbs errors, so callers get false
        // instead of an exception, and collect suspends until the flow ends.
        var result = false
        suspendService.launch {
            val paramJson = JSONObject()
            paramJson["deviceId"] = deviceId
            unbindDevice(paramJson)
        }.catch {
            result = false
        }.collect {
            result = true
        }
        return result
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSMSVerificationCode(): Boolean {
        // Same Boolean pattern: true only if the request emits a value.
        var result = false
        suspendService.launch { sendAuthCode() }
            .catch { result = false }
            .collect { result = true }
        return result
    }

    /**
     * 验证短信验证码是否有效
     */
    suspend fun checkSMSVerificationCode(code: String): Boolean {
        var result = false
        // The code is sent under the key "code".
        suspendService.launch {
            val paramJson = JSONObject()
            paramJson["code"] = code
            checkAuthCode(paramJson)
        }.catch {
            result = false
        }.collect {
            result = true
        }
        return result
    }
}
