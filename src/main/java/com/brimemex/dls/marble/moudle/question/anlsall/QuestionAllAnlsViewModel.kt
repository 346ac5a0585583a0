/*
 * Loads a question overview for a record id and marks a question as read, wrapping each backend
 * call in a flow that starts with a Loading state and turns a NetworkException into an Error
 * state. Setting the record id drives questionOverView through switchMap, which publishes only the
 * payload of a successful response. Marking a question read runs on its own and only logs its
 * results.
 */
package com.brimemex.dls.marble.moudle.question.anlsall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.backend.MarkQuestionReadRequest
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logger.Logger2

class QuestionAllAnlsViewModel : BaseViewModel() {

    /**
     * Only setRequestRecordId writes this, so questionOverView emits nothing until an id is first
     * set.
     */
    private val questionRecordId = MutableLiveData<Long>()

    /**
     * Each new id swaps in a fresh liveData block, so observers get only the latest id's result;
     * setting the same id again requests it again.
     */
    val questionOverView = questionRecordId.switchMap { id ->
        liveData<QuestionOverView?> {
            suspendService.launch<NetBaseBean<QuestionOverView>> {
                // The id always comes from a set value, so this assertion relies on callers never
                // passing null.
                getExamTest(id!!)
            }.map { ret ->
                NetWorkResult.Success(ret)
            }.onStart<NetWorkResult<NetBaseBean<QuestionOverView>>> {
                // Loading and Error states are collected below but publish nothing to observers,
                // so only a successful response produces a value.
                emit(NetWorkResult.Loading)
            }.catch { exception ->
                if (exception is NetworkException) {
                    // Exceptions other than NetworkException are caught without emitting anything,
                    // so the flow simply completes.
                    emit(
                        NetWorkResult.Error(
                            message = exception.message,
                            exception = exception,
                            code = exception.responseCode
                        )
                    )
                }
            }.collect { netWorkResult ->
                when (netWorkResult) {
                    is NetWorkResult.Success -> {
                        // A missing payload is published as null instead of failing
                        emit(runCatching { netWorkResult.data.data }.getOrNull())
                    }
                    else -> {}
                }
            }
        }
    }

    fun markQuestionRead(questionId: Long) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Every state, including Loading and any Error, is only logged, so callers get no
            // result or failure signal.
            suspendService.launch<NetBaseBean<Unit>> {
                markQuestionRead(MarkQuestionReadRequest(questionId))
            }.map { ret ->
                NetWorkResult.Success(ret)
            }.onStart<NetWorkResult<NetBaseBean<Unit>>> {
                emit(NetWorkResult.Loading)
            }.catch { exception ->
                if (exception is NetworkException) {
                    emit(
                        NetWorkResult.Error(
                            message = exception.message,
                            exception = exception,
                            code = exception.responseCode
                        )
                    )
                }
            }.collect { netWorkResult ->
                Logger2.debug(netWorkResult)
            }
        }
    }

    fun setRequestRecordId(questionId: Long) {
        // Setting value must happen on the main thread, so call this from UI code.
        questionRecordId.value = questionId
    }
}
