/*
 * Renders a title background image, a centered title and an optional row of tag icons inside a
 * ConstraintLayoutScope without animation, and reports when the scope's helpers change. Each call
 * to invoke writes contentTracker and rebuilds the scope's references from scratch. It then
 * attaches constraint blocks to the text and the icon row, and finally compares the scope's helper
 * hash with the value read before the rebuild. The suppressed visibility checks let the file use
 * non-public constraint layout members such as helpersHashCode.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import ai.model.AIPoint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height

/**
 * 不带动画的 ConstraintLayout 内容, helper 变化时回调 onHelpersChanged
 */
internal class ConstraintHelpersContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val point: AIPoint
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Read before reset, so the final comparison reflects only what this composition declared;
        // for example, a hash of 7 before and 9 after triggers onHelpersChanged.
        val helpersHash = scope.helpersHashCode
        // Clearing the scope first makes createRefs hand out references in the same order on every
        // run, so the first is always the text and the second the icon row.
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
                // The constraint block is remembered per point and icons reference, so it is
                // rebuilt only when either of them changes.
                Modifier
                    .constrainAs(ref = textRef,
                        constrainBlock = remember(point, icons) { TagIconsConstraints(point, icons) })
            }
        )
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
        // helper 有变化时通知重新计算
        if (scope.helpersHashCode != helpersHash) {
            // SideEffect runs the callback after this composition is applied, and only in runs
            // where the hash changed.
            SideEffect(effect = onHelpersChanged)
        }
    }
}
