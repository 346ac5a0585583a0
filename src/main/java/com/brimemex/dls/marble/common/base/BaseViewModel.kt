/*
 * Gives view models a coroutine scope that runs on the main thread and is cancelled in onCleared.
 * It also provides Flow operators that report a flow's progress to two LiveData observers:
 * pageStatusLiveData carries the integer page codes below, and requestStatusLiveData carries
 * ResultState objects tagged with a request key. Because these operators set LiveData values
 * directly, the flows must be collected on the main thread, for example in this scope. autoRetry
 * re-collects a failing flow after a delay and swallows the last error.
 */
package com.brimemex.dls.marble.common.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
open class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    companion object {
        /**
         * Page codes for pageStatusLiveData. This class only ever sets ERROR, CONTENT, LOADING and
         * EMPTY.
         */
        const val PAGE_STATE_ERROR = -1

        const val PAGE_STATE_CONTENT = 0

        const val PAGE_STATE_LOADING = 1

        const val PAGE_STATE_EMPTY = 2

        const val PAGE_STATE_NO_MORE = 3

        const val PAGE_STATE_NEXT_PRE_ERROR = 4

        const val PAGE_STATE_LOAD_MORE_FAILED = 5

        const val PAGE_STATE_REFRESH_FAILED = 6

        const val PAGE_STATE_REFRESH_SUCCEED = 7

        /**
         * These request codes are not used here. applyRequestStatus publishes ResultState objects
         * instead.
         */
        const val REQUEST_STATUS_LOADING = 100

        const val REQUEST_STATUS_ERROR = 101

        const val REQUEST_STATUS_SUCCEED = 102
    }

    /**
     * Koin resolves this only the first time it is read.
     */
    val suspendService: SuspendServiceFlow<MarbleApi> by inject()

    /**
     * A SupervisorJob lets one child coroutine fail without cancelling the scope or its sibling
     * coroutines.
     */
    private val job = SupervisorJob()

    val pageStatusLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val requestStatusLiveData: MutableLiveData<ResultState> by lazy { MutableLiveData<ResultState>() }

    /**
     * With Main.immediate, a launch made from the main thread starts at once without being
     * re-dispatched.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate + job

    /**
     * Example: a single NetBaseBean whose data is null gives LOADING, then EMPTY. A throw from
     * upstream or from onStart gives LOADING, then ERROR, and the flow completes. Each item
     * overwrites the state, so the last item decides it.
     */
    fun <T> Flow<T>.applyPageStatus(): Flow<T> = this
        .onStart { pageStatusLiveData.value = PAGE_STATE_LOADING }
        .catch {
            it.printStackTrace()
            pageStatusLiveData.value = PAGE_STATE_ERROR
        }
        .onEach {
            if (it is NetBaseBean<*> && it.data == null) {
                pageStatusLiveData.value = PAGE_STATE_EMPTY
            } else {
                pageStatusLiveData.value = PAGE_STATE_CONTENT
            }
        }

    /**
     * An error ends the flow without emitting anything, so ErrorState is left in place. Each item
     * posts SuccessState again.
     */
    fun <T> Flow<T>.applyRequestStatus(requestKey: Int = 0): Flow<T> = this
        .onStart { requestStatusLiveData.value = ResultState.LoadingState(requestKey) }
        .catch { requestStatusLiveData.value = ResultState.ErrorState(requestKey, it.message ?: "") }
        .onEach { requestStatusLiveData.value = ResultState.SuccessState(requestKey) }

    /** [applyPageStatus] for callers that pass the flow in. */
    @JvmName("applyPageStatusTo")
    fun <T> applyPageStatus(flow: Flow<T>): Flow<T> = flow.applyPageStatus()

    /** [applyRequestStatus] for callers that pass the flow in. */
    @JvmName("applyRequestStatusTo")
    fun <T> applyRequestStatus(flow: Flow<T>, requestKey: Int = 0): Flow<T> = flow.applyRequestStatus(requestKey)

    /**
     * Before every retry it waits 10 seconds. attempt starts at 0, so the default of 5 retries on
     * attempts 0 to 4 and stops at attempt 5, giving six collections. The final catch swallows the
     * last error, so the flow just completes.
     */
    fun <T> Flow<T>.autoRetry(retryTimes: Int = 5): Flow<T> = this
        .catch { throw it }
        .retryWhen { throwable, attempt ->
            delay(10000)
            attempt < retryTimes
        }.catch { }

    /**
     * Cancels every coroutine launched in this scope.
     */
    public override fun onCleared() {
        job.cancel()
    }
}
