/*
 * Serves as a semantics block that sets the receiver's designInfoProvider to the Measurer passed
 * in, so that measurer is what the semantics node exposes as its design info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AnniversaryBarConstraintLayout4 constructor(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Sets the measurer as the semantics receiver's design info provider.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        receiver.designInfoProvider = measurer
    }
}
