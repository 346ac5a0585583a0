package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** 暂停/恢复观察者。 */
internal class ReadQuestionLifecycleObserver(
    private val viewModel: ReadQuestionViewModel
) : DefaultLifecycleObserver {

    /**
     * The timer is paused and resumed only while it is enabled. Otherwise lifecycle changes leave
     * it untouched.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (viewModel.isTimerEnabled()) {
            viewModel.pauseTimer()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (viewModel.isTimerEnabled()) {
            viewModel.resumeTimer()
        }
    }
}
