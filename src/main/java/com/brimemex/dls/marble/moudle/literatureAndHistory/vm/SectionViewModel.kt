/*
 * Fetches section and ladder-point data and publishes it through four LiveData fields. Each method
 * launches a coroutine in viewModelScope, wraps one suspendService call in requestFlow, chains a
 * status operator and collects the response bean. Only non-null data is written, so a response
 * without data leaves the previous value in place. Two loaders share the report field, so the last
 * response to arrive is what observers see. The methods are independent and may be called in any
 * order.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.learning.AbilityReport
import app.learning.LadderPointMembers
import app.learning.LadderStage
import app.learning.SectionActionRequest
import app.learning.SectionInfoRequest
import app.learning.StarProgress
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class SectionViewModel : BaseViewModel() {

    val stateInfo: MutableLiveData<LadderStage> = MutableLiveData()
    val memory: MutableLiveData<LadderPointMembers> = MutableLiveData()
    val stepResult: MutableLiveData<StarProgress> = MutableLiveData()
    /**
     * Written by both loadUserPointReport and loadSectionReport, so the value alone does not show
     * which request produced it.
     */
    val report: MutableLiveData<AbilityReport> = MutableLiveData()

    fun loadUserPointReport(pointId: Long) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.getWenshiUserPointReport(pointId)
            }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let { report.value = it }
                }
        }
    }

    /**
     * Sends the three section coordinates as a SectionInfoRequest body, whereas loadSectionReport
     * passes the same values as separate arguments.
     */
    fun loadSectionMemory(ladderId: Long, stageNo: Int, stageSectionNo: Int) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.getWenshiSectionMem(
                    SectionInfoRequest(
                        ladderId = ladderId,
                        stageNo = stageNo,
                        stageSectionNo = stageSectionNo
                    )
                )
            }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let { memory.value = it }
                }
        }
    }

    fun loadSectionReport(ladderId: Long, stageNo: Int, stageSectionNo: Int) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.getWenshiSectionReport(ladderId, stageNo, stageSectionNo)
            }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let { report.value = it }
                }
        }
    }

    fun loadSectionState(ladderId: Long, stageNo: Int, stageSectionNo: Int) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.getSectionStateInfo(
                    SectionInfoRequest(
                        ladderId = ladderId,
                        stageNo = stageNo,
                        stageSectionNo = stageSectionNo
                    )
                )
            }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let { stateInfo.value = it }
                }
        }
    }

    /**
     * Unlike the loaders, this chains applyRequestStatus instead of applyPageStatus; action is
     * forwarded unchanged as userAction and the returned progress lands in stepResult.
     */
    fun completeSectionStep(ladderId: Long, stageNo: Int, stageSectionNo: Int, action: String) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.completeWenshiSectionAction(
                    SectionActionRequest(
                        ladderId = ladderId,
                        stageNo = stageNo,
                        stageSectionNo = stageSectionNo,
                        userAction = action
                    )
                )
            }
                .applyRequestStatus()
                .collect { bean ->
                    bean.data?.let { stepResult.value = it }
                }
        }
    }
}
