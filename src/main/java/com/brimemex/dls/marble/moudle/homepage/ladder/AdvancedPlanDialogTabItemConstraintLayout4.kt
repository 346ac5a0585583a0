/*
 * A semantics block that publishes the measurer as the node's design info provider, so anything
 * reading this layout's semantics gets design info from that same measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AdvancedPlanDialogTabItemConstraintLayout4(
  private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}
