/*
 * Forces the constraint layout to measure again: it toggles the remeasure-requester state that the
 * measure policy reads, and marks the inline constraint set as dirty so it is applied again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WsEntranceInlinedConstraintLayout3(
  private val `$remeasureRequesterState`: MutableState<Boolean>,
  private val `$constraintSet`: ConstraintSetForInlineDsl,
) : () -> Unit {
  override fun invoke() {
    // Flipping the state requests a new measure pass
    `$remeasureRequesterState`.value = !`$remeasureRequesterState`.value
    `$constraintSet`.knownDirty = true
  }
}
