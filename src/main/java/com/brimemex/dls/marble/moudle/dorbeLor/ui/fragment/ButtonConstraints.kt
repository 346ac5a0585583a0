/*
 * Constraint block for a button: pins it just below the parent's top and aligns its end with the
 * title reference's end.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ButtonConstraints(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {


    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The top margin scales with getScreenScale(); a scale of 2 gives 31 dp.
            top.linkTo(parent.top, margin = Dp((getScreenScale() * 15.5).toFloat()))
            end.linkTo(titleRef.end)
        }
    }
}
