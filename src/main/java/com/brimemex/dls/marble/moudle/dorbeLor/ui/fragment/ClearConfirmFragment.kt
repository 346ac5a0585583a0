/*
 * A confirmation screen that reports the user's choice to the parent fragment manager as a boolean
 * "result" under the request key given to newInstance, then calls openHome. Back press is routed
 * to the cancel button, so it reports false the same way.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.ClearRemindBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

class ClearConfirmFragment: BaseTeenFragment<ClearRemindBinding>() {

    /**
     * Lazy so that initViews and onDestroy share one callback instance, because only the instance
     * that was added can be removed.
     */
    private val backCallback: Lazy<BackPressCallback> = lazy { createBackCallback() }

    fun getBackCallback(): BackPressCallback {
        return backCallback.value
    }

    private fun createBackCallback(): BackPressCallback {
        return BackPressCallback(this)
    }

    override fun initViews(view: View?, temp: Bundle?) {
        // Added without a lifecycle owner, so it stays active until it is removed in onDestroy.
        requireActivity().onBackPressedDispatcher.addCallback(getBackCallback())
        // With no key, results are published under the empty key.
        val requestKey = arguments?.getString("requestKey") ?: ""
        // Only this key replaces the prompt text; any other key keeps the layout's text.
        if (requestKey == "NO_PROBLEM") {
            bind.text.text = ResUtils.getString(R.string.teen_ladder_clear_ask)
        }
        bind.cancelButton.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            val bundle = Bundle()
            bundle.putBoolean("result", false)
            // Cancel sends false and confirm sends true; both then open home.
            parentFragmentManager.setFragmentResult(requestKey, bundle)
            openHome()
        })
        bind.confirmButton.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            val bundle = Bundle()
            bundle.putBoolean("result", true)
            parentFragmentManager.setFragmentResult(requestKey, bundle)
            openHome()
        })
    }

    override fun loadData(temp: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        getBackCallback().remove()
    }

    // Back press acts like the cancel button.
    class BackPressCallback(private val owner: ClearConfirmFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            owner.bind.cancelButton.performClick()
        }
    }

    companion object {
        fun newInstance(requestKey: String = ""): ClearConfirmFragment {
            val fragment = ClearConfirmFragment()
            val args = Bundle()
            args.putString("requestKey", requestKey)
            fragment.arguments = args
            return fragment
        }
    }
}
