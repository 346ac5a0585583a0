/*
 * Click handler for the coin row. It logs an analytics item and sets the view model's isRunning to
 * false. It then opens the link held as the third element of coinState's triple, when both the
 * triple and the link are non-null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

class EnergyClickAction(private val viewModel: QLadderAITestViewModel) : Function0<Unit> {
    private fun onEnergyClick() {
        AnalysisApi.trackItem("", "energyDrill");
        viewModel.isRunning = false;
        // coinState is read at click time, so the link reflects the latest value rather than the
        // one seen when the action was built.
        val coinInfo = viewModel.coinState.value as Triple<Int, Int, String?>?;
        if (coinInfo != null) {
            val link = coinInfo.third;
            if (link != null) {
                handleLink2(link);
            }
        }

    };

    override fun invoke() {
        onEnergyClick()
    }
}
