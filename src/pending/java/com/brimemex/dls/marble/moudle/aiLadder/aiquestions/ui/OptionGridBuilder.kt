/*
 * Fills a vertical grid with one cell per entry in the state's option list, each drawn by an item
 * renderer; a null list yields no cells.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel

class OptionGridBuilder(
    private val state: VoiceCloneState,
    private val digitalHuman: AIDigitalHumanViewModel
) : (VerticalGridScope) -> Unit {
    override fun invoke(grid: VerticalGridScope) {
        grid.items(
            state.options.orEmpty(),
            OptionItemRenderer(digitalHuman, state)
        )
    }
}
