/*
 * Floating task widget that counts down a timeout and then hides itself. Setting mode cancels any
 * running countdown and starts a main-thread coroutine that decrements remainingSeconds once a
 * second. Mode 1 also shows the time, and when it ends it switches to mode 0, which then hides the
 * view and calls the finish listener at once. setTimeout must come first, because the count is
 * read when the coroutine starts.
 */
package com.brimemex.dls.marble.common.view.obroZo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.util.DensityUtils
import app.base.lib.core.common.util.time.toTimerText
import app.view.setMargins
import com.bratelor.dls.marble.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnswerView : FloatView {

    companion object

    /**
     * Shared by both modes and never reset on a switch, so tapping the board resumes from the
     * remaining time.
     */
    private var remainingSeconds: Int = 0
    private var timerJob: Job? = null
    private var isActive: Boolean = false
    var boardView: ImageView? = null
    var timerView: TextView? = null
    var closeView:ImageView? = null
    var finishListener:OnFinishListener? = null

    // 0: plain entrance, hidden once the remaining time runs out; 1: visible countdown, then back to 0
    var mode = 0
        set(value) {
            field = value
            isActive = true
            // Every assignment, even of the same value, cancels the previous countdown, so only
            // one coroutine counts at a time.
            timerJob?.cancel()
            when (value) {
                0 -> {
                    boardView?.setImageResource(R.drawable.task_icon_answer)
                    timerView?.visibility = View.GONE
                    closeView?.setMargins(DensityUtils.dpToPx(66f).toInt(), DensityUtils.dpToPx(108f).toInt(), DensityUtils.dpToPx(53f).toInt(), 0)
                    // GlobalScope is not tied to the view, so the job runs until it finishes or is
                    // cancelled here, by close, or on detach.
                    timerJob=GlobalScope.launch(Dispatchers.Main) {
                        repeat(remainingSeconds) {
                            delay(1000)
                            remainingSeconds--
                        }

                        visibility = GONE
                        finishListener?.onFinish()
                        isActive=false
                    }
                }
                1 -> {
                    boardView?.setImageResource(R.drawable.task_icon_answer_timer)
                    timerView?.visibility = View.VISIBLE
                    closeView?.setMargins(DensityUtils.dpToPx(66f).toInt(), DensityUtils.dpToPx(132f).toInt(), DensityUtils.dpToPx(53f).toInt(), 0)

                    timerJob=GlobalScope.launch(Dispatchers.Main) {
                        repeat(remainingSeconds) {
                            timerView?.text = remainingSeconds.toTimerText()
                            delay(1000)
                            remainingSeconds--
                        }

                        // remainingSeconds is 0 by now, so mode 0 runs no iterations and hides the
                        // view right away.
                        mode=0
                    }
                }
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_float_answer, this)
        boardView = view.findViewById(R.id.iv_board)
        boardView?.setImageResource(R.drawable.task_icon_answer)
        // Toggles between 0 and 1, and the remaining time carries over.
        boardView?.setOnClickListener { mode = 1 - mode }
        timerView = view.findViewById(R.id.tv_timer)
        closeView = view.findViewById(R.id.iv_close)
        closeView?.setOnClickListener{
            finishListener?.onFinish()
            timerJob?.cancel()
            visibility = GONE
        }
    }

    interface OnFinishListener {
        fun onFinish()
    }

    // the timeout is given in milliseconds and counted down in seconds
    fun setTimeout(time:Int){
        // Integer division truncates: 5500 gives 5 seconds, and anything below 1000 gives 0, so
        // mode 0 then hides at once.
        remainingSeconds=time/1000
    }

    fun setOnFinishListener(listener:OnFinishListener){
        finishListener=listener
    }

    override fun onDetachedFromWindow() {
        // Stops the countdown so a detached view is not hidden or reported finished later.
        timerJob?.cancel()
        super.onDetachedFromWindow()
    }
}
