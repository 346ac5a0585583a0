/*
 * Keeps the point being studied, loads its note into noteState, and submits a step action whose
 * returned detail is published in detailState. Callers set pointId, and step or userAction if the
 * defaults don't fit, before calling either method. getNotes reports progress and failure through
 * applyPageStatus. submitNotes instead shows a loading dialog and closes it on both the success
 * and the error path.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.learning.PointDetail
import app.learning.PointNote
import app.learning.PointStep
import app.loading.LoadingDialogManager
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class QLadderMemViewModel : BaseViewModel() {
    var questionId = 0L
    var ladderId = 0L
    var pointId = 0L
    val noteState = mutableStateOf<PointNote?>(null)
    val detailState = mutableStateOf<PointDetail?>(null)
    /**
     * The defaults 3 and "MEM" are copied into every submitted PointStep unless a caller
     * overwrites them first.
     */
    var step = 3
    var userAction = "MEM"

    fun getNotes() {
        viewModelScope.launch {
            suspendService.launch {
                getWenshiPointNoteInfo(pointId)
            }
                .applyPageStatus()
                .collect {
                    // A response with null data leaves noteState unchanged, so any earlier note
                    // stays in place.
                    it.data?.let { data ->
                        noteState.value = data
                    }
                }
        }
    }

    fun submitNotes() {
        // The dialog is shown before the coroutine starts, and each completion branch below closes
        // it.
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                // The fields are read when the request block runs, so values assigned before
                // submitNotes is called are the ones sent.
                val listStep = PointStep().apply {
                    this.pointId = this@QLadderMemViewModel.pointId
                    this.step = this@QLadderMemViewModel.step
                    this.userAction = this@QLadderMemViewModel.userAction
                }
                completeWenshiPointActionV2(listStep)
            }.catch {
                // Response code 617 carries a message meant for the user
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                // Closing here as well as in collect keeps the dialog from staying open after a
                // failed request.
                LoadingDialogManager.close()
            }.collect {
                it.data?.let { data ->
                    detailState.value = data
                }
                LoadingDialogManager.close()
            }
        }
    }
}
