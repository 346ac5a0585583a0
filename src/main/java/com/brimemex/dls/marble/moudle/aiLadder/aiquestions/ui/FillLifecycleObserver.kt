/*
 * Ties the fill state to the host lifecycle: a pending wait is resolved by refreshing on resume,
 * and stopping calls advance without proceeding.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * onResume 时若处于等待状态，则清除该状态并刷新；
 * onStop 时调用 advance(false)。
 */
class FillLifecycleObserver(private val FillData: AIFillData) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (FillData.waiting.value) {
            // Cleared first so later resumes do not refresh again unless waiting is set anew.
            FillData.waiting.value = false
            FillData.refreshAndPlay()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        FillData.advance(proceed = false)
    }
}
