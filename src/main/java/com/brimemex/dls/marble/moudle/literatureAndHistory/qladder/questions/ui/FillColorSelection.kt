package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup

/**
 * Copies the gradient and sub color selection stored in the current group into the state ints
 * the palette reads; the sub color is -1 when the gradient index is past the end of the list.
 */
fun MutableState<FillColorGroup>.resyncSelection(gradientIndex: MutableIntState, subColorIndex: MutableIntState) {
    val group = value
    gradientIndex.intValue = group.currentSelected
    subColorIndex.intValue = group.colorGradient.getOrNull(gradientIndex.intValue)?.currentSelected ?: -1
}
