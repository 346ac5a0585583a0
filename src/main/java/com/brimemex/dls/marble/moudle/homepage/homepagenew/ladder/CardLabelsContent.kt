/*
 * Renders each of the card's labels as a pill-shaped chip: 19 dp tall, with a light fill, 9 dp
 * side padding and centred orange 11 sp medium text. Calling the instance with a FlowRowScope
 * forwards to renderLabels, so the chips are emitted into whichever flow row calls it.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

class CardLabelsContent(private val card: LadderProductResult.Card) {

    @Composable
    fun renderLabels(scope: androidx.compose.foundation.layout.FlowRowScope) {
        // RoundedCornerShape(50) means 50 percent of the shorter side, so a 19 dp-tall chip gets
        // 9.5 dp corners and fully round ends.
        card.labels.forEach { labelText ->
            Box(
                modifier = Modifier
                    .height(19.dp)
                    .background(Color(0xFFFFF5E5), RoundedCornerShape(50))
                    .padding(horizontal = 9.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null label still produces a chip, shown empty, rather than being skipped.
                Text(
                    text = labelText ?: "",
                    color = Color(0xFFC66A06),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.layout.FlowRowScope
    ) {
        renderLabels(scope)
    }
}
