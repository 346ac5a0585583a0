/*
 * Draws a tappable pill-shaped text label with a horizontal gradient fill, green text by default
 * and a click sound, for use as a bottom action button. Every margin, inset and corner radius is
 * multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

@Composable
fun ActionBottomButton(
    text: String,
    colors: List<Color> = listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC)),
    color: Color = Color(0xFF34C759),
    onClick: () -> Unit = {},
) {
    // The font size comes from the project helper intToDpPacked applied to 15, and the weight is
    // fixed at Medium.
    val textFontSize = 15.intToDpPacked()
    val textFontWeight = FontWeight.Medium


    // Modifier order matters: the first padding leaves a 7dp gap outside the pill, background and
    // click cover the pill, and the last padding insets the text within both.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 7.dp * getScreenScale())
            .background(
                brush = Brush.horizontalGradient(
                    colors = colors,
                ),
                shape = RoundedCornerShape(100.dp * getScreenScale())
            )
            .clickWithSound {
                // The tap is handled by clickWithSound.
                onClick.invoke()
            }.padding(horizontal = 23.dp * getScreenScale(), vertical = 8.dp * getScreenScale()),
        color = color,
        fontSize = textFontSize,
        fontWeight = textFontWeight,
    )

}
