/*
 * First step of setting a teen-mode password. The completed code is kept in the shared
 * TeenModeViewModel's password field, and then TeenModeActivity shows the confirmation step.
 */
package com.brimemex.dls.marble.moudle.teen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SetPasswordBinding
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

class SetPasswordFragment : BaseViewBindFragment<SetPasswordBinding>() {

    private val viewModel: TeenModeViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.editor.setInputCompleteListener { _, content ->
            content?.let {
                // If the editor reports null content, password stays unchanged and the screen
                // stays on this step.
                viewModel.password = it
                (requireActivity() as TeenModeActivity).showConfirmPasswordFragment()
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
