/*
 * Holds UI state shared with FillColorManager: the chosen fill color, a wrapping counter, a
 * boolean flag and the bitmap being colored.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class FillColorState(
    var offset: Color = Color.Unspecified
) {
    //region 计数器
    val counterState by lazy { mutableIntStateOf(0) }
    private var counter by counterState

    fun increment() {
        // Wraps from Int.MAX_VALUE to 1, so it never overflows and never returns to 0 after the
        // first call.
        counter = if (counter == Int.MAX_VALUE) 1 else counter + 1
    }

    //endregion
    //region 标记
    private val flagStateHolder by lazy { mutableStateOf(false) }
    val flagState: MutableState<Boolean> = flagStateHolder
    val isFlagged get() = flagState.value
    //endregion
    var bitmap: Bitmap? = null
}
