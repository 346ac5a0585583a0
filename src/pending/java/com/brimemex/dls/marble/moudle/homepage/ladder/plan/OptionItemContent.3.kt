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
 * Renders the label of one selectable option row. The selected flag only changes the text colour,
 * red when selected and dark otherwise, while size and weight stay the same.
 */
class OptionItemContent(private val selected:Boolean,private val text:String) {
    @Composable
    fun Content() {
        // Because the box fills the width, CenterStart puts the text at the left edge and centres
        // it vertically within the box.
        Box( Modifier.fillMaxWidth()) {
            Text(
                text= text,
                modifier = Modifier.align(Alignment.CenterStart),
                color = if (selected) Color(0xFFF75252) else Color(0xFF212937),
            
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
