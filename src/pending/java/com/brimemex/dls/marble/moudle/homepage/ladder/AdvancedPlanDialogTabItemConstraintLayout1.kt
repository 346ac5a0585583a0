/*
 * Content lambda for a ConstraintLayout that shows a text label, plus a 10 dp tick image to its
 * right when status is 1, with both centered vertically in the parent. Each run resets the scope
 * before it creates refs. After composition, a side effect snapshots the scope's constraints into
 * a RawConstraintSet. The first snapshot fills both start and end, and later snapshots go into the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.size

class AdvancedPlanDialogTabItemConstraintLayout1(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: e2_2<CompositionSource>,
  private val `$scope`: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val `$text`: String,
  private val `$status`: Int?,
  private val color: State<Color>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    contentTracker.value = Unit

    // Mark the composition as coming from the content
    if (compositionSource.a() == CompositionSource.Unknown) {
      compositionSource.b(CompositionSource.Content)
    }
    // Clears the scope before createRefs, so references and constraints from the previous run are
    // not mixed into this one.
    `$scope`.reset()
    with(`$scope`) {
    val (`tvLiveTag`, `tvTitle`) = `$scope`.createRefs()

    val textColor = AdvancedPlanDialog.readColor(color)
    Text(
          text = `$text`,
          color = textColor,
          fontSize = 14.sp,
          fontWeight = FontWeight.c.o(),
          modifier = Modifier.constrainAs(tvLiveTag) {

                top.linkTo(parent.top)

                bottom.linkTo(parent.bottom)
              }
        )
    // A null status skips the image as well.
    if (`$status` == 1) {
      Image(
        painter = painterResource(id = R.drawable.icon_tick_green2), 
        contentDescription = null,
        modifier = Modifier.size(10.dp)
                .constrainAs(`tvTitle`) {

        // Here start is the image's own anchor from the constrainAs receiver, not the class's
        // start state, because the innermost receiver wins.
        start.linkTo(tvLiveTag.end)
        top.linkTo(parent.top)

        bottom.linkTo(parent.bottom)
      }
        )
    }
    }
    SideEffect {
      val constraintSetHolder = RawConstraintSet(`$scope`.containerObject.clone())
      // Example: on the first run both are null, so start and end both get snapshot S1; a later
      // run finds them set and sends its snapshot S2 into the channel.
      if (start.value == null || end.value == null) {
        start.value = constraintSetHolder
        end.value = start.value
      } else {
        channel.trySend(constraintSetHolder)
      }
    }
  }
}
