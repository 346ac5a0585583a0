/*
 * Asks whether to skip or continue, then posts the answer as a boolean "result" under the "exit"
 * request key of the activity's fragment manager and calls openHome. btnCancel is wired to the
 * skip path (true) and btnConfirm to the continue path (false). Each goes through a debounced
 * tracking listener with a click sound, and each click is reported under "skipMpdule". A back
 * callback is registered on the activity's dispatcher in initViews and removed in onDestroy; it
 * turns the back key into a btnCancel click, that is, a skip.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.FragmentWsExitVideoTestBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import teen.fragment.BaseTeenFragment

class SkipConfirmFragment : BaseTeenFragment<FragmentWsExitVideoTestBinding>() {
    private val backCallback by lazy {
        SkipBackCallback(this)
    }

    /**
     * Writes through the view binding, so it needs the views to exist.
     */
    fun setMessageText(text: String) {
        bind.txt.setText(text)
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        bind.btnCancel.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click,
            this::onSkipClick
        ))

        bind.btnConfirm.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click,
            this::onContinueClick
        ))
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Logs each resume under the same "skipMpdule" name the clicks use.
        AnalysisApi.trackLifecycle(this, "skipMpdule")
    }

    //点击跳过
    private fun onSkipClick(view: View) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "exit",
            Bundle().apply {
                putBoolean("result", true)
            }
        )
        openHome()
        AnalysisApi.trackItem("skipMpdule", "skip")
    }

    //点击继续
    private fun onContinueClick(view: View) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "exit",
            Bundle().apply {
                putBoolean("result", false)
            }
        )
        openHome()
        AnalysisApi.trackItem("skipMpdule", "continue")
    }

    /**
     * Holds the fragment to reach its binding, and is enabled from creation.
     */
    private class SkipBackCallback(private val fragment: SkipConfirmFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.bind.btnCancel.performClick()
        }

    }
}
