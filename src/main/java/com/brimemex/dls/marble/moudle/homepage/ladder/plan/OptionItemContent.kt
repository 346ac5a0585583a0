/*
 * Draws one option's label centered in a full-width box, in a red color when selected and a dark
 * color otherwise.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both values are fixed at construction, so showing a different selection state needs a new
 * instance.
 */
class OptionItemContent(
    private val selected: Boolean,
    private val label: String,
) {
    @Composable
    fun Content() {
        // Because the box fills the width, center alignment puts the text in the middle of the
        // row, not at its start.
        Box(Modifier.fillMaxWidth()) {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                color = Color(if (selected) 0xFFF75252 else 0xFF212937),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
