/*
 * Shows a message with two buttons and intercepts back presses while it is attached. The three
 * setters write straight to the view when it exists; otherwise they hold the text until initViews
 * applies it. setConfirmText labels btnCancel and setCancelText labels btnConfirm. btnCancel runs
 * onConfirmClick, which calls openHome, and btnConfirm runs onCancelClick, which finishes the
 * activity.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.FragmentExitConfirmBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

@StabilityInferred(parameters = 0)
class LadderTipFragment : BaseTeenFragment<FragmentExitConfirmBinding>() {

    private val binding: FragmentExitConfirmBinding?
        get() = bind

    // Texts set before the view exists; applied in initViews.
    private var pendingMessage: String? = null
    private var pendingConfirmText: String? = null
    private var pendingCancelText: String? = null

    /**
     * Enabled from construction, so once added it handles every back press until it is removed; a
     * back press clicks btnCancel and so follows the openHome path.
     */
    private class BackPressCallback(private val fragment: LadderTipFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.binding!!.btnCancel.performClick()
        }
    }

    private val backPressCallback by lazy { createBackPressCallback() }

    private fun createBackPressCallback(): BackPressCallback = BackPressCallback(this)

    fun setConfirmText(text: String) {
        val binding = binding
        if (binding != null) {
            binding.btnCancel.text = text
        } else {
            pendingConfirmText = text
        }
    }

    fun setCancelText(text: String) {
        val binding = binding
        if (binding != null) {
            binding.btnConfirm.text = text
        } else {
            pendingCancelText = text
        }
    }

    fun setMessage(text: String) {
        val binding = binding
        if (binding != null) {
            binding.txt.text = text
        } else {
            pendingMessage = text
        }
    }

    override fun initViews(view: View?, arguments: Bundle?) {
        // Added to the activity's dispatcher without a lifecycle owner, so only the remove call in
        // onDestroy detaches it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
        val binding = binding!!
        pendingMessage?.let { binding.txt.text = it }
        pendingConfirmText?.let { binding.btnCancel.text = it }
        pendingCancelText?.let { binding.btnConfirm.text = it }
        binding.btnCancel.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                { view -> onConfirmClick(view) }
            )
        )
        binding.btnConfirm.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                { view -> onCancelClick(view) }
            )
        )
    }

    override fun loadData(arguments: Bundle?) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the activity would keep routing back presses to this destroyed fragment.
        backPressCallback.remove()
    }

    fun onConfirmClick(view: View) {
        openHome()
    }

    fun onCancelClick(view: View) {
        requireActivity().finish()
    }

}
