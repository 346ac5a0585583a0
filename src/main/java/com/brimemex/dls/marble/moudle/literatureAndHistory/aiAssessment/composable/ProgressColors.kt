/*
 * Groups the four colours of a progress display: header, bar, track and text background.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.ui.graphics.Color

data class ProgressColors(
    val headerColor: Color,
    val progressColor: Color,
    val trackColor: Color,
    val textBgColor: Color,
)
