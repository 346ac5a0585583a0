package com.brimemex.dls.marble.moudle.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApiService
import app.report.ReportRequest
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.integration.RetrofitManager

/**
 * Sends a report or an app feedback. reportStatus is 0 while sending, 1 once saved and -1 when
 * the request failed.
 */
class ReportViewModel : ViewModel() {
    val reportStatus = MutableLiveData<Int>()

    fun report(request: ReportRequest) {
        reportStatus.value = 0
        RetrofitManager.getInstance().getService(MarbleApiService.ReportApi::class.java)
            .saveReport(request)
            .setScope(viewModelScope)
            .async(onError = { reportStatus.value = -1 }, onSuccess = { reportStatus.value = 1 })
    }
}
