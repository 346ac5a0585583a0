/*
 * Composes the same three-part download popup as the helpers variant, but records where the
 * composition came from and hands constraint bookkeeping to a snapshot action. Each call marks the
 * content tracker, tags an Unknown composition source as Content, resets the scope and lays out
 * the card, banner and button. After composition, a ConstraintSetSnapshotAction built from scope,
 * start, end and channel runs as a side effect. That action is remembered per scope and channel.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.textButton
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val popupShowLinkUrlDelegate: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // This write invalidates measurements that read contentTracker, tying each composition of
        // this content to a remeasure.
        contentTracker.value = Unit

        // Only the Unknown state is replaced, so a source that is already set stays as it is. For
        // example, Content stays Content and any other non-Unknown value is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // reset() clears the scope's earlier state before new refs are created, so this pass's
        // constraints are declared against fresh refs.
        scope.reset()
        val (contentRef, bannerRef, buttonRef) = scope.createRefs()
        with(scope) {
            // The transparent painter leaves only the white, top-rounded 137dp background visible,
            // pinned to the top of the parent.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(137.dp)
                    .constrainAs(contentRef) {
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                    }
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            )
            // The banner is squeezed between the card and the button, flush with the card's bottom
            // and 8dp above the button, with fillToConstraints sizing it from those anchors.
            Image(
                painter = painterResource(id = R.drawable.pic_download_popup),
                contentDescription = null,
                modifier = Modifier
                    .size(327.dp, 160.6.dp)
                    .constrainAs(bannerRef) {
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(contentRef.bottom, margin = 0.dp)
                        bottom.linkTo(buttonRef.top, margin = 8.dp)
                    },
            )
            // The button is anchored to the parent's bottom. Its click action is remembered around
            // popupShowLinkUrlDelegate, so one instance survives recomposition.
            textButton(
                modifier = Modifier
                    .size(327.dp, 44.dp)
                    .constrainAs(buttonRef) {
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        bottom.linkTo(parent.bottom)
                    }
                    .clickWithSound(remember { AddTeacherClickAction(popupShowLinkUrlDelegate) }),
                textColor = Color(0xFFF75252),
                text = "添加老师了解详情",
                backgroundColor = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // The action runs after each applied composition. Because remember is keyed on scope and
        // channel, a new action is built only when one of those two objects changes, not when
        // start or end change.
        SideEffect(
            remember(scope, channel) {
                ConstraintSetSnapshotAction(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}
