/*
 * Renders a white rounded card that shows a centred message above a confirm button and a cancel
 * button, for a dialog whose visibility lives in the caller's MutableState. Each button hides the
 * dialog by writing false to that state, and only the confirm button then calls onConfirm. The
 * class keeps no state of its own beyond its constructor values, and Content must be called from a
 * composition.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.HorizontalSpace
import com.brimemex.dls.marble.compose.VerticalSpace
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.textButton
import screen.ScreenDensity.density

class AICustomDialogContent(
    private val text: String,
    private val visible: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) {

    @Composable
    fun Content() {
        // The background comes before any padding, so the white fill and its corners of 14
        // density-scaled dp cover the whole card.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape((14 * density).dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width cap is applied before the padding, so the 310 limit includes the 14 on
            // each side. Long messages wrap inside that width instead of widening the card. There
            // is no bottom padding because the spacer below adds the gap.
            Text(
                text = text,
                modifier = Modifier
                    .widthIn(max = (310 * density).dp)
                    .padding(start = (14 * density).dp, top = (18 * density).dp, end = (14 * density).dp),
                color = Color(0xFF121212).copy(alpha = 0.87f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            VerticalSpace(18)
            // The row holds two 148-wide buttons with 14 padding on each side. That is 324 before
            // the spacer, which is more than the text's 310 cap, so the button row sets the card's
            // width.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = (14 * density).dp)
            ) {
                textButton(
                    text = "确定",
                    color = Color(0xFF34C759),
                    brush = Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .width((148 * density).dp)
                        .height((34 * density).dp)
                        .clickWithSound {
                            // Goes through the helper below, which closes the dialog before
                            // running the confirm action.
                            confirmAndDismiss(visible, onConfirm)
                        }
                )
                HorizontalSpace(12)
                textButton(
                    text = "取消",
                    color = Color.White,
                    brush = Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .width((148 * density).dp)
                        .height((34 * density).dp)
                        .clickWithSound {
                            dismissDialog(visible)
                        }
                )
            }
            VerticalSpace(18)
        }
    }

    // 确定
    private fun confirmAndDismiss(visible: MutableState<Boolean>, onConfirm: () -> Unit) {
        // The state is written before the callback runs. If onConfirm reopens the dialog by
        // setting the state back to true, its write comes last and the dialog stays shown.
        visible.value = false
        onConfirm()
    }

    // 取消
    private fun dismissDialog(visible: MutableState<Boolean>) {
        // Only hides the dialog. onConfirm is never called on this path.
        visible.value = false
    }
}
