/*
 * A composable lambda that draws the first presale banner of a LadderProductResult through
 * HomePageLadderFragment.recomposePresaleBannerDirect. invoke delegates to renderPresaleBanner.
 * That method either skips the group or renders the banner between optional trace start and end
 * calls.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

import kotlin.jvm.functions.Function2

internal class PresaleBannerComposable(
    private val fragment: HomePageLadderFragment,
    private val result: LadderProductResult
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        renderPresaleBanner(composer, changed)
    }

    fun renderPresaleBanner(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end calls are guarded by the same check, so an event is only opened
            // and closed while tracing runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    2083573545, changed, -1,
                    "com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragment.initViews.<anonymous>.<anonymous> (HomePageLadderFragment.kt:394)"
                )
            }
            // Expects at least one presale banner; an empty list throws IndexOutOfBoundsException.
            val presaleBanner = result.presaleBanners[0]
            // Passes 0 as the changed flags for the banner call.
            HomePageLadderFragment.recomposePresaleBannerDirect(fragment, presaleBanner, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
