/*
 * Unlocks teen mode from a boxed password editor. Once every box is filled, the text goes to
 * closeCheck on the TeenModeViewModel shared with the host activity. A closeResult emission pops
 * this step off TeenModeActivity, and a mismatchEvent empties the boxes for another try. A link
 * opens the password recovery screen.
 */
package com.brimemex.dls.marble.moudle.teen

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.FragmentCloseTeenModeBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem

class CloseTeenModeFragment : BaseViewBindFragment<FragmentCloseTeenModeBinding>() {

    private val viewModel: TeenModeViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.txtGetBackPassword.text = Html.fromHtml(ResUtils.getString(R.string.get_back_password))
        bind.txtGetBackPassword.setOnClickListener {
            AnalysisApi.trackItem("", "forgotPassword")
            FindBackPasswordActivity.start(requireActivity())
        }
        bind.editor.setInputCompleteListener { _, content ->
            content?.let { viewModel.closeCheck(it) }
        }

        // The host must be TeenModeActivity; the cast throws for any other host activity.
        viewModel.closeResult.observe(this) {
            (requireActivity() as TeenModeActivity).popSubProcess()
        }

        // Wrong password: clear the entered digits
        viewModel.mismatchEvent.observe(this) {
            bind.editor.clearBoxes()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the recovery screen logs the view again.
        AnalysisApi.showHolderItem(this, "teenModeUnlock")
    }
}
