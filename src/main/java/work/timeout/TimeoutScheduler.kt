/*
 * Times out running work: schedule arms a delayed runnable per StartStopToken that asks the
 * WorkLauncher to stop that work with the timeout reason, and cancel disarms it. The
 * token-to-runnable map is shared between callers and guarded by lock, while calls into
 * RunnableScheduler happen outside it.
 */
package work.timeout

import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * 90 minutes, i.e. 5,400,000 ms, used when no duration is passed.
 */
private val TIMEOUT_DURATION = TimeUnit.MINUTES.toMillis(90)

/**
 * Stops the work of a token once the timeout has passed, unless the token is cancelled first.
 */
class TimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutDuration: Long = TIMEOUT_DURATION,
) {
    private val lock = Any()
    private val runnables: MutableMap<StartStopToken, Runnable> = LinkedHashMap()

    private fun launchToken(token: StartStopToken) {
        launcher.stopWorkWithReason(token, WorkInfo.STOP_REASON_TIMEOUT)
    }

    fun cancel(token: StartStopToken) {
        var runnable: Runnable?
        synchronized(lock) {
            // An unknown or already cancelled token gives null, making cancel a no-op.
            runnable = runnables.remove(token)
        }
        runnable?.let {
            runnableScheduler.cancel(it)
        }
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            launchToken(token = token)
        }
        synchronized(lock) {
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutDuration, runnable)
    }
}
