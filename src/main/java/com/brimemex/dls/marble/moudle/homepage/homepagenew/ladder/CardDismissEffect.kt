package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.resetUserToast

class CardDismissEffect(
    private val card: LadderProductResult.Card,
    private val fragment: HomePageLadderFragment
) {

    /**
     * Clears the card's user toast first, then has the view model load its first page again.
     */
    suspend fun invoke() {
        card.resetUserToast()
        fragment.viewModel.appendPurchasedUserToast(card)
    }
}
