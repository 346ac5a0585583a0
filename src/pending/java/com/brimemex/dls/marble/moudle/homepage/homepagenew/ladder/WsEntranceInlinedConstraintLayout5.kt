/*
 * Composable content for a ladder card's entrance button inside a constraint layout. It builds a
 * 32dp row with an icon, a title stacked one character per line and an optional red badge label.
 * Unlike a plain content block, it watches the scope's helpers hash across the rebuild. When the
 * hash after this content differs from the value before reset, it schedules the onHelpersChanged
 * callback to run once the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

internal class WsEntranceInlinedConstraintLayout5(
  private val `$contentTracker`: MutableState<Unit>,
  private val `$scope`: ConstraintLayoutScope,
  private val `onHelpersChanged`: () -> Unit,
  private val `$buttonsBean`: LadderProductResult.Card.ButtonsBean,
) {
  @Composable
  operator fun invoke() {
    // Writing the tracker makes its readers recompose in the same pass as this content
    `$contentTracker`.value = Unit
    // The hash is read before reset, so the check below compares the helpers of the previous run
    // with those of this run.
    val prevHelperCount = `$scope`.helpersHashCode
    `$scope`.reset()
    // Only the first created reference is used, and it anchors the row.
    var layoutCompositionRef = `$scope`.createRefs().component1()
    with(`$scope`) {
        // The constraint blocks are wrapped in remember, so the same lambda instance is passed on
        // every recomposition.
        Row(modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(
                  Color.White,
                  RoundedCornerShape(6.dp)
                )
                .border(
                  0.5.dp,
                  Color(0xFFFFF1DA),
                  RoundedCornerShape(6.dp)
                )
                .constrainAs(layoutCompositionRef, remember { HomePageLadderFragmentLand.LadderCardComposeAdapter.ConstrainParentStartLambda }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
          // The icon has no content description. The title below shows an empty string when the
          // bean returns null.
          AsyncImage(model = `$buttonsBean`.getIcon(),
            contentDescription = null,
            modifier = Modifier
                    .padding(top = 4.dp)
                    .size(24.dp))
          // Each character goes on its own line
          Text(text = `$buttonsBean`.getTitle()?.toList()?.joinToString("\n") ?: "",
            modifier = Modifier
                    .padding(top = 3.dp),
            color = Color(0xFFC66A06),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 13.sp)
          // The badge appears only for a non-empty label, stacked one character per line, and it
          // gets a new reference on each run.
          if (!`$buttonsBean`.getLabel().isNullOrEmpty()) {
            Text(text = `$buttonsBean`.getLabel().toList().joinToString("\n"),
              modifier = Modifier
                      .constrainAs(`$scope`.createRef(), remember { HomePageLadderFragmentLand.LadderCardComposeAdapter.ConstrainCenterLambda })
                      .background(
                        Color(0xFFF75252),
                        RoundedCornerShape(50)
                      )
                      .padding(horizontal = 2.dp, vertical = 5.dp),
              color = Color.White,
              fontSize = 8.sp,
              fontWeight = FontWeight.Bold)
          }
        }
    }
    // For example, if the previous run left hash 5 and this run gives 7, the callback is
    // scheduled. Equal values skip it, so unchanged helpers cause no extra work.
    if (`$scope`.helpersHashCode != prevHelperCount) {
      // SideEffect runs the callback after this composition is applied, so any state it writes
      // does not change during the current composition.
      SideEffect(`onHelpersChanged`)
    }
  }
}
