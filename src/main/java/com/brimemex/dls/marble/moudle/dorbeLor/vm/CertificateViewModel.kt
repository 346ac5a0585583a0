/*
 * Loads one certificate's details and a user's certificate list, and saves certificate user info,
 * each by collecting a flow from the suspend service inside viewModelScope. Each emission's data
 * is written into a LiveData for the UI to observe. The two loads pass through applyPageStatus and
 * the save through applyRequestStatus. The calls are independent and can be made in any order.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApi
import app.certificate.CertificateInfo
import app.certificate.CertificateList
import app.certificate.CertificateRef
import app.certificate.ModifyPrompt
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import kotlinx.coroutines.launch

/**
 * 证书 ViewModel
 */
@StabilityInferred(parameters = 0)
class CertificateViewModel : BaseViewModel() {

    /**
     * A getter, so suspendService runs on every access rather than once.
     */
    private val service: SuspendServiceFlow<MarbleApi>
        get() = suspendService

    // 我的证书
    val certificateListLiveData = MutableLiveData<CertificateList?>()

    // 证书详情
    val certificateInfoLiveData = MutableLiveData<CertificateInfo?>()

    // 修改结果
    val saveResultLiveData = MutableLiveData<ModifyPrompt?>()

    /**
     * Each call starts a new coroutine. Repeated calls are not deduplicated, so whichever emission
     * arrives last sets the value. The coroutine is cancelled when the ViewModel is cleared.
     */
    fun getCertificateInfo(certificateId: Long, ladderId: Long) {
        viewModelScope.launch {
            service.launch {
                getCertificateDetail(certificateId, ladderId)
            }
                .applyPageStatus()
                .collect {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    certificateInfoLiveData.value = it.data
                }
        }
    }

    fun getCertificateList(ladderId: Long, userId: Long) {
        viewModelScope.launch {
            service.launch {
                getMyCertificates(ladderId, userId)
            }
                .applyPageStatus()
                .collect {
                    certificateListLiveData.value = it.data
                }
        }
    }

    fun saveCertificateUserInfo(param: CertificateRef) {
        viewModelScope.launch {
            service.launch {
                saveCertificateUserInfo(param)
            }
                .applyRequestStatus()
                .collect {
                    // The save's response is written to the same LiveData that the detail load
                    // fills.
                    certificateInfoLiveData.value = it.data
                }
        }
    }
}
