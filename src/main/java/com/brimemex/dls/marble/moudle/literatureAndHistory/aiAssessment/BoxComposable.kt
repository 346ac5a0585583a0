/*
 * Draws a small green box whose width follows the screen scale, with fully rounded corners that
 * make it a dot or capsule.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

object BoxComposable {
    @Composable
    fun drawBox() {
        // No height is set here, so the height comes from the incoming constraints, and
        // RoundedCornerShape(50) rounds each corner by half the shorter side.
        Box(
            modifier = Modifier
                .width((5 * screenScale).dp)
                .background(
                    color = Color(0xFF34C759),
                    shape = RoundedCornerShape(50)
                )
        )
    }
}
