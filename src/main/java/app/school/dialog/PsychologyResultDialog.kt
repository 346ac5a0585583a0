/*
 * Shows a psychology test result, with the bean's itemName as the title and its psychologyTestDesc
 * as the body, in a full-screen dialog. Its three buttons only forward to the caller's callbacks.
 * The close button calls onRequestDismiss instead of dismissing, so the caller decides when the
 * dialog goes. Any dismissal then reports endModShow for "schoolTest".
 */
package app.school.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding.DialogPsychologyTestEndBinding
import app.util.ResUtils
import app.util.DisplayUtils.dpToPx

import com.folioreader.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean

class PsychologyResultDialog(
    context: Context,
    bean: NodesBean,
    onNextClick: (bean: NodesBean) -> Unit,
    onReTestClick: () -> Unit,
    onRequestDismiss: () -> Unit
) : Dialog(context, R.style.Theme_DLS_DialogWithoutBg) {

    val binding: DialogPsychologyTestEndBinding = DialogPsychologyTestEndBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(
            binding.root, ViewGroup.LayoutParams(
                ResUtils.getScreenShortSide(), ResUtils.getScreenLongSide()
            )
        )

        // Both bounds are given in dp and converted to pixels, so the content keeps the same
        // physical height range across screen densities.
        binding.layoutContent.minHeight = dpToPx(392f)
        binding.layoutContent.maxHeight = dpToPx(437f)

        binding.tvName.text = bean.itemName
        binding.tvContent.text = bean.psychologyTestDesc

        binding.imgClose.setOnClickListener {
            onRequestDismiss()
        }

        binding.tvConfirm.setOnClickListener {
            onNextClick(bean)
        }

        binding.tvReTest.setOnClickListener {
            onReTestClick()
        }

        setOnDismissListener {
            // The context must be a BaseActivity, or this cast throws ClassCastException when the
            // dialog is dismissed.
            AnalysisApi.endModShow(context as BaseActivity, "schoolTest")
        }
    }

}
