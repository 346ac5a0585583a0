/*
 * Shows a message for two seconds, then closes itself. initViews opens the "timeOutMod" analytics
 * module, registers a back callback that ignores back presses, and posts onTimeoutFinished with a
 * 2000 ms delay. That step closes the module and calls openHome.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.WsAutoSubmitExamBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod
import teen.fragment.BaseTeenFragment

class TimeoutDialogFragment : BaseTeenFragment<WsAutoSubmitExamBinding>() {

    private val backCallback by lazy {
        TimeoutBackCallback()
    }

    fun setMessageText(text: String) {
        bind.text.setText(text)
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {

        AnalysisApi.openMod("timeOutMod")

        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        // Posted on a view so the delayed step runs on the main thread. closeMod is called only
        // from here, so the module stays open until this fires.
        bind.text.postDelayed({ onTimeoutFinished() }, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun onTimeoutFinished() {
        AnalysisApi.closeMod("timeOutMod")
        openHome()
    }

    private class TimeoutBackCallback : OnBackPressedCallback(true) {
        // Back presses are swallowed while this screen is shown
        override fun handleOnBackPressed() {
        }

    }
}
