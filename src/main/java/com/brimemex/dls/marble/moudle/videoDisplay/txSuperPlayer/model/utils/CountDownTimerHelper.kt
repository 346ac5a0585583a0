package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils

import android.os.CountDownTimer

/**
 * A restartable countdown configured step by step: set the length and tick interval and the two
 * callbacks, then [start]. Each [start] cancels the running countdown and begins a new one with
 * the current settings; [cancel] stops it without calling the finish callback.
 */
class CountDownTimerHelper private constructor() {
    private var millisInFuture = 0L
    private var countDownInterval = 1000L
    private var tickDelegate: ((Long) -> Unit)? = null
    private var finishDelegate: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun setMillisInFuture(millis: Long): CountDownTimerHelper = apply { millisInFuture = millis }

    fun setCountDownInterval(interval: Long): CountDownTimerHelper = apply { countDownInterval = interval }

    fun setTickDelegate(delegate: (Long) -> Unit): CountDownTimerHelper = apply { tickDelegate = delegate }

    fun setFinishDelegate(delegate: () -> Unit): CountDownTimerHelper = apply { finishDelegate = delegate }

    fun start() {
        cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                tickDelegate?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                timer = null
                finishDelegate?.invoke()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    companion object {
        @JvmStatic
        fun getCountDownTimer(): CountDownTimerHelper = CountDownTimerHelper()
    }
}
