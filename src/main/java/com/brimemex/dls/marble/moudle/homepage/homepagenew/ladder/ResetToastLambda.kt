package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.resetUserToast
import kotlinx.coroutines.CoroutineScope

class ResetToastLambda(private val card: LadderProductResult.Card, private val land: HomePageLadderFragmentLand) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reset runs before the request so the view model receives the card in its reset
        // state.
        card.resetUserToast()
        land.viewModel.appendPurchasedUserToast(card)
    }
}
