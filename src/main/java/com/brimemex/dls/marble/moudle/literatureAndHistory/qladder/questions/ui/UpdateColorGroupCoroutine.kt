/*
 * Suspend block that makes currentColorGroup the scheme group when currentTab is 0 and the theme
 * group for any other value, then calls resyncSelection with both selection states.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup
import kotlinx.coroutines.CoroutineScope

class UpdateColorGroupCoroutine(
    private val schemeGroup: FillColorGroup,
    private val themeGroup: FillColorGroup,
    private val currentTab: MutableIntState,
    private val currentColorGroup: MutableState<FillColorGroup>,
    private val currentSelected1: MutableIntState,
    private val currentSelected2: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused, and run() does its work without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run() {
        // The group is assigned before the resync, so resyncSelection is called on the newly
        // chosen group's state.
        currentColorGroup.value =
            if (currentTab.intValue == 0) schemeGroup else themeGroup
        currentColorGroup.resyncSelection(currentSelected1, currentSelected2)
    }
}
