/*
 * Builds the redo-confirmation dialog: a white rounded card centred on screen, a two-line warning
 * near its top, and two buttons along its bottom edge. Every child is placed by an ActionWindow
 * constraint class given the card's reference. Confirming calls the fragment's redoPractice and
 * then dismisses, while the other button only dismisses.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.textButton

/**
 * 重练确认弹窗的内容
 */
class ReportDialogContent(
    private val fragment: AILadderNewsPracticeReportFragment,
) : @Composable (
        ComposeKernelDialog,
    ) -> Unit {
    @Composable
    override fun invoke(
        dialog: ComposeKernelDialog,
    ) {
        // This runs on every composition, and if the window is null the call is skipped.
        dialog.requireDialog().window?.hideSystemBars()
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // check is the card that the other three references attach to, and tvTitle is used by
            // the cancel button.
            val (check, tvTips, btn, tvTitle) = createRefs()
            // A solid white ColorPainter at 336 by 128 scaled dp forms the card, and the clip
            // applied after size rounds its corners by 14 scaled dp.
            Image(
                painter = ColorPainter(
                    Color.White,
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(336.dp * screenScale, 128.dp * screenScale)
                    .constrainAs(check, ActionWindowAlignment())
                    .clip(RoundedCornerShape(14.dp * screenScale)),
            )
            // The width is bounded by the card's inset width, so the centred lines wrap inside the
            // card.
            Text(
                text = "重练后生成的思维导图会覆盖现在的导图哦～\n请确认是否要重练",
                modifier = Modifier.constrainAs(tvTips, ActionWindowButtons(check)),
                color = Color(0xDE121212),
                fontSize = 14.intToDpPacked(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.intToDpPacked(),
            )
            textButton(
                modifier = Modifier
                    .size(148.dp * screenScale, 34.dp * screenScale)
                    .constrainAs(btn, ActionWindowLabels(check))
                    .clickWithSound {
                        // redoPractice runs before dismiss, so the fragment acts while the dialog
                        // is still showing.
                        fragment.redoPractice()
                        dialog.dismiss()
                    },
                text = "确认重练",
                fontSize = 14.intToDpPacked(),
                fontWeight = FontWeight.Medium,
                textColor = Color(0xFF34C759),
                gradient = Brush.verticalGradient(
                    colorStops = *arrayOf(
                        0F to Color(0xFFECFFF0),
                        1F to Color(0xFFC0F2CC),
                    )
                )
            )
            // The two 148 dp buttons plus two 14 dp insets take up 324 of the card's 336 dp, which
            // leaves 12 dp between them.
            textButton(
                modifier = Modifier
                    .size(148.dp * screenScale, 34.dp * screenScale)
                    .constrainAs(tvTitle, ActionWindowEnd(check))
                    .clickWithSound { dialog.dismiss() },
                text = "再想想",
                fontSize = 14.intToDpPacked(),
                fontWeight = FontWeight.Medium,
                textColor = Color.White,
                gradient = Brush.verticalGradient(
                    colorStops = *arrayOf(
                        0F to Color(0xFF61EAB8),
                        1F to Color(0xFF38D95F),
                    )
                )
            )
        }
    }
}
