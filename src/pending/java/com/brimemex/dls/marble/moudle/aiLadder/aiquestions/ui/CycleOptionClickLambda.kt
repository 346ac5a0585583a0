/*
 * Each click reports an event, moves the shared selected index forward with wrap-around, then sets
 * runCardState1 to the newly selected option.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel

// 点击“换一个”：上报事件后循环切换到下一个备选项，并同步显示文本。
internal class CycleOptionClickLambda(
    private val v: AIDigitalHumanViewModel,
    private val options: OptionState,
    private val runCardState1: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        v.reportEvent("replaceLeft")
        // With 3 choices, index 2 wraps to 0. An empty choices list makes the modulo throw.
        options.selectedIndex.value = (options.selectedIndex.value + 1) % (options.choices.size)
        setWorkText(runCardState1, options.choices[options.selectedIndex.value])
    }
}
