package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BadgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyBadgeConstraints(scope)

    /**
     * The same centerHorizontallyTo(scope.parent) call as BannerConstraints, but anchored to the parent with 20.dp.
     */
    fun applyBadgeConstraints(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.bottom.linkTo(scope.parent.bottom, 20.dp)
    }
}
