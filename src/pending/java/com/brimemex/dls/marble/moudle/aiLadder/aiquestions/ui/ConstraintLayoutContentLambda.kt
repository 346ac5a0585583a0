/*
 * Composes the children of a ConstraintLayout in one invoke call. The status value in
 * WorkGeneratorViewState (0, 1, 2 or 3) picks the buttons, icon contents and texts, and isTTS
 * picks the wording. Each child gets its constraint modifier from scope.k0, built from a reference
 * out of scope.m0() and a constraint lambda. Those lambdas are remembered and rebuilt only when
 * the references or instances they capture change. At the end, a remembered callback handed to
 * l2_2.m turns scope.containerObject into a RawConstraintSet, which fills the start and end states
 * or goes to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.i3_2
import androidx.compose.foundation.l5_2
import androidx.compose.foundation.layout.n7
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s6_2
import androidx.compose.foundation.layout.s7_2
import androidx.compose.material3.d60_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.j8_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.l9_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v0_2
import androidx.compose.ui.draw.l_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.p2_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.j2_2
import androidx.compose.ui.text.font.x0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.m_2

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.MarbleComposeUtils
import com.brimemex.dls.marble.compose.support.ActionButton
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ExampleVideoPlayer

import screen.ScreenScale

import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.onClick

/**
 * Content of the TTS creator ConstraintLayout: header row with actions,
 * the text card and the status row with its icon.
 */
class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: j2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val state: WorkGeneratorViewState,
    private val isTTS: Boolean,
    private val questionData: WorkQuestionData,
    private val viewModel: AIDigitalHumanViewModel,
    private val activity: BaseActivity
) : (Composer, Int) -> Unit {
    /**
     * Children are emitted in a fixed order: header row node, card, work text, icon box node,
     * status chain, and the two status texts, then the callback. Every startReplaceGroup and
     * startReusableNode opened here is closed in reverse order before returning.
     */
    @Suppress("UNCHECKED_CAST")
    @a0_2(applier = "androidx.compose.ui.UiComposable")
    @s_2
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the low two bits of changedFlags are checked. A value of 2 while the composer is
        // skipping means the whole body can be skipped, including the remembered state and every
        // child.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The v0_2.R call here and the v0_2.Q call at the end both sit behind v0_2.H(), so they
        // are either both made or both left out.
        if (v0_2.H()) {
            v0_2.R(
                -74958949,
                changedFlags,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }

        // This state is written on every run of the content, even when nothing else changes, so
        // anything reading contentTracker sees a write each time the content composes.
        contentTracker.value = Unit
        // The source is only set while it is still Unknown, so a value stored earlier by other
        // code is never overwritten here.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }

        scope.b0()
        composer.startReplaceGroup(-1655532819)
        // The six references from scope.m0() are named here by role. They are later passed to
        // scope.k0 and captured by constraint lambdas, which are rebuilt whenever a captured
        // reference changes.
        val refs = scope.m0()
        val titleRef = refs.a()
        val textRef = refs.i()
        val cardRef = refs.j()
        val iconRef = refs.k()
        val statusTitleRef = refs.l()
        val statusDescRef = refs.m()
        composer.startReplaceGroup(1849434622)
        // No key is checked, so questions[currentIndex.value] is read only on the first
        // composition. It must exist then, or the list index throws. Later index changes reach
        // this state only through the click lambdas that receive it.
        var questionState = composer.rememberedValue()
        if (questionState == Composer.Empty) {
            questionState = j8_2.l(
                questionData.questions[questionData.currentIndex.value],
                null,
                2,
                null
            )
            composer.updateRememberedValue(questionState)
        }
        val question = questionState as MutableState<*>
        composer.endReplaceGroup()

        val modifier = androidx.compose.ui.h0_2.d0
        val fillWidth = modifier.fillMaxWidth()
        composer.startReplaceGroup(1849434622)
        var titleConstraints = composer.rememberedValue()
        if (titleConstraints == Composer.Empty) {
            // ParentAnchorsLambda is used as a value with nothing captured, so it is stored once
            // and never rebuilt.
            titleConstraints = ParentAnchorsLambda
            composer.updateRememberedValue(titleConstraints)
        }
        val titleConstrain = titleConstraints as (Any?) -> Unit
        composer.endReplaceGroup()
        // The title row's modifier combines full width with titleRef and its constraint lambda, so
        // the row node below is the child placed under titleRef.
        val titleModifier = scope.k0(fillWidth, titleRef, titleConstrain)

        // Header row: title, spacer and action buttons
        val rowMeasurePolicy = n7.e(r_2.a.w(), e_2.a.w(), composer, 0)
        // The key hash, current composition locals and modifier gathered here are handed to the
        // row node's updater after the node is created or reused.
        val rowKeyHash = c0_2.l(composer, 0).hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowModifier = androidx.compose.ui.o_2.n(composer, titleModifier)
        val nodeCompanion = g_2.g0
        val rowFactory = nodeCompanion.b()
        // When no applier is present, c0_2.r() runs before any node is started.
        if (composer.applier == null) {
            c0_2.r()
        }
        // The row node is created on first insertion and reused afterwards. It stays open until
        // the endNode call after the buttons, so the title, spacer and buttons become its
        // children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        // The updater receives the measure policy, the composition local map, the key hash and the
        // modifier, each paired with its own nodeCompanion member, in that order.
        val rowUpdater = l9_2.d(composer)
        l9_2.o(rowUpdater, rowMeasurePolicy, nodeCompanion.f())
        l9_2.o(rowUpdater, rowLocalMap, nodeCompanion.h())
        l9_2.i(rowUpdater, rowKeyHash, nodeCompanion.c())
        l9_2.l(rowUpdater, nodeCompanion.a())
        l9_2.o(rowUpdater, rowModifier, nodeCompanion.g())
        val rowScope = s7_2.a

        // The header text depends only on isTTS, not on status.
        val title = if (isTTS) {
            "语音合成文本"
        } else {
            "试听文本"
        }

        d60_2.t(
            title,
            null,
            androidx.compose.ui.graphics.r2_2.d(4282760696L),
            null,
            ScreenScale.sp(14),
            null,
            x0_2.c.o(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            1597824,
            0,
            262058
        )
        // The spacer sits between the title and any buttons in the same row.
        MarbleComposeUtils.weightSpacer(rowScope, 0.0f, composer, 6, 1)
        // This group closes after the status check whether or not any buttons are shown, so the
        // group structure stays the same for every status.
        composer.startReplaceGroup(539105746)
        // Both header buttons appear only when the status is 0 or 3. For status 1, 2 or any other
        // value, the row holds just the title and spacer.
        if (state.status.value == 0 || state.status.value == 3) {
            composer.startReplaceGroup(539108278)
            // The switch button needs at least two questions; with one question, only the edit
            // button shows.
            if (questionData.questions.size > 1) {
                // Sizes scale with ScreenScale: at a scale of 1.5 the switch is 73.5 dp wide and
                // 27 dp tall.
                val switchSize = modifier.width(Dp(49 * ScreenScale.scale())).height(Dp(18 * ScreenScale.scale()))
                composer.startReplaceGroup(-1746271574)
                val switchChanged = composer.changedInstance(viewModel) or composer.changedInstance(questionData)
                var switchClick = composer.rememberedValue()
                // The click lambda is rebuilt when viewModel or questionData is a different
                // instance. The question state it captures is itself remembered, so it stays the
                // same object.
                if (switchChanged || switchClick == Composer.Empty) {
                    switchClick = CycleOptionClickLambda(viewModel, questionData, question)
                    composer.updateRememberedValue(switchClick)
                }
                val onSwitchClick = switchClick as () -> Unit
                composer.endReplaceGroup()
                val switchModifier =
                    switchSize.onClick(onClick = onSwitchClick)
                ActionButton.textButton(
                    switchModifier,
                    androidx.compose.ui.graphics.r2_2.d(4292276991L),
                    null,
                    null,
                    "换一换",
                    androidx.compose.ui.graphics.r2_2.d(4282760696L),
                    ScreenScale.sp(10),
                    null,
                    x0_2.c.o(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    102457392,
                    0,
                    1048204
                )
                // The 7-unit gap is only emitted together with the switch button, so the edit
                // button has no leading gap when it stands alone.
                MarbleComposeUtils.horizontalSpace(7, composer, 6)
            }
            composer.endReplaceGroup()

            // The edit button is 39 × 18 units before scaling, 10 units narrower than the switch.
            val editSize = modifier.width(Dp(39 * ScreenScale.scale())).height(Dp(18 * ScreenScale.scale()))
            composer.startReplaceGroup(-1224400529)
            // Activity joins the keys here because SpeechInputClickLambda captures it, unlike the
            // switch lambda.
            val editChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity) or
                composer.changedInstance(questionData)
            var editClick = composer.rememberedValue()
            if (editChanged || editClick == Composer.Empty) {
                editClick = SpeechInputClickLambda(viewModel, activity, questionData, question)
                composer.updateRememberedValue(editClick)
            }
            val onEditClick = editClick as () -> Unit
            composer.endReplaceGroup()
            val editModifier = editSize.onClick(onClick = onEditClick)
            ActionButton.textButton(
                editModifier,
                androidx.compose.ui.graphics.r2_2.d(4282760696L),
                null,
                null,
                "修改",
                p2_2.b.w(),
                ScreenScale.sp(10),
                null,
                x0_2.c.o(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102457392,
                0,
                1048204
            )
        }
        composer.endReplaceGroup()
        // This closes the row node opened before the title; the card and everything after it are
        // siblings of the row.
        composer.endNode()

        // Text card, bordered when generation succeeded
        val cardSize = modifier.fillMaxWidth().height(Dp(63 * ScreenScale.scale()))
        // The corner radius is multiplied by the scale at each use; at a scale of 2 both the clip
        // and the border use 28 dp.
        val cornerRadius = 14f
        val cardClipped = l_2.a(cardSize, j2.o_2.h(Dp(ScreenScale.scale() * cornerRadius)))
        // Only the border colour depends on status: status 2 passes 4281648985L, and every other
        // status passes 0L, with the same width and shape.
        val cardModifier = androidx.compose.foundation.x0_2.i(
            cardClipped.background(color = p2_2.b.w()),
            Dp(1 * ScreenScale.scale()),
            androidx.compose.ui.graphics.r2_2.d(
                if (state.status.value == 2) {
                    4281648985L
                } else {
                    0L
                }
            ),
            j2.o_2.h(Dp(cornerRadius * ScreenScale.scale()))
        )

        composer.startReplaceGroup(1849434622)
        var cardConstraints = composer.rememberedValue()
        if (cardConstraints == Composer.Empty) {
            // CenterConstraintLambda captures nothing, so, like the title constraints, it is
            // remembered with no key.
            cardConstraints = CenterConstraintLambda
            composer.updateRememberedValue(cardConstraints)
        }
        val cardConstrain = cardConstraints as (Any?) -> Unit
        composer.endReplaceGroup()
        // The card is emitted through c0_2.b with only its constraint modifier. The work text is a
        // separate sibling that refers to cardRef, rather than content inside it.
        androidx.compose.foundation.layout.c0_2.b(scope.k0(cardModifier, cardRef, cardConstrain), composer, 0)

        val workText = getWorkText(question)
        val workTextSize = ScreenScale.sp(16)
        val workTextColor = p2_2.b.a()
        val workTextAlign = w4.k_2.b.f()
        val workTextWidth = modifier.fillMaxWidth()
        composer.startReplaceGroup(-1633490746)
        // BottomAnchorLambda captures both titleRef and cardRef, so a change to either reference
        // rebuilds it.
        val workTextChanged = composer.changed(titleRef) or composer.changed(cardRef)
        var workTextConstraints = composer.rememberedValue()
        if (workTextChanged || workTextConstraints == Composer.Empty) {
            workTextConstraints = BottomAnchorLambda(titleRef, cardRef)
            composer.updateRememberedValue(workTextConstraints)
        }
        val workTextConstrain = workTextConstraints as (Any?) -> Unit
        composer.endReplaceGroup()

        // The text's constraint modifier from scope.k0 is wrapped by l5_2.m, together with the
        // value from l5_2.f, before being passed as the modifier.
        d60_2.t(
            workText,
            l5_2.m(
                scope.k0(workTextWidth, textRef, workTextConstrain),
                l5_2.f(0, composer, 0, 1),
                false,
                null,
                false,
                14,
                null
            ),
            workTextColor,
            null,
            workTextSize,
            null,
            null,
            null,
            0L,
            null,
            w4.k_2.h(workTextAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            24960,
            0,
            261096
        )

        // Status icon box
        val iconSize = modifier.size(Dp(49 * ScreenScale.scale()))
        // The icon's constraints depend only on cardRef, so the icon is placed relative to the
        // card.
        composer.startReplaceGroup(5004770)
        val iconChanged = composer.changed(cardRef)
        var iconConstraints = composer.rememberedValue()
        if (iconChanged || iconConstraints == Composer.Empty) {
            iconConstraints = StartAnchorLambda(cardRef)
            composer.updateRememberedValue(iconConstraints)
        }
        val iconConstrain = iconConstraints as (Any?) -> Unit
        composer.endReplaceGroup()

        // The clip with a 9-unit corner comes before the background, so the background is drawn
        // within the clipped shape.
        val iconModifier = l_2.a(
                scope.k0(iconSize, iconRef, iconConstrain),
                j2.o_2.h(Dp(9 * ScreenScale.scale()))
            ).background(color = androidx.compose.ui.graphics.r2_2.d(4291949055L))

        // A second node is opened for the icon box. It stays open through the status branches, so
        // whatever they emit becomes the box's children.
        val boxMeasurePolicy = androidx.compose.foundation.layout.c0_2.k(e_2.a.i(), false)
        val boxKeyHash = c0_2.l(composer, 0).hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.o_2.n(composer, iconModifier)
        val boxFactory = nodeCompanion.b()
        if (composer.applier == null) {
            c0_2.r()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxFactory)
        } else {
            composer.useNode()
        }
        val boxUpdater = l9_2.d(composer)
        l9_2.o(boxUpdater, boxMeasurePolicy, nodeCompanion.f())
        l9_2.o(boxUpdater, boxLocalMap, nodeCompanion.h())
        l9_2.i(boxUpdater, boxKeyHash, nodeCompanion.c())
        l9_2.l(boxUpdater, nodeCompanion.a())
        l9_2.o(boxUpdater, boxModifier, nodeCompanion.g())

        // Each status branch opens its own replace group key. A status change therefore swaps the
        // box contents instead of reusing the previous branch's slots.
        when (state.status.value) {
            2 -> {
                composer.startReplaceGroup(1216918832)
                val imageUrl = questionData.imageUrl
                coil.compose.u_2.c(
                    if (imageUrl.isNullOrEmpty()) {
                        if (isTTS) {
                            R.drawable.bg_ai_voice_tts_success
                        } else {
                            R.drawable.bg_ai_voice_clone_success
                        }
                    } else {
                        imageUrl
                    },
                    null,
                    modifier.fillMaxSize(),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    0,
                    false,
                    null,
                    composer,
                    432,
                    0,
                    4088
                )
                // The first argument gets an empty string when audioUrl is null, while the fifth
                // argument still receives the raw, possibly null, audioUrl.
                ExampleVideoPlayer(
                    questionData.audioUrl ?: "",
                    activity,
                    false,
                    1,
                    questionData.audioUrl,
                    AudioPlayerStyle.Companion.defaultStyle(),
                    composer,
                    200064,
                    0
                )
                composer.endReplaceGroup()
            }
            // Statuses 0 and 3 share one group and differ only in the drawable: 0 uses the tip
            // icon and 3 uses the failure icon.
            0, 3 -> {
                composer.startReplaceGroup(1219191721)
                i3_2.d(
                    l4.e_2.c(
                        if (state.status.value == 0) {
                            R.drawable.ic_voice_creator_tip
                        } else {
                            R.drawable.ic_ai_generator_fail
                        }, composer, 0
                    ),
                    null,
                    s6_2.r(
                        modifier.fillMaxSize(),
                        Dp(12 * ScreenScale.scale())
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    androidx.compose.ui.graphics.painter.e_2.`$stable` or 0x1b0,
                    120
                )
                composer.endReplaceGroup()
            }
            // Status 1 shows the loading animation at 40 units, smaller than the 49-unit box.
            1 -> {
                composer.startReplaceGroup(1219635889)
                MarbleComposeUtils.lottieAnimation(
                    "lottie_ai_work_loading.json",
                    modifier.size(Dp(40 * ScreenScale.scale())),
                    composer,
                    54
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Any other status still opens and closes an empty group, so the box is emitted
                // with no children but the same structure.
                composer.startReplaceGroup(1219802142)
                composer.endReplaceGroup()
            }
        }

        composer.endNode()
        // Statuses 0, 2 and 3 produce the same title. Only status 1 switches to the in-progress
        // wording, and unknown values give an empty string.
        val statusTitle =
            if (state.status.value == 2) {
                if (isTTS) {
                    "语音合成"
                } else {
                    "效果试听"
                }
            } else if (state.status.value == 0 || state.status.value == 3) {
                if (isTTS) {
                    "语音合成"
                } else {
                    "效果试听"
                }
            } else if (state.status.value == 1) {
                if (isTTS) {
                    "语音合成中..."
                } else {
                    "效果试听生成中..."
                }
            } else {
                ""
            }

        // Status 2 gives a fixed success text and status 3 a failure text. Status 0 gives a hint
        // only when isTTS is true, status 1 shows progressText.value, and anything else gives an
        // empty string.
        val effectText =
            if (state.status.value == 2) {
                "生成成功"
            } else if (state.status.value == 0 || state.status.value == 3) {
                if (state.status.value == 3) {
                    "生成失败，请再试试吧"
                } else {
                    if (isTTS) {
                        "选择右侧选项，进行语音合成吧！"
                    } else {
                        ""
                    }
                }
            } else if (state.status.value == 1) {
                state.progressText.value
            } else {
                ""
            }

        // The title and description references are passed to scope.T together with m_2.c.b(). The
        // result is constrained through scope.e with a lambda keyed on iconRef.
        val statusChain = scope.T(
            arrayOf<androidx.constraintlayout.compose.n1_2>(statusTitleRef, statusDescRef),
            m_2.c.b()
        )
        composer.startReplaceGroup(5004770)
        val chainChanged = composer.changed(iconRef)
        var chainConstraints = composer.rememberedValue()
        if (chainChanged || chainConstraints == Composer.Empty) {
            chainConstraints = ConstrainScopeLambda(iconRef)
            composer.updateRememberedValue(chainConstraints)
        }
        val chainConstrain = chainConstraints as (Any?) -> Unit
        composer.endReplaceGroup()
        scope.e(statusChain, chainConstrain)

        val statusTitleSize = ScreenScale.sp(14)
        val statusTitleColor = p2_2.b.a()
        val statusTitleWeight = x0_2.c.k()
        composer.startReplaceGroup(-1633490746)
        // The title's lambda depends on iconRef and statusDescRef, and the description's depends
        // on iconRef, cardRef and statusTitleRef, so the two refer to each other.
        val statusTitleChanged = composer.changed(iconRef) or composer.changed(statusDescRef)
        var statusTitleConstraints = composer.rememberedValue()
        if (statusTitleChanged || statusTitleConstraints == Composer.Empty) {
            statusTitleConstraints = ChainHorizontalLambda(iconRef, statusDescRef)
            composer.updateRememberedValue(statusTitleConstraints)
        }
        val statusTitleConstrain = statusTitleConstraints as (Any?) -> Unit
        composer.endReplaceGroup()

        d60_2.t(
            statusTitle,
            scope.k0(modifier, statusTitleRef, statusTitleConstrain),
            statusTitleColor,
            null,
            statusTitleSize,
            null,
            statusTitleWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            1597824,
            0,
            262056
        )
        val statusDescSize = ScreenScale.sp(10)
        // The description colour is derived from p2_2.b.a() with 0.6f passed as the first
        // adjustable component.
        val statusDescColor = p2_2.w(p2_2.b.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null)
        var statusDescModifier = s6_2.v(
            modifier,
            0.0f,
            Dp(3 * ScreenScale.scale()),
            0.0f,
            0.0f,
            13,
            null
        )
        // Collapse the description line when there is nothing to show
        if (effectText.isEmpty()) {
            // An empty effectText forces the height to 0 × scale, which is 0 at any scale. The top
            // offset of 3 units still applies, though, so the title keeps its position in the
            // chain.
            statusDescModifier = statusDescModifier.height(Dp(0 * ScreenScale.scale()))
        }

        // The description's constraint lambda is keyed on all three references it captures, so a
        // change to any of them rebuilds it.
        composer.startReplaceGroup(-1746271574)
        val statusDescChanged = composer.changed(iconRef) or composer.changed(cardRef) or
            composer.changed(statusTitleRef)
        var statusDescConstraints = composer.rememberedValue()
        if (statusDescChanged || statusDescConstraints == Composer.Empty) {
            statusDescConstraints = ChainSpacingLambda(iconRef, cardRef, statusTitleRef)
            composer.updateRememberedValue(statusDescConstraints)
        }
        val statusDescConstrain = statusDescConstraints as (Any?) -> Unit
        composer.endReplaceGroup()

        d60_2.t(
            effectText,
            scope.k0(statusDescModifier, statusDescRef, statusDescConstrain),
            statusDescColor,
            null,
            statusDescSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            24960,
            0,
            262120
        )
        // This closes the group opened right after scope.b0(), which encloses every child emitted
        // above.
        composer.endReplaceGroup()

        // The callback is rebuilt only when scope or channel is a different instance. start and
        // end are captured but not used as keys, because they are read when the callback runs.
        val sideEffectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        var sideEffect = composer.rememberedValue()
        if (sideEffectChanged || sideEffect == Composer.Empty) {
            // Publish the current constraint set once both start and end are known
            sideEffect = fun() {
                // scope.containerObject is cloned on every call, so each RawConstraintSet holds
                // its own copy of the constraints as they are at that moment.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // On the first call both states are null, so the set is stored into start and then
                // copied into end without sending. After that, every call with both states
                // non-null sends a fresh set.
                if (start.value != null && end.value != null) {
                    // trySend never suspends, so this works inside a plain non-suspending
                    // callback; its result is not checked here.
                    channel.trySend(constraintSet)
                    return
                }
                start.value = constraintSet
                // end receives the same object just stored into start, so after the first call
                // both states refer to one RawConstraintSet.
                end.value = start.value
            }
            composer.updateRememberedValue(sideEffect)
        }

        // The remembered callback is passed to l2_2.m, so the same function instance is reused
        // until scope or channel changes.
        l2_2.m(sideEffect as () -> Unit, composer, 0)
        // This closes the v0_2.R call made at the start under the same v0_2.H() check.
        if (v0_2.H()) {
            v0_2.Q()
        }
    }
}
