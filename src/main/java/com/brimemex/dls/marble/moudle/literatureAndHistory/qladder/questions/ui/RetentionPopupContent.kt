/*
 * Draws the body of the retention popup inside the card's column. It shows a centered two-line
 * prompt asking whether to skip reading aloud, then a centered row of two gradient buttons. The
 * left button runs SkipClickAction and the right runs ContinueClickAction. Each action object is
 * remembered against its keys, so recompositions reuse the same click handler. Every size is a
 * design unit times screenScale and every font size goes through scaledSp, so the popup scales
 * with the screen.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.brimemex.dls.marble.compose.support.BrushText
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import androidx.compose.ui.unit.Dp

/**
 * Holds the dialog, view model and skip flag so the click actions can be built from inside the
 * composable.
 */
internal class RetentionPopupContent(
    private val dialog: ComposeKernelDialog,
    private val questionViewModel: ReadQuestionViewModel,
    private val skipDelegate: MutableState<Boolean>,
) {
    /**
     * Declared on ColumnScope so that align(Alignment.CenterHorizontally) is available to its
     * children.
     */
    @Composable
    fun ColumnScope.Content() {
        // Centered both as a block in the column and line by line within itself. At screenScale
        // 1.0 the gap above it is 18 dp.
        Text(
            text = "大声朗读有助于帮助记忆哦～\n确认要跳过吗？",
            modifier = Modifier.padding(
                top = Dp(18 * screenScale()),
            ).align(
                Alignment.CenterHorizontally,
            ),
            color = Color(0xDE121212),
            fontSize = 14.scaledSp(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.scaledSp(),
        )
        // The row is centered in the column. Its width is 148 + 14 + 148 = 310 units times
        // screenScale, which fits inside the card's 336 units.
        Row(
            modifier = Modifier.padding(top = Dp(20 * screenScale())).align(
                Alignment.CenterHorizontally,
            ),
        ) {
            // Skip button: a light green gradient with green text, 148 by 34 scaled units.
            BrushText(
                modifier = Modifier.size(
                    Dp(148 * screenScale()),
                    Dp(34 * screenScale()),
                ).soundClickable(
                    onClick = remember(dialog, questionViewModel) {
                        // Rebuilt only when dialog or questionViewModel changes. Otherwise every
                        // recomposition reuses this instance.
                        SkipClickAction(dialog, questionViewModel, skipDelegate)
                    },
                ),
                brush = Brush.horizontalGradient(0.0f to Color(0xFFECFFF0), 1.0f to Color(0xFFC0F2CC)),
                text = "跳过",
                color = Color(0xFF34C759),
                fontSize = 14.scaledSp(),
                fontWeight = FontWeight.SemiBold,
            )
            // Keep-reading button: a 14-unit start padding separates it from the skip button, and
            // it uses a stronger gradient with white text.
            BrushText(
                modifier = Modifier.padding(start = Dp(14 * screenScale())).size(
                    Dp(148 * screenScale()),
                    Dp(34 * screenScale()),
                ).soundClickable(
                    onClick = remember(dialog) {
                        // Keyed on dialog alone, the only thing this action uses.
                        ContinueClickAction(dialog)
                    },
                ),
                brush = Brush.horizontalGradient(0.0f to Color(0xFF8FE6A4), 1.0f to Color(0xFF34C759)),
                text = "再读读",
                color = Color.White,
                fontSize = 14.scaledSp(),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
