/*
 * Shows a full-screen dialog with confirm, cancel and close buttons. Confirm only calls
 * onNextClick and leaves the dialog open. Cancel and close both dismiss and log a "schoolTest"
 * click: "skip" for cancel, and a close with isStarted "0" and answered "0" for close. Every
 * dismissal runs onDismiss and then reports endModShow.
 */
package app.school.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding.DialogPsychologyTestBeginBinding
import app.util.ResUtils
import app.util.DisplayUtils.dpToPx

import com.folioreader.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity

class TestCompletionDialog(
    context: Context,
    onNextClick: () -> Unit,
    onDismiss: () -> Unit
) : Dialog(context, R.style.Theme_DLS_DialogWithoutBg) {

    val binding = DialogPsychologyTestBeginBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ResUtils.getScreenShortSide(), ResUtils.getScreenLongSide()
            )
        )
        binding.layoutContent.minHeight = dpToPx(392f)
        binding.layoutContent.maxHeight = dpToPx(437f)

        binding.tvConfirm.setOnClickListener {
            // The dialog stays up unless the onNextClick callback dismisses it.
            onNextClick()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            AnalysisApi.clickModItem(context as BaseActivity, "schoolTest", "skip")
        }

        binding.imgClose.setOnClickListener {
            AnalysisApi.clickClose(context as BaseActivity, "schoolTest", "close", "isStarted", "0", "answered", "0")//点击关闭
            dismiss()
        }

        setOnDismissListener {
            // onDismiss runs before the endModShow report. The context must be a BaseActivity for
            // the cast to succeed.
            onDismiss()
            AnalysisApi.endModShow(context as BaseActivity, "schoolTest")
        }

    }

}
