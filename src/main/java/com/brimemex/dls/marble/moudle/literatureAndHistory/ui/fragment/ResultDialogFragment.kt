package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.WsTryAgainBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

/**
 * Asks whether a failed submission is tried again. The answer goes to the activity's fragment
 * manager under requestKey as the boolean "result" (confirm true, cancel false), then the dialog
 * closes.
 */
class ResultDialogFragment : BaseTeenFragment<WsTryAgainBinding>() {
    companion object {
        fun newInstance(requestKey: String = ""): ResultDialogFragment {
            return ResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("requestKey", requestKey)
                }
            }
        }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        val requestKey = arguments?.getString("requestKey") ?: ""
        bind.btnCancel.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                sendResult(requestKey, false)
            }
        )
        bind.btnConfirm.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                sendResult(requestKey, true)
            }
        )
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun sendResult(requestKey: String, tryAgain: Boolean) {
        requireActivity().supportFragmentManager.setFragmentResult(
            requestKey,
            Bundle().apply {
                putBoolean("result", tryAgain)
            }
        )
        openHome()
    }
}
