package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import m3.Dp

class ChainRowConstraint(val refChipTextItem: ConstrainedLayoutReference,
                         val userToastBeanList: LadderProductResult.Card
) :
    (ConstrainScope) -> Unit {
    override fun invoke(p12: ConstrainScope) {
        p12.F().a(p12.x().o(), Dp(12f))

        p12.s().a(p12.x().m(), Dp(12f))

        p12.n0(Dimension.Companion.a())
        p12.G().b(refChipTextItem.k(), Dp(12f))
        // Only showCardType 2 adds the 15dp parent anchor; other types keep just the three 12dp
        // offsets, so layouts differ by type.
        if (userToastBeanList.showCardType == 2) {
            p12.q().b(p12.x().k(), Dp(15f))
        }

        p12.X(Dimension.Companion.d())
    }
}
