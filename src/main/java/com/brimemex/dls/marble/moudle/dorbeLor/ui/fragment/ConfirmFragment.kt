/*
 * Asks the user to confirm a submission and reports the choice to the parent fragment manager
 * under SUBMIT_RESULT_KEY as the boolean "result": true for confirm, false for cancel. Either
 * choice then returns home. A back press is routed to the cancel button, so leaving that way also
 * reports false.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.FragmentSubmitConfirmBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

class ConfirmFragment : BaseTeenFragment<FragmentSubmitConfirmBinding>() {
    companion object {
        const val SUBMIT_RESULT_KEY: String = "submit_result"
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    /**
     * Lazy, so the same instance is added in initViews and removed in onDestroy.
     */
    val backPressCallback by lazy { BackPressCallback(this) }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Registered on the activity's dispatcher with no lifecycle owner, so it stays active
        // until onDestroy removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
        bind.btnCancel.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            parentFragmentManager.setFragmentResult(SUBMIT_RESULT_KEY, Bundle().apply { putBoolean("result", false) })
            openHome()
        })
        bind.btnConfirm.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            parentFragmentManager.setFragmentResult(SUBMIT_RESULT_KEY, Bundle().apply { putBoolean("result", true) })

            openHome()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressCallback.remove()
    }

    // Back press behaves like tapping the cancel button
    class BackPressCallback(private val fragment: ConfirmFragment) :
        OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            fragment.bind.btnCancel.performClick()
        }
    }

}
