/*
 * Draws one option row of a lazy choice list and handles taps on it. A row shows as selected when
 * its index equals choice.userChoiceIndex. A tap records the index, sets mState to 2, and then,
 * 300 ms later on the caller's scope, tells the fill state to move to the first unanswered
 * question.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brimemex.dls.marble.compose.VSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.learning.TalkChoice

/**
 * 渲染选项列表中的单个选项，接收外部计算出的参数：
 * - choice：题目数据
 * - FillData：状态容器
 * - scope：协程作用域
 */
class FillOptionItemRenderer(private val choice: TalkChoice, private val FillData: AIFillData, private val scope: CoroutineScope) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        Column(modifier = Modifier) {
            val selected = index == choice.userChoiceIndex.value
            // A null option content is shown as an empty string.
            val content = choice.options[index].content ?: ""
            AIFillChoiceItem(selected, content, { onOptionClick(FillData, choice, index, scope) })
            VSpace(14)
            // 最后一项下方留出额外间距
            if (index == choice.options.size - 1) {
                VSpace(60)
            }
        }
    }

    companion object {

        private fun onOptionClick(FillData: AIFillData, choice: TalkChoice, idx: Int, scope: CoroutineScope) {
            // Taps do nothing while selectedIndex is negative.
            if (FillData.selectedIndex.value >= 0) {
                // 记录所选项并更新作答状态
                choice.userChoiceIndex.value = idx
                choice.mState.value = 2
                // 短暂停留后再切换题目
                scope.launch {
                    // The delay is cancellable, so the switch is dropped if the scope ends within
                    // the 300 ms.
                    delay(300)
                    FillData.selectFirstUnanswered()
                }
            }
        }
    }
}
