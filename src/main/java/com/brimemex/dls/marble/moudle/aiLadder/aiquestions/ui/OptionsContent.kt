/*
 * Builds one page of a question's prompt options inside an animated content transition whose
 * target state is the index of the page's first option. Each page lists up to three options, marks
 * the one equal to userChoiceIndex, and on an accepted click publishes a copy of the question with
 * that startIndex to the view model's popup state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.min
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import screen.ScreenDensity

/**
 * 选项列表内容组件
 * 负责渲染一组AI提示词选项（每页最多3个）
 */
class OptionsContent(
    private val question: AIChoiceUIData,
    private val viewModel: QLadderAITestViewModel
) {
    val Content: @Composable AnimatedContentScope.(targetState: Int) -> Unit =
        { targetState ->
            Column(modifier = Modifier.padding(top = (10 * ScreenDensity.dpFactor).dp)) {
                VSpace(8)
                // The end is clipped to the list size. With 7 options and targetState 6, only
                // index 6 is shown; a targetState at or past the end shows no options.
                for (i in targetState until min(targetState + 3, question.options.size)) {
                    val choiceDes = question.options[i]
                    val checked = i == question.userChoiceIndex
                    // The label numbers options from 1, so index 0 is shown as number 1, followed
                    // by the option text.
                    AITextChoiceItem(checked, choiceDes, "提示词${i + 1}、${question.options[i]}") {
                        // Clicks are accepted only in state 0, or in state 3 while no sensitive
                        // word is flagged.
                        if (question.completeState == 0 || (question.completeState == 3 && !viewModel.sensitiveWordState.value)) {
                            viewModel.trackClick("optionsClick")

                            viewModel.popupState.value = question.copy(startIndex = i)
                        }
                    }
                    VSpace(14)
                }

                VSpace(60)
            }
        }
}
