/*
 * Composable flow-row content that shows the radar entries of a report as white pill cells, each
 * with the entry's name and level. The entries come from QLadderUnitReportActivity.radarReportOf
 * for the shared report state. The cell count is rounded up to a multiple of three, and the extra
 * slots are filled with blank spacers of the same size. invoke only runs the render extension in
 * the given flow scope.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import kotlin.math.ceil
import app.question2.ExamReport

class RadarLabelFlowContent(val reportState: MutableState<ExamReport>) :
    @Composable (FlowRowScope) -> Unit {

    @Composable
    fun FlowRowScope.renderRadarItems() {
        // The outer padding lies outside the white pill and spaces the cells apart; the inner
        // padding keeps the text away from the pill's rounded ends.
        val itemModifier = Modifier
            .padding(horizontal = (7 * screenScale()).dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(50))
            .weight(1f)
            .height((27 * screenScale()).dp)
            .padding(horizontal = (14 * screenScale()).dp)
        // A null report or a null radar list counts as zero entries.
        val totalSpecs = QLadderUnitReportActivity.radarReportOf(reportState)?.radarData?.size ?: 0
        // pad the cells up to full rows of three
        val gridCount = ceil(totalSpecs / 3.0).toInt() * 3
        // For 5 items this is 0 until 6; index 5 emits an empty filler cell, and 0 items give no indices.
        val gridIndices = 0 until gridCount

        // Each index is checked against the current list size, and indices past the last entry go
        // to the filler branch.
        gridIndices.forEach { itemIndex ->
            if (itemIndex < (QLadderUnitReportActivity.radarReportOf(reportState)?.radarData?.size
                    ?: 0)
            ) {
                // The size check just above ensures radarData had an entry at this index when it
                // was read.
                val radarItem = QLadderUnitReportActivity.radarReportOf(reportState)?.radarData!![itemIndex]
                Row(modifier = itemModifier, verticalAlignment = Alignment.CenterVertically) {
                    // The weight makes the name take the free width, which pushes the level to the
                    // end of the row; null texts show as empty.
                    Text(
                        text = radarItem.name ?: "",
                        modifier = Modifier.weight(1f),
                        color = Color(0xE0000000),
                        fontSize = scaledSp(10),
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = radarItem.level ?: "",
                        color = Color(0xFF34C759),
                        fontSize = scaledSp(10),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            } else {
                // The filler has the same outer padding, weight and height as a cell but no
                // background, so it keeps the widths in its row even while staying blank.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = (7 * screenScale()).dp)
                        .weight(1f)
                        .height((27 * screenScale()).dp)
                )
            }
        }
    }

    @Composable
    override fun invoke(flowScope: FlowRowScope) {
        flowScope.renderRadarItems()
    }
}
