/*
 * Draws a delete-confirmation dialog body in Compose: a white rounded card with a centered prompt,
 * plus cancel and confirm buttons pinned to its bottom corners. The class holds the fragment and
 * the tree node so that the confirm click can hand the node to fragment.onDeleteClick before
 * dismissing, while cancel only dismisses. Every size is a base dp value multiplied by
 * scaleFactor() and text uses scaledSp, so the layout keeps its proportions across screens.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.extensions.allowScreenCapture
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.guardedClickable
import com.brimemex.dls.marble.compose.support.scaleFactor
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.textButton
import app.certificate.TreeNodeItem

/**
 * Each instance is bound to one node and confirms deletion of exactly the node it was given.
 */
class ShowActionWindowDialogContent(
    private val fragment: AILadderNewsPracticeReportFragment,
    private val node: TreeNodeItem
) {

    /**
     * An extension on ComposeKernelDialog, so that dismiss() and requireDialog() resolve against
     * the hosting dialog; it must be called from within a composition.
     */
    @Composable
    fun ComposeKernelDialog.renderDialogContent() {
        // This runs on every recomposition; the safe call skips allowScreenCapture when the dialog
        // has no window.
        requireDialog().window?.allowScreenCapture()
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // All three children are constrained against the card, so moving or resizing the card
            // moves everything with it.
            val (background, title, confirm, cancel) = createRefs()

            // White rounded card behind the dialog content
            Image(
                painter = ColorPainter(Color.White),
                contentDescription = null,
                modifier = Modifier
                    .size((336 * scaleFactor()).dp, (108 * scaleFactor()).dp)
                    .constrainAs(background) {
                        // Centering the card in the full-size parent centers the whole dialog; at
                        // scale factor 1 the card is 336 by 108 dp.
                        centerTo(parent)
                    }
                    .clip(RoundedCornerShape((14 * scaleFactor()).dp))
            )

            Text(
                text = "确定删除此内容？",
                modifier = Modifier.constrainAs(title) {
                    // The title sits flush with the card's top edge with no margin.
                    top.linkTo(background.top)
                    centerHorizontallyTo(background)
                },
                color = Color(0xDE121212),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(20)
            )

            // Each button is 148 dp wide, so two of them inside the 336 dp card leave 40 dp
            // between them; because all widths scale together, that ratio holds at any scale
            // factor.
            textButton(
                modifier = Modifier
                    .size((148 * scaleFactor()).dp, (34 * scaleFactor()).dp)
                    .constrainAs(cancel) {
                        // This pins the button to the card's bottom-start corner, flush with both
                        // edges.
                        bottom.linkTo(background.bottom)
                        start.linkTo(background.start)
                    }
                    .guardedClickable(onClick = {
                        dismiss()
                    }),
                brush = Brush.horizontalGradient(
                    0.0f to Color(0xFFECFFF0),
                    1.0f to Color(0xFFC0F2CC)
                ),
                text = "取消",
                color = Color(0xFF34C759),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold
            )

            // The click order matters: onDeleteClick receives the node while the dialog is still
            // open, and dismiss runs only after it returns.
            textButton(
                modifier = Modifier
                    .size((148 * scaleFactor()).dp, (34 * scaleFactor()).dp)
                    .constrainAs(confirm) {
                        // This pins the button to the card's bottom-end corner, mirroring the
                        // cancel button.
                        bottom.linkTo(background.bottom)
                        end.linkTo(background.end)
                    }
                    .guardedClickable(onClick = {
                        fragment.onDeleteClick(node)
                        dismiss()
                    }),
                brush = Brush.horizontalGradient(
                    0.0f to Color(0xFF61EAB8),
                    1.0f to Color(0xFF38D95F)
                ),
                text = "确定",
                color = Color.White,
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold
            )

        }

    }

}
