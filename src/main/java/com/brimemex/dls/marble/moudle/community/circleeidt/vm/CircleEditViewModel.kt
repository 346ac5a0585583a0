/*
 * Backs a circle edit screen by loading editable profile info, saving it and deleting it, with
 * progress reported through one shared integer state LiveData and results through infoData.
 * Loading and saving go through the repository's async calls, scoped to this view model. Deletion
 * works differently: an AuditRecord is set on a request LiveData, and switchMap turns it into a
 * network-result LiveData. A successful save posts one of two EventBus events, chosen by whether
 * the submitted info had an id.
 */
package com.brimemex.dls.marble.moudle.community.circleeidt.vm

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils.showFormattedResToast
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils.showPlainToast
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asOriginalLiveData
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.event.EventType2
import org.greenrobot.eventbus.EventBus
import app.audit2.AuditRecord
import app.audit2.ProfileInfo
import androidx.lifecycle.switchMap

class CircleEditViewModel : BaseViewModel() {

    companion object {
        /**
         * The save codes are large negative values so they never collide with the load codes 1, 0
         * and -1 in the same state LiveData.
         */
        const val STATE_SAVING = -6666
        const val STATE_SAVE_FAILED = -6667
        const val STATE_SAVED = -6668
    }

    private val repository = CircleEditPresenter()

    val infoData = MutableLiveData<ProfileInfo>()
    val state = MutableLiveData<Int>()  // 1: loading, 0: loaded, -1: load failed, or one of the save states

    private val deleteRequest = MutableLiveData<AuditRecord>()
    /**
     * Each new deleteRequest value starts a fresh deleteCircle call; the !! assumes a null record
     * is never set.
     */
    val deleteCircleResult = deleteRequest.switchMap {
        suspendService.launch {
            deleteCircle(it!!)
        }.toNetWorkResultFlow().asOriginalLiveData()
    }

    fun requestDelete(id: Long, auditId: String? = null) {
        deleteRequest.value = AuditRecord().apply {
            this.id = id
            // When auditId is null, the record keeps its default auditId.
            auditId?.let { this.auditId = it }
        }
    }

    fun submitAudit(id: Long, auditId: String? = null) {
        // State 1 marks loading; onSubmitSuccess later sets 0 and onSubmitError sets -1.
        state.value = 1
        repository.getCircleEditableInfo2(AuditRecord().also {
            it.id = id
            auditId?.let { aid -> it.auditId = aid }
        }).setScope(this@CircleEditViewModel)
            .async(onError = this@CircleEditViewModel::onSubmitError, onNext = this@CircleEditViewModel::onSubmitSuccess)
    }

    fun saveCircle(info: ProfileInfo) {
        state.value = STATE_SAVING
        repository.saveCircleInfo2(info)
            .setScope(this)
            .async(onError = this@CircleEditViewModel::onSaveError, onNext = {
                onSaveSuccess(info, it)
            })
    }

    private fun onSubmitError(e: NetworkException) {
        e.printStackTrace()
        state.value = -1
    }

    private fun onSubmitSuccess(info: ProfileInfo) {
        infoData.value = info
        state.value = 0
    }

    private fun onSaveError(e: NetworkException) {
        e.printStackTrace()
        // Save failures show the error message as a toast, while load failures only change state.
        showPlainToast(e.message)
        state.value = STATE_SAVE_FAILED
    }

    private fun onSaveSuccess(request: ProfileInfo, result: ProfileInfo) {
        infoData.value = result
        state.value = STATE_SAVED
        if (result.auditStatus == "WAIT") {
            showFormattedResToast(R.string.circle_edit_wait)
        }
        // A request with a null id posts DefaultEventType; any other id posts BaseEventType.
        if (request.id == null) {
            EventBus.getDefault().post(EventType2.DefaultEventType())
        } else {
            EventBus.getDefault().post(EventType2.BaseEventType())
        }
    }
}
