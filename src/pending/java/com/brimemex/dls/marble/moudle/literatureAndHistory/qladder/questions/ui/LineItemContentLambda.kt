/*
 * Composes one item inside a constraint layout: a translucent white line, a circular green marker,
 * a light-green card wrapping the caller's content in a white inner box, and, when rightAnim is
 * set, a JSON animation filling the item. When isTop is true, the marker sits at the parent's
 * bottom and the line and card are padded at the bottom; when it is false, both happen at the top.
 * The scope is reset before anything is constrained, and a SideEffect then passes a snapshot of
 * the constraints to the states or the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.JsonAnimation
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize

class LineItemContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val panWidthPercent: Float,
    private val isTop: Boolean,
    private val rightAnim: Boolean,
    private val content: @Composable BoxScope.() -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    contentTracker.value = Unit
    // Only moves the source from Unknown to Content; any other value already set is left
    // unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Runs before any constrainAs call in this pass, so every reference is constrained against a
    // freshly reset scope.
    scope.reset()

    with(scope) {
      val (decorRef, lineRef, contentRef, rightAnimRef) = m0()

      // On the marker's side, the line is padded by half the marker plus one scaled dp: with
      // itemSize 40.dp, dpFactor 1 and isTop false, top is 21.dp and bottom 0.dp, so the line
      // starts just below the marker's centre.
      val lineModifier =
          Modifier.constrainAs(lineRef, PanWidthConstraint(panWidthPercent))
              .padding(
                  top =
                      if (!isTop) itemSize / 2 + (1 * ScreenDensity.dpFactor).dp
                      else (0 * ScreenDensity.dpFactor).dp,
                  bottom =
                      if (isTop) itemSize / 2 + (1 * ScreenDensity.dpFactor).dp
                      else (0 * ScreenDensity.dpFactor).dp,
              )
              .clip(RoundedCornerShape((ScreenDensity.dpFactor * 14).dp))
              .background(Color.White.copy(alpha = 0.71f))
      Box(modifier = lineModifier)

      val rgDecoModifier =
          Modifier.size(itemSize)
              .clip(CircleShape)
              .border(itemSpacing / 2, Color.White.copy(alpha = 0.71f), CircleShape)
              .padding(itemSpacing / 2)
              .background(Color(0xFF70C586), CircleShape)
              .constrainAs(decorRef, EdgeAnchorConstraint(isTop))
      Box(modifier = rgDecoModifier)

      // The card is padded by a full itemSize on the marker's side, for example 40.dp at the top
      // when isTop is false, so it begins where the marker ends.
      val contentModifier =
          Modifier.fillMaxSize()
              .padding(
                  top = if (!isTop) itemSize else (0 * ScreenDensity.dpFactor).dp,
                  bottom = if (isTop) itemSize else (0 * ScreenDensity.dpFactor).dp,
              )
              .clip(RoundedCornerShape((14 * ScreenDensity.dpFactor).dp))
              .background(Color(0xFFBADFC3))
              .constrainAs(contentRef, NoOpConstraintBlock)
      // A 3-unit inset with an 11-unit radius keeps the inner corners in line with the card's
      // 14-unit radius, since 14 - 3 = 11.
      val boxModifier =
          Modifier.fillMaxSize()
              .padding((3 * ScreenDensity.dpFactor).dp)
              .clip(RoundedCornerShape((11 * ScreenDensity.dpFactor).dp))
              .background(Color.White)
      Box(modifier = contentModifier, contentAlignment = Alignment.Center) {
        Box(modifier = boxModifier, contentAlignment = Alignment.Center) { content() }
      }

      if (rightAnim) {
        val end1Modifier = Modifier.fillMaxSize().constrainAs(rightAnimRef, RightAnimConstraintBlock)
        JsonAnimation(
            "lotite_qladder_lineq_item_right.json",
            modifier = end1Modifier,
            repeatCount = -1L,
        )
      }
    }

    // SideEffect runs after the composition succeeds, so the snapshot includes every constraint
    // set above.
    SideEffect(LineItemConstraintSetLambda(scope, start, end, channel))
  }
}
