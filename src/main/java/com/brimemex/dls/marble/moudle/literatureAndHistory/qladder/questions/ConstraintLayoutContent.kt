@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.GradientText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import kotlinx.coroutines.channels.SendChannel
import app.question2.QuestionResult

/**
 * Emits the dialog's content into a ConstraintLayout scope, then publishes the constraints
 * declared here once composition is applied.
 */
@Composable
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: SendChannel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    result: QuestionResult,
    dialog: ComposeKernelDialog
) {
    // Track the recompositions.
    contentTracker.value = Unit
    // Only the first source is recorded; a value already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // Clears constraints declared by the previous pass, so each recomposition rebuilds them from
    // scratch.
    scope.reset()

    with(scope) {
        // middlePoint is the white background; the title and both buttons are positioned against
        // it.
        val (middlePoint, title, message, actionButton) = createRefs()
        // At scale 1 the background is 336 by 108 dp with 14 dp corners; every size scales by the
        // same factor.
        Image(
            painter = ColorPainter(Color.White),
            contentDescription = null,
            modifier = Modifier
                .size(width = (336 * getScreenScale()).dp, height = (108 * getScreenScale()).dp)
                .constrainAs(middlePoint) { centerTo(parent) }
                .clip(RoundedCornerShape((14 * getScreenScale()).dp))
        )
        Text(
            text = "确定要重画吗？",
            modifier = Modifier
                .constrainAs(title) { titleConstraints(middlePoint) },
            color = Color(0xDE121212),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.Medium
        )

        // The message ref holds the confirm button, not text.
        GradientText(
            modifier = Modifier
                .size(width = (148 * getScreenScale()).dp, height = (34 * getScreenScale()).dp)
                .constrainAs(message) { messageConstraints(middlePoint) }
                .clickWithSound { onConfirmClick(result, dialog) },
            brush = Brush.verticalGradient(
                0.0f to Color(0xFFECFFF0),
                1.0f to Color(0xFFC0F2CC)
            ),
            text = "确定",
            color = Color(0xFF34C759),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold
        )

        GradientText(
            modifier = Modifier
                .size(width = (148 * getScreenScale()).dp, height = (34 * getScreenScale()).dp)
                .constrainAs(actionButton) { actionButtonConstraints(middlePoint) }
                .clickWithSound { onCancelClick(dialog) },
            brush = Brush.verticalGradient(
                0.0f to Color(0xFF8FE6A4),
                1.0f to Color(0xFF34C759)
            ),
            text = "取消",
            color = Color.White,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold
        )
    }

    // Publishes the constraints built during this composition.
    ConstraintLayoutScopeHelper(
        scope = scope,
        start = start,
        end = end,
        channel = channel
    )
}

@Composable
private fun ConstraintLayoutScopeHelper(
    scope: ConstraintLayoutScope,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    channel: SendChannel<ConstraintSet>
) {
    // Runs after each successful composition, so the snapshot reflects the constraints declared in
    // this pass.
    SideEffect {
        // Snapshot of the constraints declared by the scope.
        val currentConstraintSet = RawConstraintSet(scope.containerObject.clone())

        // Either state being null counts as the first pass; both are then overwritten with the
        // same set.
        if (start.value == null || end.value == null) {
            // First pass: both states start from the same set.
            start.value = currentConstraintSet
            end.value = start.value
        } else {
            // Later passes hand the new set to the channel.
            channel.trySend(currentConstraintSet)
        }
    }
}
