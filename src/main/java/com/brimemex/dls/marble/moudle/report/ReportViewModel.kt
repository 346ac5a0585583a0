package com.brimemex.dls.marble.moudle.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApiService
import app.report.ReportRequest
import app.report.ReportType
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.integration.RetrofitManager
import reportbean.ReportBean

/**
 * Sends a report or an app feedback. reportStatus is 0 while sending, 1 once saved and -1 when
 * the request failed; pageStatus is the same for loading the report types.
 */
class ReportViewModel : ViewModel() {
    val reportStatus = MutableLiveData<Int>()
    val pageStatus = MutableLiveData<Int>()
    val reportTypes = MutableLiveData<List<ReportType>>()

    private fun api() = RetrofitManager.getInstance().getService(MarbleApiService.ReportApi::class.java)

    fun report(request: ReportRequest) {
        reportStatus.value = 0
        api().saveReport(request)
            .setScope(viewModelScope)
            .async(onError = { reportStatus.value = -1 }, onSuccess = { reportStatus.value = 1 })
    }

    fun report(bean: ReportBean) {
        reportStatus.value = 0
        api().saveReport(bean)
            .setScope(viewModelScope)
            .async(onError = { reportStatus.value = -1 }, onSuccess = { reportStatus.value = 1 })
    }

    fun getReportTypeList_2() {
        pageStatus.value = 0
        api().listReportTypes("cn")
            .setScope(viewModelScope)
            .async(onError = { pageStatus.value = -1 }, onSuccess = {
                reportTypes.value = it
                pageStatus.value = 1
            })
    }
}
