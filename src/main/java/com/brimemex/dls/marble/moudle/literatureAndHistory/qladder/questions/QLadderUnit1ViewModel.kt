/*
 * Fetches a ladder section's notes and memory points and reports a step as completed, exposing
 * each result as Compose state for the screen. Each public method launches in viewModelScope,
 * sends a suspendService request built from sectionId, unitId and stepId, and stores only non-null
 * data in its own state. The three ids are read when a request is built, so they must be set
 * before any call.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import app.learning.LadderPointMembers
import app.learning.LadderSectionInfo
import app.learning.SectionActionRequest
import app.learning.SectionInfoRequest
import app.learning.StarProgress

@StabilityInferred(parameters = 0)
class QLadderUnit1ViewModel : BaseViewModel() {
    /**
     * Zero until assigned by the caller.
     */
    var sectionId: Long = 0
    var unitId: Int = 0
    var stepId: Int = 0

    val notesState = mutableStateOf<LadderSectionInfo?>(null)
    val wsMemoryState = mutableStateOf<LadderPointMembers?>(null)
    val completionState = mutableStateOf<StarProgress?>(null)
    var stepState = mutableStateOf(1)

    fun getWSLadderSectionMemory(){
        viewModelScope.launch {
            suspendService.launch { getSectionMem(SectionInfoRequest(sectionId,unitId,stepId)) }
                .applyPageStatus().collect {
                    // Null data leaves the previous value in place.
                    it.data?.let { wsMemoryState.value = it }
                }
        }
    }

    fun completeSectionStep() {
        viewModelScope.launch {
            suspendService.launch {
                // Sends the same three ids plus the fixed action tag "MEM".
                completeWenshiSectionAction(
                    SectionActionRequest(
                        sectionId,
                        unitId,
                        stepId,
                        "MEM"
                    )
                )
            }
                .applyRequestStatus().collect {
                    // Null data leaves completionState unchanged.
                    it.data?.let { completionState.value = it }
                }
        }
    }

    fun getNotes() {
        viewModelScope.launch {
            suspendService.launch {
                getSectionGuideInfo(
                    SectionInfoRequest(
                        sectionId,
                        unitId,
                        stepId
                    )
                )
            }
                .applyPageStatus().collect {
                    it.data?.let { notesState.value = it }
                }
        }
    }
}
