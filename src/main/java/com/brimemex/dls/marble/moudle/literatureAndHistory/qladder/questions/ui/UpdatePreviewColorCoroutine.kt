/*
 * Suspend block that sets fillColorState.offset to the sub-color chosen by the two selection
 * indices in the current group, parsing its color string with android.graphics.Color.parseColor.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor.FillColorState
import kotlinx.coroutines.CoroutineScope

class UpdatePreviewColorCoroutine(
    private val fillColorState: FillColorState,
    private val currentColorGroup: MutableState<FillColorGroup>,
    private val currentSelected1: MutableIntState,
    private val currentSelected2: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run() {
        // An out-of-range gradient or sub-color index, or null subColors, falls back to 0, which
        // Color(Int) turns into fully transparent black. parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        fillColorState.offset = Color(
            currentColorGroup.value.colorGradient
                .getOrNull(currentSelected1.intValue)
                ?.subColors?.getOrNull(currentSelected2.intValue)
                ?.let { android.graphics.Color.parseColor(it) } ?: 0
        )
    }
}
