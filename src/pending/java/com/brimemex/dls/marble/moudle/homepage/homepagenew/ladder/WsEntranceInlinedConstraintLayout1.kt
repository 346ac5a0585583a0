/*
 * Composable content for a ladder card's entrance button inside a constraint layout. Each run
 * writes the content tracker, marks the composition source as Content the first time, clears the
 * scope, and builds a 32dp full-width row. The row holds an icon, a title stacked one character
 * per line and an optional red badge label. It then registers a remembered effect built from the
 * scope, the start and end states and the channel.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.channels.Channel

internal class WsEntranceInlinedConstraintLayout1(
  private val `$contentTracker`: MutableState<Unit>,
  private val `$compositionSource`: Ref<CompositionSource>,
  private val `$scope`: ConstraintLayoutScope,
  private val `$channel`: Channel<Any>,
  private val `$start`: MutableState<Boolean>,
  private val `$end`: MutableState<Boolean>,
  private val `$buttonsBean`: LadderProductResult.Card.ButtonsBean,
) {
  @Composable
  operator fun invoke() {
    // Writing the tracker makes its readers recompose in the same pass as this content
    `$contentTracker`.value = Unit
    // Only a source still at Unknown is changed, so a value set elsewhere is left as it is.
    if(`$compositionSource`.value == CompositionSource.Unknown) {
       `$compositionSource`.value = CompositionSource.Content
    }
    // Clearing the scope removes the references from the previous run, so each recomposition
    // creates them again instead of adding to them.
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
          // The icon has no content description. The title below falls back to an empty string
          // when the bean returns null.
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
          // The badge appears only for a non-empty label, for example "AB" becomes "A", a line
          // break, then "B". The label gets a new reference on each run.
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
    // The effect object is keyed only on scope and channel, so it is rebuilt only when one of them
    // changes. Different start or end states passed later with the same scope and channel are not
    // picked up by the existing instance.
    SideEffect(
      remember(`$scope`, `$channel`) {
        WsEntranceInlinedConstraintLayout1Effect(
          `$scope`,
          `$start`,
          `$end`,
          `$channel`)
      }
    )
  }
}
