/*
 * A floating answer entrance that counts down in whole seconds in one of two modes. setTimeout
 * must come before setMode. setMode cancels any running countdown and starts a new coroutine on
 * the main thread. Timer mode shows the remaining seconds and then switches to normal mode. Normal
 * mode waits out whatever count remains, hides the view, calls the finish listener and clears
 * active. reset and detaching from the window cancel the countdown.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util.ResUtils
import app.view.setMargins
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.obroZo.FloatView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import time.TimeFormatter

class AnswerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatView(context, attributeSet, defStyleAttr) {

    interface OnFinishListener {
        fun onFinish()
    }

    private val boardView: ImageView?
    private val timerView: TextView?
    private val closeView: ImageView?

    private var mode = MODE_NORMAL
    /**
     * Remaining whole seconds, set by setTimeout and lowered once per second by the running job.
     */
    private var countdown = 0

    /**
     * True from any setMode call until a normal-mode countdown completes or reset is called.
     */
    var active = false
        private set
    private var countdownJob: Job? = null
    private var onFinishListener: OnFinishListener? = null

    @ModeAnnotation
    fun setMode(mode: Int) {
        this.mode = mode
        active = true
        // Only one countdown job runs at a time, so the previous one is cancelled before the new
        // mode is laid out.
        countdownJob?.cancel()
        when (mode) {
            MODE_TIMER -> {
                boardView?.setImageResource(R.drawable.task_icon_answer_timer)
                timerView?.isVisible = true
                closeView?.run {
                   // Timer mode places the close button 132 dp from the top, 24 dp lower than
                   // normal mode, which leaves room for the timer text.
                   setMargins(
                        ResUtils.dpToPx(66F).toInt(),
                        ResUtils.dpToPx(132F).toInt(),
                        ResUtils.dpToPx(53F).toInt(),
                        0
                    )
                }
                countdownJob = CoroutineScope(Dispatchers.Main).launch {
                    // The repeat count is read once at launch. With setTimeout(5000), the timer
                    // shows 5, 4, 3, 2, 1 a second apart and leaves countdown at 0.
                    repeat(countdown) {
                        timerView?.run {
                            text = TimeFormatter.formatSeconds(countdown)
                        }
                        delay(1000)
                        countdown--
                    }
                    // With countdown now 0, the normal-mode job repeats zero times, so the view
                    // hides and onFinish fires at once.
                    setMode(MODE_NORMAL)
                }
            }
            MODE_NORMAL -> {
                boardView?.setImageResource(R.drawable.task_icon_answer)
                timerView?.isGone = true
                closeView?.run {
                   setMargins(
                        ResUtils.dpToPx(66F).toInt(),
                        ResUtils.dpToPx(108F).toInt(),
                        ResUtils.dpToPx(53F).toInt(),
                        0
                    )
                }
                countdownJob = CoroutineScope(Dispatchers.Main).launch {
                    // Entered directly with a count of 5, this waits 5 seconds before hiding. With
                    // 0 or less it hides immediately.
                    repeat(countdown) {
                        delay(1000)
                        countdown--
                    }
                    isGone = true
                    onFinishListener?.onFinish()
                    active = false
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scope is not tied to a lifecycle, so the job is cancelled here to stop it from
        // updating a detached view.
        countdownJob?.cancel()
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.onFinishListener = onFinishListener
    }

    fun setTimeout(timeout: Int) {
        // Converts milliseconds to whole seconds with truncation, so 2500 becomes 2.
        countdown = timeout / 1000
    }

    /**
     * Stops the countdown without hiding the view, changing the mode or calling the finish
     * listener.
     */
    fun reset() {
        countdownJob?.cancel()
        active = false
        this.countdown = 0
    }

    @IntDef(MODE_NORMAL, MODE_TIMER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ModeAnnotation

    companion object {

        const val MODE_NORMAL = 0
        const val MODE_TIMER = 1

        private fun onEntranceClick(answerView: AnswerView, v: View) {
            // Taps on the board are ignored while the timer is running.
            if (answerView.mode == MODE_NORMAL) {
                answerView.onEntranceClick?.invoke(v)
            }
        }

        private fun onCloseClick(answerView: AnswerView, v: View) {
            // Close taps are forwarded in both modes.
            answerView.onCloseClick?.invoke(v)
        }

    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_float_answer, this)
        boardView = view.findViewById<ImageView>(R.id.iv_board)?.apply {
            setImageResource(R.drawable.task_icon_answer)
            setOnClickListener { onEntranceClick(this@AnswerView, it) }
        }
        timerView = view.findViewById(R.id.tv_timer)
        closeView = view.findViewById<ImageView>(R.id.iv_close)?.apply {
            setOnClickListener { onCloseClick(this@AnswerView, it) }
        }
    }
}
