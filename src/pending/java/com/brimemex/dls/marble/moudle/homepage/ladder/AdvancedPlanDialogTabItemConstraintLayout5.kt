/*
 * Content lambda for a ConstraintLayout that shows a text label, plus a 10 dp tick image to its
 * right when status is 1, with both centered vertically. It reads the helpers hash before the
 * scope is reset and rebuilt, then compares it afterwards. Only when the hash differs does it
 * register onHelpersChanged as a side effect, which runs after this composition is applied.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import androidx.compose.foundation.layout.size

class AdvancedPlanDialogTabItemConstraintLayout5(
  private val contentTracker: MutableState<Unit>,
  private val `$scope`: ConstraintLayoutScope,
  private val onHelpersChanged: () -> Unit,
  private val `$text`: String,
  private val `$status`: Int?,
  private val color: State<Color>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    contentTracker.value = Unit

    // Captured before the reset and the rebuild below, so the later comparison covers everything
    // this run creates.
    val helpersHash = `$scope`.helpersHashCode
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
    if (`$status` == 1) {
      Image(
        painter = painterResource(id = R.drawable.icon_tick_green2), 
        contentDescription = null,
        modifier = Modifier.size(10.dp)
                .constrainAs(`tvTitle`) {

        start.linkTo(tvLiveTag.end)
        top.linkTo(parent.top)

        bottom.linkTo(parent.bottom)
      }
        )
    }
    }
    // When the hash matches, no side effect is registered and onHelpersChanged does not run for
    // this composition.
    if (helpersHash != `$scope`.helpersHashCode) {
      // The helpers changed during this composition, so report it from a side effect.
       SideEffect(onHelpersChanged)
    }
  }
}
