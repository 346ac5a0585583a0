/*
 * Fetches one exam report for the unit, stage and level set beforehand and holds it as Compose
 * state. getReport launches the request in viewModelScope, applies page-status handling, and
 * writes each emitted result's data into reportState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import app.question2.ExamReport

class QLadderUnitReportViewModel : BaseViewModel() {
    /**
     * These three values are read when getReport runs, so set them first.
     */
    var unitId: Long = 0
    var stage = 0
    var level = 0

    val reportState: MutableState<ExamReport?> by lazy { mutableStateOf(null) }

    // Identifies the report by unit, stage and level
    val reportKey: String
        get() = "$unitId-$stage-$level"

    fun getReport() {
        viewModelScope.launch {
            suspendService
                .requestFlow { api -> api.getSectionReport(unitId, stage, level) }
                .applyPageStatus()
                .collect {
                    // Null data replaces any earlier report.
                    reportState.value = it.data
                }
        }
    }
}
