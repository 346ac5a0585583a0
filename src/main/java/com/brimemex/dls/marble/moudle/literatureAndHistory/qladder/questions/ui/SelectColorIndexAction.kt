/*
 * Stores colorIndex as currentSelected on the current group, then calls resyncSelection with the
 * gradient and sub-color index states.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup

class SelectColorIndexAction(
    private val colorIndex: Int,
    private val fillColorGroup: MutableState<FillColorGroup>,
    private val gradientIndex: MutableIntState,
    private val subColorIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        selectColorIndex()
    }

    fun selectColorIndex() {
        // The group object is changed in place, and the MutableState's value is not reassigned.
        fillColorGroup.value.currentSelected = colorIndex
        fillColorGroup.resyncSelection(gradientIndex, subColorIndex)
    }
}
