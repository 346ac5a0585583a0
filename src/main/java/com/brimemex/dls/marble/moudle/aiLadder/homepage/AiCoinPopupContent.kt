/*
 * Draws a centred popup card inside a constraint layout from an AICoinPopup: a gradient box, the
 * popup image near its top, centred content text, a confirm button near its bottom, and a close
 * icon at the parent's top-right corner. Each composition of invoke() resets the shared
 * ConstraintLayoutScope, rebuilds the references and constraints, and then snapshots the scope's
 * constraints in a SideEffect. The first snapshot seeds both the start and end states, and later
 * snapshots go to the channel. Confirm logs an event, follows linkUrl if it is set and dismisses
 * the dialog, while close logs an event and dismisses the dialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import ai.model.AICoinPopup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.textButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.channels.Channel

/**
 * Holds the states, scope and channel shared with the layout that calls invoke(), plus the popup
 * data and the dialog that both clickable elements close.
 */
internal class AiCoinPopupContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val aiCoinPopup: AICoinPopup,
    private val dialog: ComposeKernelDialog,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source is changed only while it is still Unknown, so a source that is already set is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(receiver = scope) {
            // reset() clears the references and constraints from the previous composition, so
            // createRefs starts fresh each time.
            reset()
            val (box, coin, confirmButton, contentText, closeIcon) = createRefs()
            // The box is drawn by its gradient background, and the transparent painter draws
            // nothing over it. All sizes scale with screenScale(): at a scale of 1.5 the box is
            // 400.5 by 319.5 dp.
            Image(
                modifier = Modifier
                    .size((267 * screenScale()).dp, (213 * screenScale()).dp)
                    .constrainAs(box) {
                        centerTo(parent)
                    }
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.White,
                            1.0f to Color(0xFFFFEBBF)
                        ),
                        RoundedCornerShape((14 * screenScale()).dp),
                    ),
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
            )

            AsyncImage(
                modifier = Modifier
                    .size(
                        (68 * screenScale()).dp,
                        (57 * screenScale()).dp,
                    )
                    .constrainAs(coin) {
                        centerHorizontallyTo(box)
                        // The image sits 18 scaled dp below the box's top edge, and the text below
                        // is anchored to the image's bottom edge.
                        top.linkTo(box.top, (18 * screenScale()).dp)
                    },
                model = aiCoinPopup.image,
                contentDescription = null,
            )

            textButton(
                modifier = Modifier
                    .size(
                        width = (148 * screenScale()).dp,
                        height = (34 * screenScale()).dp,
                    )
                    .constrainAs(confirmButton) {
                        centerHorizontallyTo(box)
                        // The button is pinned 18 scaled dp above the box's bottom edge, and it
                        // bounds the text from below.
                        bottom.linkTo(box.bottom, (18 * screenScale()).dp)
                    }
                    .clickWithSound {
                        AnalysisApi.trackItem("energyDrillPopup", "confirm")
                        // The link is followed only when linkUrl is non-null, and the dialog is
                        // dismissed in either case.
                        aiCoinPopup.linkUrl?.handleLink()
                        dialog.dismiss()
                    },
                text = "我知道了",
                fontSize = 14.intToDpPacked(),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                backgroundBrush = Brush.verticalGradient(
                    0.0f to Color(0xFF61EAB8),
                    1.0f to Color(0xFF38D95F),
                ),
            )

            Text(
                modifier = Modifier.constrainAs(contentText) {
                    // Inside constrainAs, start and end are the ConstrainScope anchors, not this
                    // class's start and end states.
                    start.linkTo(box.start, (14 * screenScale()).dp)
                    end.linkTo(box.end, (14 * screenScale()).dp)
                    // The width fills the box minus 14 scaled dp on each side, and the wrapped
                    // height is centred in the gap between the image and the button.
                    width = Dimension.fillToConstraints
                    top.linkTo(coin.bottom)
                    bottom.linkTo(confirmButton.top)
                    height = Dimension.wrapContent
                },
                text = aiCoinPopup.content.orEmpty(),
                fontSize = 14.intToDpPacked(),
                color = Color(0xDE121212),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.intToDpPacked(),
            )

            Image(
                modifier = Modifier
                    .size((32 * screenScale()).dp)
                    .constrainAs(closeIcon) {
                        // The close icon is anchored to the parent rather than the box, so it
                        // tracks the layout's top-right corner.
                        top.linkTo(parent.top, (7 * screenScale()).dp)
                        end.linkTo(parent.end, (15 * screenScale()).dp)
                    }
                    .clickWithSound {
                        // Unlike confirm, close dismisses the dialog without following any link.
                        AnalysisApi.trackItem("energyDrillPopup", "close")
                        dialog.dismiss()
                    },
                painter = painterResource(id = R.drawable.icon_close_circle),
                contentDescription = null,
            )

            // Seed both states with the first constraints, then send later updates through the channel
            SideEffect {
                // The container is cloned so the stored set does not change when the scope is
                // reset and rebuilt on the next composition.
                val value = RawConstraintSet(scope.containerObject.clone())
                // Both states are non-null only after the first seeding, so every later
                // composition goes through the channel; trySend does not suspend.
                if (start.value != null && end.value != null) {
                    channel.trySend(value)
                } else {
                    start.value = value
                    // end receives the same instance as start, so both states initially point to
                    // one snapshot.
                    end.value = start.value
                }
            }
        }
    }
}
