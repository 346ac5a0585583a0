/*
 * Coroutine block that scrolls back to offset 0 and then animates a radar chart to the target
 * scores and maximum, reporting to the listener through onReset.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.foundation.ScrollState
import assessment.RadarBase
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.RadarChartView
import kotlinx.coroutines.CoroutineScope

class RadarDataUpdate(
    private val scrollState: ScrollState,
    private val view: RadarChartView,
    private val targetRadarData: RadarBase,
    private val callback: ToggleListener,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Null radarData gives an empty list and each null entry is drawn as 1f; a null radarMaxValue
     * falls back to 2f, so the chart maximum becomes 3f.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the scroll animation finishes, so the chart animation starts only
        // afterwards.
        scrollState.animateScrollTo(0)
        // Values are shifted by one so that zero scores still show on the chart
        view.animateTo(
            targetRadarData.radarData?.map {
                (it.value ?: 0).toFloat() + 1f
            }?.toMutableList() ?: mutableListOf(),
            (targetRadarData.radarMaxValue?.toFloat() ?: 2f) + 1f,
            R.drawable.bg_ai_radar_l,
            0.6f
        ) {
            // Passed to animateTo as its trailing lambda, so when onReset runs is decided by the
            // chart view.
            callback.onReset()
        }
    }

}
