/*
 * Renders one quiz question inside a ConstraintLayout and switches on item.hasSubmitted between an
 * answering view and a graded result view. Before submission, a read-aloud button and prompt sit
 * at the top. The prompt auto-plays once per item until the item's hasAutoPlayFinished flag is
 * set, and an optional swap action is guarded by a shared load state. Below these come the options
 * card, whose clicks go to OptionClickAction, and a submit button that enables once enough options
 * are picked. After submission the same card is pinned to the top, and each option is graded by
 * comparing the question's answer list with item.userAnswer.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.compose.support.TtsButtonNoLottie
import com.brimemex.dls.marble.compose.support.appClickable
import com.brimemex.dls.marble.compose.support.rememberLocalStatus
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.tagText
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * Content of the question item's ConstraintLayout: the read-aloud prompt, the swap action,
 * the question with its options and the submit button, or the graded result once submitted.
 */
@Composable
fun ConstraintLayoutScope.QuestionItemConstraintLayoutContent(
    item: AiTestItem,
    viewModel: AiTestViewModel,
    activity: AiTestActivity,
) {

    // Only siblings that others link to get named refs: ttsRef anchors the prompt and swap row,
    // swapRef anchors the swap label, and optionsRef anchors the submit button; everything else
    // uses an inline createRef().
    val (ttsRef, swapRef, optionsRef) = createRefs()


    // Both branches constrain optionsRef, but only one branch runs per composition, so the ref is
    // constrained once.
    if (!item.hasSubmitted) {
        // 未提交
        val ttsStatus = remember(item.itemId, item.canSwap) { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
        // The same string is shown in the Text below and read aloud, both by the button and by the
        // auto-play effect.
        val currentReadText = "阅读题目，给出你的答案吧！"

        // The button receives the same ttsStatus holder that the auto-play effect writes, so both
        // refer to one TTS manager slot.
        TtsButtonNoLottie(
            modifier = Modifier
                .size((20 * screenScale).dp)
                .constrainAs(ttsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            text = currentReadText,
            voice = DorbeLorViewModel.voiceJielidou,
            ttsManagerState = ttsStatus,
        )


        // The flag is stored on the item rather than in remembered state, so a later composition
        // of the same item object skips auto-play once it has been marked finished.
        if (!item.hasAutoPlayFinished) {
            // viewModel() without a key returns the instance scoped to the current
            // ViewModelStoreOwner, so items under one owner share it, and its voice is reassigned
            // on every composition of this branch.
            val viewModelTeen: DorbeLorViewModel =
                androidx.lifecycle.viewmodel.compose.viewModel()
            viewModelTeen.voice = DorbeLorViewModel.voiceJielidou

            // Keyed on itemId and canSwap, like ttsStatus above, so a new or swapped question
            // restarts the auto-read with a fresh status.
            LaunchedEffect(key1 = item.itemId, key2 = item.canSwap) {
                // The manager returned by playTtsFromNetwork is stored so the button sees the
                // running playback; the trailing lambda clears it and marks the item when it runs.
                ttsStatus.value = playTtsFromNetwork(viewModelTeen, currentReadText) {
                    ttsStatus.value = null
                    item.hasAutoPlayFinished = true
                }
            }
        }

        Text(
            text = currentReadText,
            modifier = Modifier.constrainAs(createRef()) {
                // Linking both top and bottom to the button centres the prompt vertically on it,
                // placed to its right.
                top.linkTo(ttsRef.top)
                bottom.linkTo(ttsRef.bottom)
                start.linkTo(ttsRef.end)
            },
            color = Color(0xE0000000),
            fontSize = 12.scaledSp,
            fontWeight = FontWeight.SemiBold,
        )

        if (item.canSwap) {
            // The load state is keyed by itemId, so each question has its own; the holder itself,
            // not just its value, is passed to swapQuestion so the view model can write the
            // outcome back.
            val sharedStatusState = rememberLocalStatus(item.itemId)
            var sharedStatus by sharedStatusState

            // The swap icon spins while a new question is being loaded
            val rotation = if (sharedStatus is LoadState.Loading) {
                // The infinite transition exists only while Loading; once the state changes this
                // branch leaves composition and rotation drops to 0f, snapping the icon upright.
                rememberInfiniteTransition(label = "refresh").animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(650)),
                    label = "rotation",
                ).value
            } else {
                0f
            }

            Image(
                painter = painterResource(R.drawable.icon_ai_test_swap),
                contentDescription = null,
                modifier = Modifier
                    .size((10 * screenScale).dp)
                    .constrainAs(swapRef) {
                        // The icon is centred on the TTS button's row and pinned to the parent's
                        // end.
                        top.linkTo(ttsRef.top)
                        bottom.linkTo(ttsRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .graphicsLayer { rotationZ = rotation }
                    .appClickable(interactionSource = null, indication = null) {
                        // Ignoring taps while Loading keeps a second swap request for the same
                        // question from being sent before the first finishes.
                        if (sharedStatus is LoadState.Loading) return@appClickable

                        // Loading is set before the call so the icon spins at once. The view model
                        // sets the success or error state, which stops the spin and re-enables both taps.
                        sharedStatus = LoadState.Loading
                        // When the question is null, 0L is sent as its id.
                        viewModel.swapQuestion(item.examId, item.question?.id ?: 0L, item.swapQuestionParam, sharedStatusState)
                    },
            )

            // The label repeats the icon's click handler, so tapping either the text or the icon
            // starts the same swap.
            Text(
                text = "太难了，换一换",
                modifier = Modifier
                    .constrainAs(createRef()) {
                        top.linkTo(swapRef.top)
                        bottom.linkTo(swapRef.bottom)
                        // The label ends where the icon starts, so the two read as one
                        // right-aligned control.
                        end.linkTo(swapRef.start)
                    }
                    .appClickable(interactionSource = null, indication = null) {
                        if (sharedStatus is LoadState.Loading) return@appClickable

                        sharedStatus = LoadState.Loading
                        viewModel.swapQuestion(item.examId, item.question?.id ?: 0L, item.swapQuestionParam, sharedStatusState)
                    },
                color = Color(0xFF007AFF),
                fontSize = 10.scaledSp,
                fontWeight = FontWeight.Medium,
            )
        }

        val question = item.question
        // questionType 2 is treated as multi-choice; any other value, or a null question, gets the
        // single-choice padding and submit rule.
        val isMultiChoice = (question?.questionType == 2)

        Column(
            modifier = Modifier
                .constrainAs(optionsRef) {
                    // The card sits below the TTS button row and spans the parent's width.
                    top.linkTo(ttsRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color(0xFFEEFFFC), RoundedCornerShape((12 * screenScale).dp))
                .padding((17 * screenScale).dp)
        ) {
            // Multi-choice adds 30 sp above and 12 sp below the title, and single choice adds
            // none; the trailing lambda draws the tag through MultiSelectIconDrawer with the same
            // flag.
            tagText(
                modifier = Modifier
                    .padding(bottom = (9 * screenScale).dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = item.question?.title,
                topPadding = (if (isMultiChoice) 30 else 0).scaledSp,
                bottomPadding = (if (isMultiChoice) 12 else 0).scaledSp,
                color = Color(0xE0000000),
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 15.scaledSp,
            ) {
                MultiSelectIconDrawer(isMultiChoice).drawIcon()
            }

            // Selection is recomputed from userAnswer by option id on every composition, and
            // changes go through OptionClickAction, which receives the item and the option.
            item.question?.options?.forEach { option ->
                activity.QuestionOption(
                    label = option.optionNo,
                    title = option.title,
                    selected = item.userAnswer.contains(option.id),
                    onClick = OptionClickAction(isMultiChoice, item, option),
                )
            }
        }

        // Example: a multi-choice question with one option picked has size 1, which is below 2, so
        // submit stays disabled, while a single-choice question with the same pick is enabled; an
        // empty answer disables both.
        val isEnabled = if (isMultiChoice) {
            item.userAnswer.size >= 2
        } else {
            item.userAnswer.size >= 1
        }

        // The button sits below the options card; onClick sends toList(), a new list, so later
        // edits to userAnswer do not alter what was submitted.
        activity.SubmitButton(
            submitButtonModifier = Modifier
                .width((75 * screenScale).dp)
                .height((29 * screenScale).dp)
                .constrainAs(createRef()) {
                    top.linkTo(optionsRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            enable = isEnabled,
            onClick = { viewModel.submitAnswer(item.examId, item.question?.id ?: 0L, item.userAnswer.toList()) },
        )


    } else {
        // The result view has no TTS or swap row, so the card links straight to the parent's top,
        // and its title uses Medium weight instead of SemiBold.
        val question = item.question
        val isMultiChoice = (question?.questionType == 2)

        Column(
            modifier = Modifier
                .constrainAs(optionsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color(0xFFEEFFFC), RoundedCornerShape((12 * screenScale).dp))
                .padding((17 * screenScale).dp)
        ) {
            tagText(
                modifier = Modifier
                    .padding(bottom = (9 * screenScale).dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = item.question?.title,
                topPadding = (if (isMultiChoice) 30 else 0).scaledSp,
                bottomPadding = (if (isMultiChoice) 12 else 0).scaledSp,
                color = Color(0xE0000000),
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Medium,
                lineHeight = 15.scaledSp,
            ) {
                MultiSelectIconDrawer(isMultiChoice).drawIcon()
            }

            item.question?.options?.forEach { option ->
                activity.ResultOption(
                    label = option.optionNo,
                    title = option.title,
                    answerStatus = when {
                        // Correct answers are checked first, so every correct option shows 1
                        // whether or not it was picked, and only picks outside the answer list
                        // show -1; for example, answer [A] and userAnswer [A, B] give A 1, B -1
                        // and the rest 0.
                        item.question!!.answer.contains(option.id) -> 1 // Correct answer
                        item.userAnswer.contains(option.id) -> -1 // Wrong selection
                        else -> 0 // Default
                    },
                )
            }
        }
    }
}
