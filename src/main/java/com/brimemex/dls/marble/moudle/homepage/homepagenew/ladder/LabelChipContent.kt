/*
 * Renders a card's labels as pill-shaped chips inside a FlowRow, which wraps them onto new lines
 * when they overflow the width. Each chip has a fixed height and an orange-on-cream style. No
 * outer spacing is added here, so any gap between chips comes from the enclosing row.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

// One rounded chip per label of the card.
private val LabelChipContent: @Composable FlowRowScope.(LadderProductResult.Card) -> Unit =
    { card ->
        for (label in card.labels) {
            // RoundedCornerShape(50) is a percentage, so the corner radius is half the 21 dp
            // height and the ends are fully round. Background comes before padding, so the 10 dp
            // side padding lies inside the tint.
            Box(
                modifier = Modifier
                    .height(21.dp)
                    .background(Color(0xFFFFF5E5), RoundedCornerShape(50))
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null label still produces an empty chip of the same size rather than being
                // skipped.
                Text(
                    text = label ?: "",
                    color = Color(0xFFC66A06),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
