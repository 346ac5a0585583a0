@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.semantics.y_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AnniversaryBarConstraintLayout4 constructor(
    private val measurer: Measurer,
) : Function1<y_2, Unit> {

    /**
     * Only passes the semantics receiver and the measurer to s2_2.m.
     */
    override fun invoke(receiver: y_2): Unit {
        receiver.designInfoProvider = measurer
    }
}
