/*
 * Draws a thin vertical strip centred across the parent, running from just inside the top of
 * reference to just inside its bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainCaptionLayout(private val reference: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
            override fun invoke(scope: ConstrainScope) = constrainCaption(scope)

            private fun constrainCaption(constrainScope: ConstrainScope) {
                with(constrainScope) {
                    // The width is one scaled unit, so the element is a line rather than a box.
                    width = Dimension.value((1 * screenScale).dp)
                    centerHorizontallyTo(parent)
                    top.linkTo(reference.top, margin = (18 * screenScale).dp)
                    bottom.linkTo(reference.bottom, margin = (14 * screenScale).dp)
                    // The links set the height: reference 100.dp tall at screenScale 1 gives 100 -
                    // 18 - 14 = 68.dp.
                    height = Dimension.fillToConstraints
                }
            }
        }
