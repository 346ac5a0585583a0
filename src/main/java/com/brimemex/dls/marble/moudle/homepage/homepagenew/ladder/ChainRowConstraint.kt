/*
 * Lays out a full-width row under refChipTextItem, inset 12dp from both sides of the parent.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import androidx.compose.ui.unit.Dp

class ChainRowConstraint(val refChipTextItem: ConstrainedLayoutReference,
                         val userToastBeanList: LadderProductResult.Card
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, Dp(12f))

        scope.end.linkTo(scope.parent.end, Dp(12f))

        // fillToConstraints makes the row span the space between the two 12dp insets; without it,
        // the start and end links would only center the row.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(refChipTextItem.bottom, Dp(12f))
        // Only showCardType 2 ties the bottom 15dp above the parent's bottom. Otherwise the row
        // hangs from its top link alone.
        if (userToastBeanList.showCardType == 2) {
            scope.bottom.linkTo(scope.parent.bottom, Dp(15f))
        }

        scope.height = Dimension.wrapContent
    }
}
