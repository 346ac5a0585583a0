package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b

object BadgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyBadgeConstraints(scope)

    /**
     * The same e(scope.x()) call as BannerConstraints, but anchored to the parent with 20.dp.
     */
    fun applyBadgeConstraints(scope: ConstrainScope) {
        scope.e(scope.x())
        b(scope.q(), scope.x().k(), 20.dp)
    }
}
