/*
 * Loads the user's check-in statistics and whether they already signed in today, each on demand.
 * Setting a trigger makes switchMap start a new liveData coroutine that collects a service flow,
 * wraps it as NetWorkResult with Loading first, and turns it into plain values for observers.
 * checkInDetails feeds bonusDaysNone and checkInTips, so both stay empty until triggerCheckIn has
 * run and a result has arrived. Loading and failures become an empty CheckInResponse or false, not
 * an error state.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logger.Logger2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 我的页面ViewModel
 */
class MineViewModel : BaseViewModel() {

    val checkInTrigger2 = MutableLiveData<Unit>()
    /**
     * Each new trigger value makes switchMap drop the previous liveData block and start a fresh
     * request.
     */
    val checkInDetails: LiveData<CheckInResponse> = checkInTrigger2.switchMap {
        liveData {
            suspendService.launch { getCheckInStatistics() }
                .map { res -> NetWorkResult.Success(res) as NetWorkResult<NetBaseBean<CheckInResponse>> }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    if (e is NetworkException) {
                        // Only NetworkException is turned into an Error item; other exceptions end
                        // the flow without emitting anything.
                        emit(
                            NetWorkResult.Error(
                                exception = e,
                                message = e.message,
                                code = e.responseCode
                            )
                        )
                    }
                }
                .collect { res ->
                    Logger2.debug(res, "CHECK_IN==")
                    // Loading and Error both emit an empty CheckInResponse, so observers get a
                    // default object and never null.
                    when (res) {
                        is NetWorkResult.Loading -> {
                            emit(CheckInResponse())
                        }

                        is NetWorkResult.Error -> {
                            emit(CheckInResponse())
                        }

                        is NetWorkResult.Success -> {
                            val data = res.data
                            // An empty CheckInResponse is emitted when the body is not ok or
                            // reading data.data throws or gives null.
                            if (data.isOk()) {
                                val response = runCatching {
                                    data.data
                                }.getOrNull()
                                if (response != null) {
                                    emit(response)
                                } else {
                                    emit(CheckInResponse())
                                }
                            } else {
                                emit(CheckInResponse())
                            }
                        }
                    }
                }
        }
    }
    private val checkInSuccessTrigger = MutableLiveData<Unit>()
    val isCheckInSuccessBefore = checkInSuccessTrigger.switchMap {
        // The 5000 ms timeout keeps the block running for 5 seconds after the last observer goes
        // inactive before it is cancelled.
        liveData(EmptyCoroutineContext, 5000) {
            suspendService.launch { isSignInToday() }
                .map { res -> NetWorkResult.Success(res) as NetWorkResult<NetBaseBean<Boolean>> }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    if (e is NetworkException) {
                        emit(
                            NetWorkResult.Error(
                                exception = e,
                                message = e.message,
                                code = e.responseCode
                            )
                        )
                    } else {
                        // Non-network failures skip the flow and emit false straight to the
                        // LiveData through the outer liveData scope.
                        this@liveData.emit(false)
                    }
                }
                .collect {
                    // Loading is ignored here, so observers keep the previous value until a result
                    // or error arrives.
                    when (it) {
                        is NetWorkResult.Success -> {
                            val result = kotlin.runCatching {
                                it.data.data
                            }.getOrNull()

                            // result can be null when data.data is null or throws, so observers
                            // may see null as well as true and false.
                            emit(result)
                        }
                        is NetWorkResult.Error -> emit(false)
                        else -> {}
                    }
                }
        }
    }


    /**
     * True only when the loaded details report bonusDays equal to -1.
     */
    val bonusDaysNone = checkInDetails.map {
        it.bonusDays == -1
    }

    /**
     * Reads the latest value synchronously and gives "" before any details have been emitted.
     */
    val checkInTips: String
        get() = checkInDetails.value?.tips ?: ""

    fun triggerCheckIn() {
        checkInTrigger2.value = Unit
    }

    fun triggerCheckInSuccess(){
        checkInSuccessTrigger.value = Unit
    }
}
