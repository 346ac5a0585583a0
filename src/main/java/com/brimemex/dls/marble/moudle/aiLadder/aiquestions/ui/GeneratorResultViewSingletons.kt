package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import screen.ScreenDensity
import androidx.compose.foundation.layout.height

/**
 * Composable lambdas of the generator result view that hold no state.
 */
internal object GeneratorResultViewSingletons {
    /** List item holding a spacer of 20 units scaled by the screen density. */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height((20 * ScreenDensity.scale()).dp))
    }
}
