/*
 * Adds or removes a ladder question from the user's favorites through the suspend service, shows a
 * toast for the outcome, and reports whether it worked. The suspend functions build a
 * LadderQuestion from both ids, run the call through SuspendServiceFlow, and set a local flag only
 * when the flow emits. The do* wrappers launch them in viewModelScope and pass that flag to a
 * callback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.viewModelScope
import app.learning.LadderQuestion
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FavorViewModel : BaseViewModel() {

    suspend fun addFavorite(ladderId: Long, questionId: Long): Boolean {
        // Stays false if the flow fails, because catch shows the error toast and absorbs the
        // error, or if the flow completes without emitting.
        var success = false
        SuspendServiceFlow.call(suspendService) {
            val params = LadderQuestion().apply {
                this.ladderId = ladderId
                this.questionId = questionId
            }
            addFavoriteQuestion(params)
        }.catch {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.ws_ladder_favor_error))
        }.collect {
            // Runs for each emitted value, so several emissions would show the success toast
            // several times.
            success = true
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.ws_ladder_favor_tips))
        }
        // collect suspends until the flow completes, so the flag is final when it is returned
        // here.
        return success
    }

    suspend fun deleteFavorite(ladderId: Long, questionId: Long): Boolean {
        var success = false
        SuspendServiceFlow.call(suspendService) {
            val params = LadderQuestion().apply {
                this.ladderId = ladderId
                this.questionId = questionId
            }
            deleteExamFavorite(params)
        }.catch {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.ws_ladder_cancl_favor_error))
        }.collect {
            success = true
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.ws_ladder_cancel_favor_toast))
        }
        return success
    }

    /**
     * The callback runs only after the call finishes and is skipped if the ViewModel's scope is
     * cancelled first.
     */
    fun doAddFavor(ladderId: Long, questionId: Long, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = addFavorite(ladderId, questionId)
            success.invoke(result)
        }
    }
    fun doDeleteFavor(ladderId: Long, questionId: Long, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = deleteFavorite(ladderId, questionId)
            success.invoke(result)
        }
    }
}
