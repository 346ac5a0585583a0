/*
 * Builds one question row inside a ConstraintLayout by reading the item's flags and taking one of
 * two branches: the answering layout, or the result layout with every option marked. Click
 * handlers, constraint blocks and state objects are all kept across passes in the same way.
 * composer.i0() reads a stored value, and a new one is built and stored with composer.a0() only
 * when a key check reports a change or the value read is identical to Composer.a(). In both
 * branches the card is a column node built by hand, and its title and options are emitted between
 * the node setup and composer.s(). scope.X() is read before any child is built and again after
 * both branches, and a difference hands onHelpersChanged to EffectsKt.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.graphics.Color

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.compose.support.LocalStatusKt
import com.brimemex.dls.marble.compose.support.TtsKt
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.tagText
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.CreationExtras as a_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.clickable

/**
 * Content of the ConstraintLayout in AiTestActivity.QuestionItem.
 *
 * Before submission it shows the TTS hint, the optional swap control (a rotating icon while a new
 * question is loading), the question card with selectable options and the submit button. After
 * submission it shows the question card with every option marked as correct, wrong or neutral.
 */
class QuestionItemLambda5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: AiTestItem,
    private val viewModel: AiTestViewModel,
    private val activity: AiTestActivity,
) : Function2<Composer, Int, Unit> {

    /**
     * Each child modifier is passed to scope.k0() together with a ref and a constraint block
     * before use. Three refs come from the scope.m0() result and are shared across both branches.
     * The hint text, the swap text and the submit button each get a fresh ref from scope.l0().
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped, and composer.y() runs instead, only when the lowest two bits of
        // changed equal 2 and composer.l() also returns true. For example, changed = 6 has low
        // bits 2 and can skip, while changed = 7 has low bits 3 and always builds the content.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            // This check is paired with the ComposerKt.o0() call at the end of the body, and both
            // run only when ComposerKt.c0() returns true.
            if (ComposerKt.c0()) {
                ComposerKt.p0(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)",
                )
            }

            // Unit is written to the shared contentTracker on every pass that builds content,
            // before any child is emitted.
            contentTracker.setValue(Unit)
            // This value is taken before any child adds constraints, so the comparison after both
            // branches can detect helpers that were added or removed during this pass.
            val helpersHashCode = scope.X()
            scope.b0()
            val scope = scope
            composer.G(-1302353630)
            val refs =
                scope.m0()
            // These three refs are used by the constraint blocks below. ttsRef anchors the hint,
            // the swap icon and the card. swapIconRef anchors the swap text. cardRef anchors the
            // submit button.
            val ttsRef = refs.a()
            val swapIconRef = refs.i()
            val cardRef = refs.j()

            // Before submission the row has a TTS button, a hint, an optional swap control, the
            // card and a submit button. After submission it has only the result card.
            if (!item.hasSubmitted) {
                composer.G(-1302349012)
                val itemId = item.itemId
                val canSwap = item.canSwap
                composer.G(512172373)
                // The state is keyed by itemId and canSwap. When either changes, a fresh
                // MutableState replaces the old one, so a new question never reuses the previous
                // question's state object. The same object is handed to both WsTtsButton and
                // PlayTtsSuspendLambda.
                val stateKeysChanged = composer.M(itemId) or composer.I(canSwap)
                var rememberedState = composer.i0()
                if (stateKeysChanged || rememberedState === Composer.a()) {
                    rememberedState = SnapshotStateKt.l(null, null, 2, null)
                    composer.a0(rememberedState)
                }
                val mutableState: MutableState<Unit?> = rememberedState as MutableState<Unit?>
                composer.C()

                val baseModifier = Modifier
                val ttsModifier =
                    baseModifier.size(Dp(20 * getScreenScale()))
                composer.G(512181119)
                var ttsConstrain = composer.i0()
                // There is no key check here, so ConstrainNarrowSpacing.instance is stored once
                // and reused on every later pass.
                if (ttsConstrain === Composer.a()) {
                    ttsConstrain = AiTestActivity.ConstrainNarrowSpacing.instance
                    composer.a0(ttsConstrain)
                }
                val ttsConstrainBlock = ttsConstrain as Function1<Any?, Unit>
                composer.C()
                val ttsConstrained = scope.k0(ttsModifier, ttsRef, ttsConstrainBlock)
                val ttsCompanion = TtsViewModel.Companion
                // The button shows the same hint string that the auto-play effect later speaks. It
                // also uses the same voice that is set on the view model.
                TtsKt.WsTtsButton(
                    ttsConstrained,
                    "阅读题目，给出你的答案吧！",
                    ttsCompanion.getVoiceZhimiaoEmo(),
                    mutableState,
                    false,
                    composer,
                    432,
                    16,
                )

                composer.G(512192599)
                // Auto-play is set up only while item.hasAutoPlayFinished is false. Once it turns
                // true, neither the view model lookup nor the effect runs on later passes.
                if (!item.hasAutoPlayFinished) {
                    composer.h0(1729797275)
                    // A missing ViewModelStoreOwner raises IllegalStateException here rather than
                    // returning null. When the owner does not implement
                    // HasDefaultViewModelProviderFactory, the view model is created with the empty
                    // creation extras.
                    val viewModelStoreOwner = LocalViewModelStoreOwner.a(composer, 6)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras =
                        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                            viewModelStoreOwner.defaultViewModelCreationExtras
                        } else {
                            a_2.Empty
                        }
                    val createdViewModel =
                        ViewModelKt.h(
                            TtsViewModel::class,
                            viewModelStoreOwner,
                            null,
                            null,
                            extras,
                            composer,
                            0,
                            0,
                        )
                    composer.t0()
                    val ttsVm = createdViewModel as TtsViewModel
                    // setVoice runs on every pass through this branch, not only on creation. It
                    // uses the voice from the TtsViewModel companion that the button also
                    // receives.
                    ttsVm.setVoice(ttsCompanion.getVoiceZhimiaoEmo())
                    val effectItemId = item.itemId
                    val effectCanSwap = item.canSwap
                    composer.G(512200672)
                    // The suspend block is rebuilt when mutableState, ttsVm or item fails its
                    // check. EffectsKt.g receives itemId and canSwap next to the block, so a
                    // swapped question reaches the effect with new values.
                    val effectChanged = composer.F(mutableState) or composer.k0(ttsVm) or composer.k0(item)
                    var effect = composer.i0()
                    if (effectChanged || effect === Composer.a()) {
                        effect =
                            AiTestActivity.PlayTtsSuspendLambda(
                                mutableState,
                                ttsVm,
                                "阅读题目，给出你的答案吧！",
                                item,
                                null,
                            )
                        composer.a0(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    composer.C()
                    EffectsKt.g(effectItemId, effectCanSwap, effectBlock, composer, 0)
                }
                composer.C()

                val fontWeightCompanion = FontWeight.Companion
                val weight = FontWeight.SemiBold
                val colorFromArgb = Color(3758096384L)
                val packedValue = intToDpPacked(12)
                val hintRef = scope.l0()
                composer.G(512220045)
                // The hint's constraint block captures ttsRef and is rebuilt only when
                // composer.F(ttsRef) reports a change.
                val hintChanged = composer.F(ttsRef)
                var hintConstrain = composer.i0()
                if (hintChanged ||
                    hintConstrain === Composer.a()
                ) {
                    hintConstrain = AiTestActivity.ConstrainTitleEdges(ttsRef)
                    composer.a0(hintConstrain)
                }
                val hintConstrainBlock =
                    hintConstrain as Function1<Any?, Unit>
                composer.C()
                TextKt.c(
                    "阅读题目，给出你的答案吧！",
                    scope.k0(
                        baseModifier,
                        hintRef,
                        hintConstrainBlock,
                    ),
                    colorFromArgb,
                    packedValue,
                    null,
                    weight,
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
                    200070,
                    0,
                    131024,
                )

                composer.G(512229987)
                // The whole swap control, both the icon and its text, is emitted only when
                // item.canSwap is true. Otherwise none of its state or animation is created.
                if (item.canSwap) {
                    // The status is keyed by item.itemId. It feeds both the spin decision and the
                    // two click actions, so all three see the same loading state.
                    val localStatus =
                        LocalStatusKt.rememberLocalStatusWithKey(
                            item.itemId,
                            composer,
                            0,
                        )
                    composer.G(512235263)
                    // The swap icon spins while a replacement question is loading.
                    val rotation = if (AiTestActivity.questionItemState(localStatus) is LoadState.Loading) {
                        (
                            InfiniteTransitionKt.b(
                                InfiniteTransitionKt.f("refresh", composer, 6, 0),
                                0.0f,
                                360.0f,
                                AnimationSpecKt.g(
                                    AnimationSpecKt.t(650, 0, null, 6, null),
                                    null,
                                    0L,
                                    6,
                                    null,
                                ),
                                "rotation",
                                composer,
                                InfiniteTransition.f or 0x61b0 or (InfiniteRepeatableSpec.d shl 9),
                                0,
                            ).value as Number
                        ).toFloat()
                    } else {
                        // When the status is not loading, the rotation is a fixed 0, so the icon
                        // rests upright.
                        0.0f
                    }
                    composer.C()
                    // The icon is 10 scaled units wide, half the size of the TTS button, and its
                    // constraint block is built around ttsRef.
                    val painterRes = painterResource(com.brimemex.dls.marble.R.drawable.icon_ai_test_swap)
                    val iconSize =
                        baseModifier.size(Dp(10 * getScreenScale()))
                    composer.G(512261967)
                    val iconChanged = composer.F(ttsRef)
                    var iconConstrain = composer.i0()
                    if (iconChanged ||
                        iconConstrain === Composer.a()
                    ) {
                        iconConstrain = AiTestActivity.ConstrainWithStartIcon(ttsRef)
                        composer.a0(iconConstrain)
                    }
                    val iconConstrainBlock =
                        iconConstrain as Function1<Any?, Unit>
                    composer.C()
                    val iconConstrained = scope.k0(iconSize, swapIconRef, iconConstrainBlock)
                    composer.G(512270031)
                    // composer.K(rotation) compares the current angle, so during the spin each new
                    // frame value causes GraphicsAlphaApplier to be rebuilt with that angle. The
                    // resulting block is then applied to the icon through
                    // GraphicsLayerModifierKt.a.
                    val rotationChanged =
                        composer.K(rotation)
                    var rotationLayer = composer.i0()
                    if (rotationChanged ||
                        rotationLayer === Composer.a()
                    ) {
                        rotationLayer = AiTestActivity.GraphicsAlphaApplier(rotation)
                        composer.a0(rotationLayer)
                    }
                    val rotationLayerBlock = rotationLayer as Function1<Any?, Unit>
                    composer.C()
                    val rotatedIcon = GraphicsLayerModifierKt.a(iconConstrained, rotationLayerBlock)
                    composer.G(512276228)
                    // The icon and the text get separate click actions, but both capture the same
                    // item, viewModel and localStatus and are rebuilt under the same three checks.
                    // Both are made clickable with a null interaction source and a null
                    // indication.
                    val iconClickChanged = composer.k0(item) or composer.k0(viewModel) or composer.F(localStatus)
                    var iconClick = composer.i0()
                    if (iconClickChanged ||
                        iconClick === Composer.a()
                    ) {
                        iconClick = AiTestActivity.SwapIconClickAction(item, viewModel, localStatus)
                        composer.a0(iconClick)
                    }
                    val iconClickBlock = iconClick as Function0<Unit>
                    composer.C()
                    ImageKt.b(
                        painterRes,
                        null,
                        rotatedIcon.clickable(interactionSource = null, indication = null, onClick = iconClickBlock),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        48,
                        120,
                    )

                    val weight2 = FontWeight.Medium
                    val colorFromArgb2 = Color(4278221567L)
                    val packedValue2 = intToDpPacked(10)
                    val swapTextRef =
                        scope.l0()
                    composer.G(512303420)
                    val swapTextChanged = composer.F(swapIconRef)
                    var swapTextConstrain = composer.i0()
                    if (swapTextChanged ||
                        swapTextConstrain === Composer.a()
                    ) {
                        // The swap text is anchored to swapIconRef rather than to ttsRef, so it
                        // follows wherever the icon is placed.
                        swapTextConstrain = AiTestActivity.AnchorConstraints(swapIconRef)
                        composer.a0(swapTextConstrain)
                    }
                    val swapTextConstrainBlock =
                        swapTextConstrain as Function1<Any?, Unit>
                    composer.C()
                    val swapTextModifier = scope.k0(baseModifier, swapTextRef, swapTextConstrainBlock)
                    composer.G(512313988)
                    val swapTextClickChanged = composer.k0(item) or composer.k0(viewModel) or composer.F(localStatus)
                    var swapTextClick = composer.i0()
                    if (swapTextClickChanged ||
                        swapTextClick === Composer.a()
                    ) {
                        swapTextClick = AiTestActivity.SwapTextClickAction(item, viewModel, localStatus)
                        composer.a0(swapTextClick)
                    }
                    val swapTextClickBlock = swapTextClick as Function0<Unit>
                    composer.C()
                    TextKt.c(
                        "太难了，换一换",
                        swapTextModifier.clickable(interactionSource = null, indication = null, onClick = swapTextClickBlock),
                        colorFromArgb2,
                        packedValue2,
                        null,
                        weight2,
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
                        200070,
                        0,
                        131024,
                    )
                }
                composer.C()

                val question = item.question
                // A question counts as multi-select only when it is non-null and its questionType
                // equals 2. A null question is treated as single-choice.
                val isMultiSelect =
                    question != null && question.questionType == 2
                composer.G(512337949)
                val cardChanged = composer.F(ttsRef)
                var cardConstrain = composer.i0()
                if (cardChanged ||
                    cardConstrain === Composer.a()
                ) {
                    cardConstrain = AiTestActivity.ConstrainTitleEdgesAlt(ttsRef)
                    composer.a0(cardConstrain)
                }
                val cardConstrainBlock = cardConstrain as Function1<Any?, Unit>
                composer.C()
                // The background is applied before the padding, so the 17 scaled units of padding
                // sit inside the rounded background.
                val cardModifier =
                    scope.k0(baseModifier, cardRef, cardConstrainBlock).background(Color(4293853180L), RoundedCornerShape(Dp(12 * getScreenScale()))).padding(Dp(17 * getScreenScale()))

                // Column node holding the question title and its options.
                val measurePolicy = ColumnKt.b(Arrangement.r(), Alignment.Start, composer, 0)
                // The column node is set up in a fixed order. The measure policy is applied first,
                // then the local map, then the composite key hash, then the materialized modifier.
                val compositeKeyHash = ComposablesKt.j(composer, 0)
                val localMap = composer.p()
                val materialized = ComposedModifierKt.n(composer, cardModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val createNode = nodeCompanion.a()
                // When composer.U() is not an Applier, ComposablesKt.n() is called before any node
                // work.
                if (composer.U() !is Applier<*>) {
                    ComposablesKt.n()
                }
                composer.u()
                // composer.R() chooses between composer.p0(createNode) and composer.q(), so the
                // node factory is handed over only when R() returns true.
                if (composer.R()) {
                    composer.p0(createNode)
                } else {
                    composer.q()
                }
                val nodeComposer = Updater.b(composer)
                Updater.j(nodeComposer, measurePolicy, nodeCompanion.f())
                Updater.j(nodeComposer, localMap, nodeCompanion.h())
                val setCompositeKeyHash = nodeCompanion.b()
                // The hash is written only when nodeComposer.R() is true or the stored value
                // differs. Repeated passes with the same hash skip both writes.
                if (nodeComposer.R() || nodeComposer.i0() != compositeKeyHash) {
                    nodeComposer.a0(compositeKeyHash)
                    nodeComposer.n(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.j(nodeComposer, materialized, nodeCompanion.g())

                val titleModifier =
                    baseModifier.padding(bottom = Dp(9 * getScreenScale())).fillMaxWidth().wrapContentHeight()
                val titleWeight = FontWeight.SemiBold
                val titleColor = Color(3758096384L)
                val titleSize = intToDpPacked(12)
                val titleLineHeight = intToDpPacked(15)
                val titleQuestion = item.question
                // For multi-select, intToDpPacked(30) and intToDpPacked(12) are passed. For
                // single-choice both are 0. The content drawn by MultiSelectIconDrawer receives
                // the same isMultiSelect flag.
                tagText(
                    titleModifier,
                    null,
                    titleQuestion?.title,
                    if (isMultiSelect) intToDpPacked(30) else intToDpPacked(0),
                    if (isMultiSelect) intToDpPacked(12) else intToDpPacked(0),
                    0,
                    titleColor,
                    titleSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    titleLineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    ComposableLambdaKt.e(
                        622170088,
                        true,
                        AiTestActivity.MultiSelectIconDrawer(isMultiSelect),
                        composer,
                        54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    819462150,
                    24576,
                    48,
                    2080034,
                )

                val optionsQuestion = item.question
                // If the question or its options are null, no option rows are emitted. The column
                // then holds only the title.
                val itemOptions =
                    if (optionsQuestion != null) {
                        optionsQuestion.options
                    } else {
                        null
                    }
                composer.G(403346374)
                if (itemOptions != null) {
                    for (optionsBean in itemOptions) {
                        val optionNo = optionsBean.optionNo
                        val title = optionsBean.title
                        // Selection is a membership test of the option id in item.userAnswer, so
                        // the highlight follows the item's answer list rather than any local
                        // state.
                        val isSelected = item.userAnswer.contains(optionsBean.id)
                        composer.G(-671514256)
                        // Each option's click action is rebuilt when isMultiSelect, item or that
                        // option object fails its check. OptionClickAction receives the
                        // multi-select flag, so the same tap can behave differently per question
                        // type.
                        val optionChanged = composer.I(isMultiSelect) or composer.k0(item) or composer.k0(optionsBean)
                        var optionClick = composer.i0()
                        if (optionChanged || optionClick === Composer.a()) {
                            optionClick = AiTestActivity.OptionClickAction(isMultiSelect, item, optionsBean)
                            composer.a0(optionClick)
                        }
                        val optionClickBlock = optionClick as Function0<Unit>
                        composer.C()
                        activity.QuestionOption(
                            optionNo,
                            title,
                            isSelected,
                            optionClickBlock,
                            composer,
                            0,
                        )
                    }
                }
                composer.C()
                // composer.s() runs only after the title and every option have been emitted, which
                // closes the column that was opened before its node.
                composer.s()

                // The submit button measures 75 by 29 scaled units, and its constraint block
                // captures cardRef, so it is placed relative to the card.
                val submitSize =
                    Modifier.width(Dp(75 * getScreenScale())).height(Dp(29 * getScreenScale()))
                val submitRef = scope.l0()
                composer.G(512437773)
                val submitChanged = composer.F(cardRef)
                var submitConstrain = composer.i0()
                if (submitChanged || submitConstrain === Composer.a()) {
                    submitConstrain = AiTestActivity.ConstrainIconToTitle(cardRef)
                    composer.a0(submitConstrain)
                }
                val submitConstrainBlock = submitConstrain as Function1<Any?, Unit>
                composer.C()
                val submitModifier = scope.k0(submitSize, submitRef, submitConstrainBlock)
                val answerCount = item.userAnswer.size
                // For multi-select, submit is enabled only from two answers upward; otherwise one
                // answer is enough. For example, a multi-select question with one chosen option
                // passes false to SubmitButton, while a single-choice question with one chosen
                // option passes true.
                val canSubmit =
                    if (isMultiSelect) {
                        answerCount >= 2
                    } else {
                        answerCount >= 1
                    }
                composer.G(512448345)
                val finishChanged = composer.k0(item) or composer.k0(viewModel)
                var finishClick = composer.i0()
                if (finishChanged || finishClick === Composer.a()) {
                    // FinishButtonAction is rebuilt only when item or viewModel fails its check.
                    // Changes to item.userAnswer alone keep the same action object.
                    finishClick = AiTestActivity.FinishButtonAction(item, viewModel)
                    composer.a0(finishClick)
                }
                val finishClickBlock = finishClick as Function0<Unit>
                composer.C()
                this.activity.SubmitButton(
                    submitModifier,
                    canSubmit,
                    finishClickBlock,
                    composer,
                    0,
                )

                composer.C()
            } else {
                // The submitted branch has no TTS button, no swap control and no submit button.
                // Only the card remains, with the title and the marked options.
                composer.G(-1293627751)
                val question2 =
                    item.question
                val isMultiSelect =
                    question2 != null && question2.questionType == 2
                val modifier =
                    Modifier
                composer.G(512463774)
                var cardConstrain = composer.i0()
                if (cardConstrain === Composer.a()) {
                    // ConstrainResultCard.instance captures no ref, so it is stored once without
                    // any key check. In this branch the card's placement does not depend on
                    // ttsRef.
                    cardConstrain = AiTestActivity.ConstrainResultCard.instance
                    composer.a0(cardConstrain)
                }
                val cardConstrainBlock = cardConstrain as Function1<Any?, Unit>
                composer.C()
                val cardModifier =
                    scope.k0(modifier, cardRef, cardConstrainBlock).background(Color(4293853180L), RoundedCornerShape(Dp(12 * getScreenScale()))).padding(Dp(17 * getScreenScale()))

                // Column node holding the question title and the marked options.
                val measurePolicy = ColumnKt.b(Arrangement.r(), Alignment.Start, composer, 0)
                val compositeKeyHash = ComposablesKt.j(composer, 0)
                val localMap = composer.p()
                val materialized = ComposedModifierKt.n(composer, cardModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val createNode = nodeCompanion.a()
                if (composer.U() !is Applier<*>) {
                    ComposablesKt.n()
                }
                composer.u()
                if (composer.R()) {
                    composer.p0(createNode)
                } else {
                    composer.q()
                }
                val nodeComposer = Updater.b(composer)
                Updater.j(nodeComposer, measurePolicy, nodeCompanion.f())
                Updater.j(nodeComposer, localMap, nodeCompanion.h())
                val setCompositeKeyHash = nodeCompanion.b()
                if (nodeComposer.R() || nodeComposer.i0() != compositeKeyHash) {
                    nodeComposer.a0(compositeKeyHash)
                    nodeComposer.n(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.j(nodeComposer, materialized, nodeCompanion.g())

                val titleModifier =
                    modifier.padding(bottom = Dp(9 * getScreenScale())).fillMaxWidth().wrapContentHeight()
                // The title weight here is Medium, while the answering branch uses SemiBold. The
                // color, the size and the line height are the same in both branches.
                val titleWeight = FontWeight.Medium
                val titleColor = Color(3758096384L)
                val titleSize = intToDpPacked(12)
                val titleLineHeight = intToDpPacked(15)
                val titleQuestion = item.question
                tagText(
                    titleModifier,
                    null,
                    titleQuestion?.title,
                    if (isMultiSelect) intToDpPacked(30) else intToDpPacked(0),
                    if (isMultiSelect) intToDpPacked(12) else intToDpPacked(0),
                    0,
                    titleColor,
                    titleSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    titleLineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    ComposableLambdaKt.e(
                        -1510519503,
                        true,
                        AiTestActivity.MultiSelectIconDrawerAlt(isMultiSelect),
                        composer,
                        54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    819462150,
                    24576,
                    48,
                    2080034,
                )

                val resultsQuestion = item.question
                val results =
                    if (resultsQuestion != null) {
                        resultsQuestion.options
                    } else {
                        null
                    }
                composer.G(403471681)
                if (results != null) {
                    for (optionsBean in results) {
                        val optionNo = optionsBean.optionNo
                        val title = optionsBean.title
                        // The options list is non-null only when item.question was non-null at its
                        // earlier read, so this second read expects the same question.
                        val answeredQuestion = item.question!!
                        // 1 marks a correct option, -1 a wrongly chosen one, 0 any other.
                        this.activity.ResultOption(
                            optionNo,
                            title,
                            when {
                                // Being correct takes precedence over being chosen. For example,
                                // with answer {A} and userAnswer {A, C}, option A gets 1, C gets
                                // -1 and B gets 0. A correct option the user skipped still gets 1.
                                answeredQuestion.answer.contains(optionsBean.id) -> 1
                                item.userAnswer.contains(optionsBean.id) -> -1
                                else -> 0
                            },
                            composer,
                            0,
                        )
                    }
                }
                composer.C()
                composer.s()
                composer.C()
            }
            composer.C()

            // If the hash read after the children differs from the one saved before them,
            // onHelpersChanged is passed to EffectsKt.k. When the two match, the callback is not
            // scheduled.
            if (scope.X() != helpersHashCode) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }

            // This closes the check opened before the body, and it runs only when ComposerKt.c0()
            // returns true.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
