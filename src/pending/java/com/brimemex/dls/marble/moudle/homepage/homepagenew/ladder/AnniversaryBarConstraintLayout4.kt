package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.semantics.y_2
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class AnniversaryBarConstraintLayout4 constructor(
    private val measurer: p1_2,
) : Function1<y_2, Unit> {

    /**
     * Only passes the semantics receiver and the measurer to s2_2.m.
     */
    override fun invoke(receiver: y_2): Unit {
        s2_2.m(receiver, measurer)
    }
}
