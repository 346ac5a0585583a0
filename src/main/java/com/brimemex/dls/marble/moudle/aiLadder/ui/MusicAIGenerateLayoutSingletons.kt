/*
 * Holds one composable lambda in an object, so the same instance is created once and reused for
 * every list. It emits a vertical gap of 25dp times getScreenScale(), for example 37.5dp at scale
 * 1.5.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * Spacer item used in the list of MusicAIGenerateLayout.
 */
internal object MusicAIGenerateLayoutSingletons {
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            Modifier.height(25.dp * getScreenScale())
        )
    }
}
