/*
 * Turns each medal id into a request whose progress is published as loading, error and medal
 * LiveData. An id set through setMedalIdRequest feeds a switchMap that starts a fresh request
 * flow, and the three public values are all mapped from that one result stream, so they change
 * together.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.showLoading
import com.brimemex.dls.marble.moudle.question.entity.ResponseLadderMedal
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class HeavenLadderSectionMedalViewModel : BaseViewModel() {
    private val medalId: MutableLiveData<Long?> = MutableLiveData()
    fun setMedalIdRequest(mid: Long?) {
        // Assigning value directly requires the main thread, and each new id starts a new request
        // once the results are observed.
        medalId.value = mid
    }

    /**
     * 获取勋章详情
     */
    private val responseMedals =
        medalId.switchMap {
            suspendService.launch {
                getMedalDetail(it)
            }.map { NetWorkResult.Success(it) }.onStart<NetWorkResult<NetBaseBean<ResponseLadderMedal>>> {
                // Emitting Loading first lets isLoading turn true before the service answers.
                emit(NetWorkResult.Loading)
            }.catch {
                // A NetworkException becomes an Error result carrying its response code; any other
                // failure becomes an Error result without a code.
                if (it is NetworkException) {
                    val code = it.responseCode
                    val message = it.message
                    emit(NetWorkResult.Error(message = message, cause = it, code = code))
                } else {
                    emit(NetWorkResult.Error(message = it.message, cause = it))
                }
            }.asLiveData()
        }

    val isLoading: LiveData<Boolean> =
        responseMedals.map { it.showLoading }
    val isError: LiveData<Boolean> =
        responseMedals.map { it.isError }
    /**
     * runCatching turns any exception from reading bean.data into null instead of breaking the
     * mapping.
     */
    val medals: LiveData<ResponseLadderMedal?> =
        responseMedals.map { response ->
            response.data?.let { bean ->
                runCatching { bean.data }.getOrNull()
            }
        }
}
