package com.brimemex.dls.marble.moudle.chronology.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.common.isFolded
import kotlinx.coroutines.delay

/**
 * Trial countdown logic.
 * Waits until a remaining trial time is set, then ticks every 1000ms or 250ms depending on the fold
 * state; the displayed time is always based on elapsed real time.
 */
suspend fun TrialBarCountdown(
    remainTrialTimeMillsState: MutableLongState,
    foldDelegate: MutableState<Boolean>,
    activity: ChronologyActivity
) {
    // Polls every 100 ms until a positive remaining time is set.
    while (remainTrialTimeMillsState.longValue <= 0) {
        delay(100)
    }

    // The end time is fixed once against elapsed real time, so late ticks never drift. For
    // example, 60000 ms left at 1000 ms elapsed ends at 61000.
    val endTimeRealTimeMillis = SystemClock.elapsedRealtime() + remainTrialTimeMillsState.longValue
    while (remainTrialTimeMillsState.longValue > 0) {
        if (foldDelegate.isFolded) delay(1000) else delay(250)
        // rt can go negative on the last tick, which ends the loop.
        val rt = endTimeRealTimeMillis - SystemClock.elapsedRealtime()
        remainTrialTimeMillsState.longValue = rt
    }
    /**
     * 倒计时结束后检查一次试玩状态
     */
    activity.viewModel.refreshPurchasedStatus()
}
