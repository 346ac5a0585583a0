package com.brimemex.dls.marble.ahcommon.util

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * A filter that matches all pointer inputs.
 */
val alwaysTrueFilter: (PointerInputChange) -> Boolean = { change: PointerInputChange ->
    true
}
