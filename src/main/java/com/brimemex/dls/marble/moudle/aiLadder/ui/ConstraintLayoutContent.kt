/*
 * Renders the same title background, title text and tag icon row as the non-animated content, but
 * records snapshots of the scope's constraint state for animation instead of checking helpers. The
 * first snapshot taken after composition becomes both the start and the end constraint set in the
 * two shared states. Every later composition sends a fresh snapshot into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import kotlinx.coroutines.channels.Channel
import ai.model.AIPoint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height

/**
 * 带动画的 ConstraintLayout 内容: 标题背景、标题文字和标签图标
 */
internal class ConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val startMeasure: MutableState<RawConstraintSet?>,
    val endTextMeasure: MutableState<RawConstraintSet?>,
    val point: AIPoint
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is overwritten; a value already set elsewhere is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = (
            CompositionSource.Content
        )

        // Reset before createRefs so the first reference is the text and the second the icon row
        // on every run, and so the snapshot below reflects only this run's declarations.
        scope.reset()
        val refs = scope.createRefs()
        val textRef = refs.component1()
        val icons = refs.component2()
        Image(
            painter = painterResource(id = R.drawable.back_ai_ladder_point_title),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
        )
        Text(
            text = point.title ?: "",
            fontSize = intToDpPacked(10),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            lineHeight = intToDpPacked(14),
            modifier = with(scope) {
                Modifier
                    .constrainAs(ref = textRef,
                        constrainBlock = remember(point, icons) { TagIconsConstraints(point, icons) })
            }
        )
        // The row and its constraints exist only when tagIcons is non-null with at least one
        // entry; with a screen scale of 2, the icons are 26 dp tall and 6 dp apart.
        if (!point.tagIcons.isNullOrEmpty()) {
            Row(
                with(scope) {
                    Modifier
                        .constrainAs(ref = icons,
                            constrainBlock = remember { ConstrainTitle })
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dp(3 * getScreenScale()))
            ) {
                point.tagIcons?.forEach {
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .height(Dp(13 * getScreenScale()))
                    )
                }
            }
        }
        SideEffect {
            // The snapshot wraps a clone of the container object rather than the live one, which
            // the next reset rebuilds.
            val stu = RawConstraintSet(scope.containerObject.clone())
            // 首次记录起止约束集, 之后的变化发送到 channel
            if (startMeasure.value != null && endTextMeasure.value != null) {
                // trySend does not suspend; if the channel cannot take the set right away, the
                // call fails, its result is ignored, and that snapshot is not delivered.
                channel.trySend(stu)
            } else {
                startMeasure.value = stu
                // If either state was null, both are set to the same new snapshot, so start and
                // end begin equal.
                endTextMeasure.value = startMeasure.value
            }
        }
    }
}
