/*
 * Builds a constraint block that centers an item horizontally on anchor and picks its bottom link
 * from the card's showCardType.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import androidx.compose.ui.unit.dp

class ConstrainByCardTypeLambda(private val anchor: ConstrainedLayoutReference,
    private val card: LadderProductResult.Card, private val sibling:ConstrainedLayoutReference
) :(ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        // With showCardType 1 the item sits 8 dp above sibling; any other value pins it 10 dp
        // above anchor's bottom.
        if (card.showCardType == 1) {
            constrainAs.bottom.linkTo(sibling.top, 8.dp)
        } else {
            constrainAs.bottom.linkTo(anchor.bottom, 10.dp)
        }
    }
}
