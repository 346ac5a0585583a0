/*
 * Shows a dialog built from a given layout and runs an optional per-second countdown, after which
 * a finish callback fires and the dialog closes. The Builder gathers the layout, countdown and
 * callbacks and hands them to the private constructor. onCreate sets the content, calls onShow,
 * then either relies on cancel for finishing (no countdown) or launches the countdown job in the
 * app coroutine scope. dismiss cancels that job.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.checkin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.brimemex.dls.marble.R
import app.coroutine.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logger.Logger2

class CheckInDialog private constructor(context: Context, @LayoutRes private val layoutId: Int, private var countdown: Int = 0, private val onShow: ((CheckInDialog) -> Unit)? = null, private val onFinish: ((CheckInDialog) -> Unit)? = null) : Dialog(context, R.style.Dialog), AppCoroutineScope {

    /**
     * Holds the running countdown. It stays null when countdown is zero or below, and is cleared
     * on dismiss.
     */
    private var job: Job? = null

    override fun dismiss() {
        super.dismiss()
        // Cancelling ends the flow, so its onCompletion block still runs, calling onFinish and
        // dismiss again, which now finds job null.
        job?.takeIf { it.isActive }?.cancel()
        job = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        onShow?.invoke(this)
        setCanceledOnTouchOutside(true)
        setOnCancelListener {
            // With a countdown, cancelling goes through dismiss, and the job's completion reports
            // the finish instead.
            if (countdown <= 0) onFinish?.invoke(this)
        }
        if (countdown > 0) {
            job = launch {
                // Emits the remaining seconds down to zero, one per second
                flow {
                    // Countdown 3 emits 3, 2, 1, 0, taking four one-second delays before
                    // completing.
                    var lastTime = countdown
                    while (lastTime >= 0) {
                        emit(lastTime)
                        delay(1000)
                        lastTime -= 1
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onCompletion {
                        onFinish?.invoke(this@CheckInDialog)
                        dismiss()
                    }
                    .onEach {
                        Logger2.debug(it, "COUNTDOWN==")
                    }
                    .catch { e ->
                        Logger2.error(e)
                    }
                    .flowOn(Dispatchers.Main)
                    .collect()
            }
        }
    }

    class Builder(val context: Context, @LayoutRes val layoutId: Int, private var countdown: Int = 0, private var onShow: ((CheckInDialog) -> Unit)? = null, private var onFinish: ((CheckInDialog) -> Unit)? = null) {

        fun setOnFinish(onFinish: ((CheckInDialog) -> Unit)?) = apply { this.onFinish = onFinish }

        fun setCountdown(countdown: Int) = apply { this.countdown = countdown }

        fun setOnShow(onShow: ((CheckInDialog) -> Unit)?) = apply { this.onShow = onShow }

        /**
         * Values set after build() do not reach an already built dialog.
         */
        fun build(): CheckInDialog {
            return CheckInDialog(context, layoutId, countdown, onShow, onFinish)
        }
    }
}
