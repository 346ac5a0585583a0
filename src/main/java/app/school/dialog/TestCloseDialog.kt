/*
 * Shows a full-screen dialog whose close button logs a "schoolTest" close click, with isStarted
 * "2" and the answered count given at construction, and then dismisses. Any dismissal is reported
 * to the caller through onRequestDismiss.
 */
package app.school.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding.DialogPsychologyTestAnimBinding
import app.util.ResUtils
import app.util.DisplayUtils.dpToPx

import com.folioreader.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity

class TestCloseDialog(
    context: Context,
    answeredCount: Int,
    onRequestDismiss: () -> Unit
) : Dialog(context, R.style.Theme_DLS_DialogWithoutBg) {

    val binding: DialogPsychologyTestAnimBinding = DialogPsychologyTestAnimBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ResUtils.getScreenShortSide(), ResUtils.getScreenLongSide()
            )
        )

        binding.contentLayout.minHeight = dpToPx(392f)
        binding.contentLayout.maxHeight = dpToPx(437f)

        binding.closeImage.setOnClickListener {
            // answeredCount is captured once in the constructor, so the logged count stays fixed
            // while the dialog is shown. The context must be a BaseActivity or the cast throws.
            AnalysisApi.clickModItem(context as BaseActivity, "schoolTest", "close", "isStarted", "2", "answered", answeredCount.toString())//点击关闭
            dismiss()
        }
        // This listener also fires for dismissals that do not come from the close button, so the
        // caller's callback runs once per dismissal whatever its cause.
        setOnDismissListener {
            onRequestDismiss()
        }
    }
}
