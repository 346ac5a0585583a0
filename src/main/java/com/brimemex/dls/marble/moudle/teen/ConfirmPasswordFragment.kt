/*
 * Second step of setting a teen-mode password. The re-entered code goes to confirmPassword on the
 * shared TeenModeViewModel, which answers with either confirmResult, closing this step, or
 * mismatchEvent, clearing the boxes.
 */
package com.brimemex.dls.marble.moudle.teen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.FragmentConfirmPasswordBinding
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

class ConfirmPasswordFragment : BaseViewBindFragment<FragmentConfirmPasswordBinding>() {

    /**
     * activityViewModels returns the same instance that SetPasswordFragment wrote password into.
     */
    private val viewModel: TeenModeViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.editor.setInputCompleteListener { _, content ->
            content?.let { viewModel.confirmPassword(it) }
        }

        viewModel.confirmResult.observe(this) {
            (requireActivity() as TeenModeActivity).popSubProcess()
        }

        // Passwords differ: clear the entered digits
        viewModel.mismatchEvent.observe(this) {
            bind.editor.clearBoxes()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
