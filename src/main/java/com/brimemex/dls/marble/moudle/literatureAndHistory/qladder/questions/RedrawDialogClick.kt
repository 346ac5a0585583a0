/*
 * Shows a confirmation dialog for redrawing a question result. It is built as a ConstraintLayout
 * inside a ComposeKernelDialog and shown through the activity's fragment manager. Invoking the
 * instance records an analytics item and then shows the dialog. Confirming hands the result and
 * the dialog to onConfirmClick, while cancelling only dismisses the dialog.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.allowScreenCapture
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.AppText
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickableNoIndicationWIthSound
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.compose.support.ww
import app.question2.QuestionResult

/**
 * The result is read only by the confirm handler, and the activity is used only for its
 * supportFragmentManager. An instance can be passed wherever a no-argument click callback is
 * expected.
 */
internal class RedrawDialogClick(
    private val result: QuestionResult,
    private val activity: QLadderFillColorResultActivity
) : () -> Unit {

    /**
     * 弹出“重画”确认弹窗。
     */
    fun showRedrawDialog() {
        // The item tagged "redraw" is logged on every call before the dialog is created, so it is
        // recorded even if showing the dialog later fails.
        AnalysisApi.trackItem("", "redraw")
        // The content lambda receives the dialog itself, which the two buttons use to close it.
        // The window call inside is skipped when the dialog has no window yet.
        val kernel = ComposeKernelDialog { dialog ->
            dialog.requireDialog().window?.allowScreenCapture()

            // fillMaxSize makes the parent span the dialog, so everything stacks up from the
            // dialog's bottom edge. Cancel's bottom is 14 ww up and its top 48 ww up. The panel's
            // bottom is then 48 + 10 = 58 ww up and its top 58 + 108 = 166 ww up.
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
            ) {
                // The text and confirm button are linked only to img, so moving or resizing img
                // moves them with it; img itself sits just above the cancel button.
                val (img, text, confirmButton, cancelButton) = createRefs()

                // A plain white painter serves as the panel background: 336 by 108 ww, centred
                // horizontally, 10 ww above the cancel button.
                Image(
                    painter = ColorPainter(Color.White),
                    contentDescription = null,
                    Modifier
                        .size(336.ww, 108.ww)
                        .constrainAs(img) {
                            // The panel has a fixed size and is anchored to the cancel button's
                            // top, so its position depends on the cancel button's constraints.
                            bottom.linkTo(cancelButton.top, margin = 10.ww)
                            // Absolute left and right ignore layout direction, keeping the panel
                            // centred in both left-to-right and right-to-left layouts.
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(parent.absoluteRight)
                        }
                        .clip(RoundedCornerShape(14.ww))
                )
                // With both absolute edges linked to the panel, the text is centred horizontally
                // within the 336 ww panel. Its top is 33 ww below the panel's top.
                Text(
                    text = "确定要重画吗？",
                    modifier = Modifier.constrainAs(text) {
                        absoluteLeft.linkTo(img.absoluteLeft)
                        top.linkTo(img.top, margin = 33.ww)
                        absoluteRight.linkTo(img.absoluteRight)
                    },
                    color = Color(0xDE121212),
                    fontSize = 14.sp(),
                    fontWeight = FontWeight.Medium,
                )

                // The button's bottom sits 14 ww above the panel's bottom and its height is 34 ww,
                // so its top is 108 − 48 = 60 ww below the panel's top. At 148 ww wide inside 336
                // ww, it leaves (336 − 148) / 2 = 94 ww on each side.
                AppText(
                    modifier = Modifier
                        .size(148.ww, 34.ww)
                        .constrainAs(confirmButton) {
                            absoluteLeft.linkTo(img.absoluteLeft)
                            bottom.linkTo(img.bottom, margin = 14.ww)
                            absoluteRight.linkTo(img.absoluteRight)
                        }
                        .clickableNoIndicationWIthSound {
                            // Confirming opens the redraw link (the result's first button) and
                            // closes the dialog.
                            onConfirmClick(result, dialog)
                        },
                    brush = Brush.verticalGradient(
                        0f to Color(0xFFECFFF0),
                        1f to Color(0xFFC0F2CC)
                    ),
                    text = "确定",
                    color = Color(0xFF34C759),
                    fontSize = 14.sp(),
                    fontWeight = FontWeight.SemiBold,
                )

                // This button takes its horizontal position from the panel but its vertical
                // position from the parent. That gives it the same 94 ww side insets as the
                // confirm button.
                AppText(
                    modifier = Modifier
                        .size(148.ww, 34.ww)
                        .constrainAs(cancelButton) {
                            absoluteLeft.linkTo(img.absoluteLeft)
                            // Cancel sits 14 ww above the parent bottom, below the panel and
                            // outside the white area.
                            bottom.linkTo(parent.bottom, margin = 14.ww)
                            absoluteRight.linkTo(img.absoluteRight)
                        }
                        .clickableNoIndicationWIthSound {
                            // Cancelling only closes the dialog; it does not touch the result or
                            // log anything here.
                            dialog.dismiss()
                        },
                    brush = Brush.verticalGradient(
                        0f to Color(0xFF8FE6A4),
                        1f to Color(0xFF34C759)
                    ),
                    text = "取消",
                    color = Color.White,
                    fontSize = 14.sp(),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // A new dialog is built on every call and shown with a null tag, so no tag is recorded for
        // looking the fragment up later.
        kernel.show(activity.supportFragmentManager, null)
    }

    /**
     * Delegating to showRedrawDialog lets callers use the instance directly as a function.
     */
    override fun invoke() {
        showRedrawDialog()
    }
}
