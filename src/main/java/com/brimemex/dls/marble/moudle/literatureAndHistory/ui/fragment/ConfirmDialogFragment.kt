/*
 * Two-button confirmation screen that answers a caller through the activity's fragment manager.
 * newInstance puts the request key into the arguments, and initViews reads it back and wires both
 * buttons through ClickTrackingListener with a click sound. Under that key, each button posts a
 * Bundle whose boolean "result" is false for cancel and true for confirm, then calls openHome.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.WsCancelFavorBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

class ConfirmDialogFragment : BaseTeenFragment<WsCancelFavorBinding>() {
    companion object {
        fun newInstance(requestKey: String = ""): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("requestKey", requestKey)
                }
            }
        }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Falls back to the same default newInstance uses when the arguments are missing.
        val requestKey = arguments?.getString("requestKey") ?: ""
        bind.btnCancel.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click
            ) {
                onCancelClick(requestKey, it)
            }
        )
        bind.btnConfirm.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click
            ) {
                onConfirmClick(requestKey, it)
            }
        )
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    //点击取消
    private fun onCancelClick(requestKey: String, view: View) {
        // Posted to the activity's manager, so listeners registered there, such as
        // BaseFavorFragment's, receive it.
        requireActivity().supportFragmentManager.setFragmentResult(
            requestKey,
            Bundle().apply {
                putBoolean("result", false)
            }
        )
        openHome()
    }

    //点击确认
    private fun onConfirmClick(requestKey: String, view: View) {
        requireActivity().supportFragmentManager.setFragmentResult(
            requestKey,
            Bundle().apply {
                putBoolean("result", true)
            }
        )
        openHome()
    }
}
