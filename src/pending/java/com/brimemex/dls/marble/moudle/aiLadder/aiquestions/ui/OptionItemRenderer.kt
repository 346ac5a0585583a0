/*
 * Draws one option as a rounded, full-width box. Its fill and border show whether the item equals
 * the state's selected option, and taps are logged before reaching a remembered select handler.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.brimemex.dls.marble.compose.support.supportClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import screen.ScreenScale

class OptionItemRenderer(
    private val digitalHuman: AIDigitalHumanViewModel,
    private val state: VoiceCloneState
) : @Composable (Int, String) -> Unit {
    @Composable
    override fun invoke(index: Int, item: String) {
        val selected = item == state.selectedOption
        // Sizes scale with the screen: at scale 1 the radius is 23 dp, the height 41 dp and the
        // border 2 dp when selected or 1 dp otherwise; at scale 2 each doubles.
        val radius = Dp(23 * ScreenScale.scale)
        val border = Dp((if (selected) 2 else 1) * ScreenScale.scale)
        val baseModifier = Modifier.fillMaxWidth().height(
            Dp(41 * ScreenScale.scale)
        )
        val styledModifier = baseModifier.background(
            color = if (selected) Color(0xFFECFBFF) else Color.White,
            shape = RoundedCornerShape(radius)
        ).border(
            width = border,
            color = if (selected) Color(0xFF79D7FB) else Color.Black.copy(alpha = 0.08f),
            shape = RoundedCornerShape(radius)
        )
        // Keyed on the view model, the state and the item, so a new handler is built whenever any
        // of them changes and the click acts on the current state copy.
        val onClickItem = remember(digitalHuman, state, item) {
            SelectOptionClick(digitalHuman, state, item)
        }
        // Padding comes after the clickable modifier, so the tap area covers the whole box,
        // padding included. The tap is logged even when the select handler then ignores it because
        // of loading or status.
        val finalModifier = styledModifier.supportClickable(null, null, onClick = {
            digitalHuman.trackEvent("optionsClick")
            onClickItem()
        })
            .padding(horizontal = Dp(8 * ScreenScale.scale))
        Box(modifier = finalModifier) {
            OptionText(
                item,
                fontSize = ScreenScale.scaledSp(16),
                color = Color.Black
            )
        }
    }
}
