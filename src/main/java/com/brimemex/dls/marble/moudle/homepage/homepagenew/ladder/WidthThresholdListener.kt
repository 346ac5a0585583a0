/*
 * Sets the shared Dp state to 0 dp only when it receives exactly 303.6 dp; any other value leaves
 * it unchanged.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class WidthThresholdListener(private val state: MutableState<Dp>):(Dp) -> Unit {

    override fun invoke(it: Dp) {
        if (it == 303.6f.dp) {
            state.value = 0.dp
        }
    }
}
