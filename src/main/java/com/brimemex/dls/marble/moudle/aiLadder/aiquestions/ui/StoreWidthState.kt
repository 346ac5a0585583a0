/*
 * Copies a layout's measured width in pixels into a shared nullable state, overwriting any earlier
 * value.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class StoreWidthState(private val widthState: MutableState<Int?>) {
    fun storeWidth(it: LayoutCoordinates) {
        val width = it.size.width
        widthState.value = width
    }
}
