/*
 * Semantics block that sets the shared Measurer as the layout's design info provider, so anything
 * reading these semantics can get design information from that Measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class WsEntranceInlinedConstraintLayout4(
  private val `$measurer`: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(it: SemanticsPropertyReceiver) {
    it.designInfoProvider = `$measurer`
  }
}
