/*
 * Adds a semantics block that publishes the given Measurer as the node's design info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ProductConstraintLayoutSemantics4(
  private val measurer: Measurer,
) :
  (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // The same measurer is attached each time semantics are built, so readers of the node can
    // query it.
    semantics.designInfoProvider = measurer
  }
}
