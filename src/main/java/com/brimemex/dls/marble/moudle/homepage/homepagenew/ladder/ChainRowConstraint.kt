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
    override fun invoke(p12: ConstrainScope) {
        p12.start.linkTo(p12.parent.start, Dp(12f))

        p12.end.linkTo(p12.parent.end, Dp(12f))

        p12.width = Dimension.fillToConstraints
        p12.top.linkTo(refChipTextItem.bottom, Dp(12f))
        // Only showCardType 2 adds the 15dp parent anchor; other types keep just the three 12dp
        // offsets, so layouts differ by type.
        if (userToastBeanList.showCardType == 2) {
            p12.bottom.linkTo(p12.parent.bottom, Dp(15f))
        }

        p12.height = Dimension.wrapContent
    }
}
