/*
 * Reads A/B test flags from DfgaPlatform once the platform reports a non-empty "$device_id",
 * checking for it every 200 ms until it appears. The two suspend functions wrap a coroutine
 * launched in this object's scope with suspendCancellableCoroutine. Cancelling the caller
 * therefore cancels the polling job. isLadderOpen is the exception: it reads the current "ladder"
 * value straight away, with no waiting and no refresh.
 */
package com.brimemex.dls.marble.common.abtest

import app.core2.AppHolder
import com.wellevia.dfga.sdk.app.DfgaPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.Logger2
import app.coroutine.AppCoroutineScope

object AllHistoryABTest : AppCoroutineScope {
    /**
     * Fire-and-forget: this returns at once, and the refresh is requested only after a device id
     * is available. If the id never appears, the loop keeps polling indefinitely.
     */
    fun forceRefreshABTestAfterDeviceIdGot() {
        launch {
            while (true){
                // With the safe calls, a missing platform instance or device info gives null,
                // which counts as empty, so polling continues.
                val deviceId: String? = DfgaPlatform.getInstance()?.deviceInfo?.get("\$device_id")
                if (deviceId.isNullOrEmpty()){
                    delay(200L)
                }else{
                    break
                }
            }
            DfgaPlatform.getInstance().forceRefreshABTestConfig(AppHolder.context)
        }
    }

    /**
     * Returns true only when the "user_info" value exactly equals the close value. The open value
     * is passed as the default argument to getABTestConfigV2.
     */
    suspend fun selectUserInfoPlanB(isForceRefresh: Boolean = false): Boolean {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            val job = launch {
                var deviceId: String? = DfgaPlatform.getInstance()?.deviceInfo?.get("\$device_id")
                while (true){
                    if (deviceId.isNullOrEmpty()){
                        delay(200)
                        deviceId = DfgaPlatform.getInstance()?.deviceInfo?.get("\$device_id")
                    }else{
                        break
                    }
                }
                Logger2.debug(
                    deviceId,"==OOdeviceIdBeforeABTESTStart"
                )
                Logger2.debug(
                    System.currentTimeMillis(),"==OOTimeABTESTStart"
                )

                if (isForceRefresh) {
                    DfgaPlatform.getInstance().forceRefreshABTestConfig(AppHolder.context)
                    // Reading waits a fixed 1000 ms after the forced refresh request rather than
                    // waiting for the refresh to report completion.
                    delay(1000L)
                }

                val selectnessed = DfgaPlatform.getInstance().getABTestConfigV2(AppHolder.context, "user_info", ABTestValue.ABTEST_OPEN.value)
                val result = selectnessed.isClose()

                // 恢复协程并返回结果
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            // Links caller cancellation to the launched job, so the device-id loop stops when the
            // caller stops waiting.
            continuation.invokeOnCancellation { job.cancel() }
        }
    }

    suspend fun showABTestLadderOrNot(isForceRefresh: Boolean = false): Boolean {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            val job = launch {
                var deviceId: String? = DfgaPlatform.getInstance()?.deviceInfo?.get("\$device_id")
                while (true){
                    if (deviceId.isNullOrEmpty()){
                        delay(200)
                        deviceId = DfgaPlatform.getInstance()?.deviceInfo?.get("\$device_id")
                    }else{
                        break
                    }
                }
                Logger2.debug(
                    deviceId,"==OOdeviceIdBeforeABTESTStart"
                )
                Logger2.debug(
                    System.currentTimeMillis(),"==OOTimeABTESTStart"
                )
                if (isForceRefresh) {
                    DfgaPlatform.getInstance().forceRefreshABTestConfig(AppHolder.context)
                    delay(1000L)
                }

                // This has the opposite polarity from the "user_info" check. The close value is
                // the default, and only an exact open value yields true.
                val selectnessed = DfgaPlatform.getInstance().getABTestConfigV2(AppHolder.context, "ladder", ABTestValue.ABTEST_CLOSE.value)
                val result = selectnessed.isOpen()
                // 恢复协程并返回结果
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }
    }

    fun isLadderOpen(): Boolean {
        val configValue = DfgaPlatform.getInstance().getABTestConfigV2(AppHolder.context, "ladder", ABTestValue.ABTEST_CLOSE.value)
        val goldOrTwo = configValue.isOpen()
        return goldOrTwo
    }

}
