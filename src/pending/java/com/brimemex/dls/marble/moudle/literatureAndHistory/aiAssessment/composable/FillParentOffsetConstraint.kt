package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.compose.support.pxToDp

/**
 * Same steps as FillParentAnchorConstraint; the anchor is fixed at construction.
 */
class FillParentOffsetConstraint(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.F().a(constrain.x().o())
        constrain.s().a(constrain.x().m())
        constrain.n0(Dimension.a())
        // The dp_13 resource goes through pxToDp and is looked up again on every invocation, not
        // cached.
        constrain.G().b(
            anchor.k(),
            pxToDp(R.dimen.dp_13.getDimen()),
        )
        constrain.X(Dimension.d())
    }
}
