package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** 暂停/恢复观察者。 */
internal class ReadQuestionLifecycleObserver(
    private val viewModel: ReadQuestionViewModel
) : DefaultLifecycleObserver {

    /**
     * The reading is paused and resumed only while it runs. Otherwise lifecycle changes leave it
     * untouched.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (viewModel.readProcessRunning) {
            viewModel.pauseReadProcess()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (viewModel.readProcessRunning) {
            viewModel.resumeReadProcess()
        }
    }
}
