/*
 * Centers an element horizontally in its parent and picks its vertical anchor from the card's
 * showCardType.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import androidx.compose.ui.unit.Dp

class CardTypeConstraint(
    val userToastBeanList: LadderProductResult.Card,
    val refChipTextTitle: ConstrainedLayoutReference,
    val refChipTextItem: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // With showCardType 1, the element's bottom sits 8dp above refChipTextTitle's top. Any
        // other value, including 2, puts its bottom 10dp above refChipTextItem's bottom.
        if (userToastBeanList.showCardType == 1) {
            scope.bottom.linkTo(refChipTextTitle.top, Dp(8f))
        } else {
            scope.bottom.linkTo(refChipTextItem.bottom, Dp(10f))
        }
    }
}
