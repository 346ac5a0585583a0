/*
 * Composable content for a unit's note-list screen laid out in a ConstraintLayout. One pass draws
 * a full-size background, a spoken title, a pager whose page count and pages come from info, a
 * bottom bar that is its own nested ConstraintLayout, a clickable next icon raised by zIndex, and
 * two cloud animations. Each of these is bound to a reference through a constraint block kept in
 * composer slots. onClick feeds both the next icon and BottomBarContent. Finally a
 * HomeContainerConstraintsEffect over scope, start, end and channel goes to EffectsKt.k, linking
 * this layout's constraints to the shared states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet

import androidx.compose.ui.res.painterResource

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.AnimationKt
import com.brimemex.dls.marble.compose.support.ScreenScale
import com.brimemex.dls.marble.compose.support.TtsKt
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.Channel

import m3.e_2
import androidx.compose.ui.unit.Dp

import model.UnitInfo
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.zIndex
import com.brimemex.dls.marble.compose.support.clickable

class HomeContainerContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val info: UnitInfo,
    private val onClick: Function1<*, *>
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // This is the same gate as in BackButtonContent: the body is bypassed only when changed
        // and 3 equals 2 and composer.l() returns true.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            // Only an Unknown source becomes Content, and any source already recorded is kept.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            val layoutScope = scope
            composer.G(685278887)
            val background = painterResource(R.drawable.img_qladder_notelist_bg)
            val modifier = Modifier
            // The background comes first among the children and fills the whole layout.
            ImageKt.b(background, null, modifier.fillMaxSize(), null, ContentScale.a.a(), 0.0f, null,
                composer, 25008, 104)
            ConstraintLayoutScope.l
            // This group stays open through the title, pager, bottom bar and next button, and the
            // composer.C after the next click action closes it. The group opened above it closes
            // only after the clouds.
            composer.G(-1140978043)
            composer.G(1487211444)
            val infoChanged = composer.k0(info)
            var pageCount = composer.i0()
            // UnitPageCount is rebuilt whenever composer.k0 reports info as changed or nothing is
            // stored yet; otherwise the stored provider is reused.
            if (infoChanged || pageCount == Composer.a.a()) {
                pageCount = UnitPageCount(info)
                composer.a0(pageCount)
            }
            @Suppress("UNCHECKED_CAST")
            val pageCountProvider = pageCount as () -> Int
            composer.C()
            // The pager state gets 0 and 0.0f as its leading arguments and reads its page count
            // from pageCountProvider.
            val pagerState = PagerStateKt.n(0, 0.0f, pageCountProvider, composer, 0, 3)
            var scopeCanceller = composer.i0()
            val companion = Composer.a
            // The canceller is stored only once, so every recomposition reuses the coroutine scope
            // made from EmptyCoroutineContext, and that scope is what NotePageContent receives.
            if (scopeCanceller == companion.a()) {
                val compositionScope = EffectsKt.m(EmptyCoroutineContext, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
                composer.a0(canceller)
                scopeCanceller = canceller
            }
            val coroutineScope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).a()

            // Title read aloud on request
            val titleModifier = modifier.size(Dp(0 * ScreenScale.factor()))
            val titleRef = layoutScope.l0()
            composer.G(1487216713)
            var titleConstraints = composer.i0()
            // The title, pager, bottom bar, next icon and both clouds each store their
            // constraint-block singleton once, in this same way.
            if (titleConstraints == companion.a()) {
                titleConstraints = TitleConstraints.INSTANCE
                composer.a0(titleConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val titleBlock = titleConstraints as (Any?) -> Unit
            composer.C()
            // The title modifier multiplies the factor by 0, so its size is 0 dp at every scale.
            // TtsText receives that modifier constrained, along with the fixed string and the
            // companion's TtsViewModel.
            TtsKt.TtsText(layoutScope.k0(titleModifier, titleRef, titleBlock), "请复习下本单元的知识清单", null,
                TtsViewModel.Companion.get(), null, composer, 3120, 20)

            // Note list pager
            val pagerModifier = modifier.fillMaxWidth().height(Dp(303 * ScreenScale.factor()))
            val pagerRef = layoutScope.l0()
            composer.G(1487225487)
            var pagerConstraints = composer.i0()
            if (pagerConstraints == companion.a()) {
                pagerConstraints = NotePagerConstraints.INSTANCE
                composer.a0(pagerConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val pagerBlock = pagerConstraints as (Any?) -> Unit
            composer.C()
            // Pages come from NotePageContent, which gets the same info, pagerState and remembered
            // coroutineScope as this layout. The height of 303 dp, the horizontal padding of 106
            // dp and the 10 dp argument all scale with ScreenScale, so a factor of 2 gives a pager
            // 606 dp tall.
            @Suppress("UNCHECKED_CAST")
            PagerKt.a(pagerState, layoutScope.k0(pagerModifier, pagerRef, pagerBlock),
                PaddingValues(horizontal = Dp(106 * ScreenScale.factor())), null, 0,
                Dp(10 * ScreenScale.factor()), null, null, false, false, null, null, null,
                ComposableLambdaKt.e(864470828, true, NotePageContent(info, pagerState, coroutineScope), composer,
                    54) as (Any?, Any?, Any?, Any?) -> Unit,
                composer, 196992, 3072, 8152)

            // Bottom bar laid out by its own inline ConstraintLayout
            val barWidthModifier = modifier.fillMaxWidth()
            val barRef = layoutScope.l0()
            composer.G(1487333788)
            var barConstraints = composer.i0()
            if (barConstraints == companion.a()) {
                barConstraints = BottomBarConstraints.INSTANCE
                composer.a0(barConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val barBlock = barConstraints as (Any?) -> Unit
            composer.C()
            // The 46 dp height is appended after k0, so it is part of the modifier handed to the
            // nested layout.
            val barModifier = layoutScope.k0(barWidthModifier, barRef, barBlock).height(Dp(46 * ScreenScale.factor()))
            composer.G(-1003410150)
            composer.G(212064437)
            composer.C()
            // From here to the LayoutKt.d call, each piece of the nested layout is created once
            // and stored: the measurer, its own scope, a remeasure requester starting at false, a
            // constraint set, and a content tracker.
            val density: e_2 = composer.Y(CompositionLocalsKt.i())
            var rememberedMeasurer = composer.i0()
            if (rememberedMeasurer == companion.a()) {
                rememberedMeasurer = Measurer(density)
                composer.a0(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as Measurer
            var rememberedScope = composer.i0()
            if (rememberedScope == companion.a()) {
                rememberedScope = ConstraintLayoutScope()
                composer.a0(rememberedScope)
            }
            val barScope = rememberedScope as ConstraintLayoutScope
            var rememberedRequester = composer.i0()
            if (rememberedRequester == companion.a()) {
                rememberedRequester = SnapshotStateKt.l(false, null, 2, null)
                composer.a0(rememberedRequester)
            }
            @Suppress("UNCHECKED_CAST")
            val remeasureRequester = rememberedRequester as MutableState<Boolean>
            var rememberedConstraintSet = composer.i0()
            if (rememberedConstraintSet == companion.a()) {
                // The constraint set is built over barScope, the nested layout's own scope, and
                // not over the outer scope.
                rememberedConstraintSet = ConstraintSetForInlineDsl(barScope)
                composer.a0(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
            var rememberedTracker = composer.i0()
            if (rememberedTracker == companion.a()) {
                // This tracker belongs to the bottom bar alone; the outer contentTracker is
                // written above and is never passed down.
                rememberedTracker = SnapshotStateKt.k(Unit, SnapshotStateKt.m())
                composer.a0(rememberedTracker)
            }
            @Suppress("UNCHECKED_CAST")
            val barContentTracker = rememberedTracker as MutableState<Unit>
            // Boolean or runs both checks. The policy is rebuilt when the measurer is reported as
            // changed or composer.M reports a change for 257, the same value that is passed as
            // optimizationLevel.
            val policyChanged = composer.k0(measurer) or composer.M(257)
            var rememberedPolicy = composer.i0()
            if (policyChanged || rememberedPolicy == companion.a()) {
                val policy = ConstraintMeasurePolicy(barContentTracker, measurer, constraintSet, 257,
                    remeasureRequester)
                composer.a0(policy)
                rememberedPolicy = policy
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedHelpersChanged = composer.i0()
            if (rememberedHelpersChanged == companion.a()) {
                // remeasureRequester is shared by this callback and by the policy, which reads it
                // on every measure.
                rememberedHelpersChanged = ConstraintHelpersChanged(remeasureRequester, constraintSet)
                composer.a0(rememberedHelpersChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val onHelpersChanged = rememberedHelpersChanged as () -> Unit
            val measurerChanged = composer.k0(measurer)
            var rememberedSemantics = composer.i0()
            if (measurerChanged || rememberedSemantics == companion.a()) {
                rememberedSemantics = MeasurerSemantics(measurer)
                composer.a0(rememberedSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            LayoutKt.d(SemanticsModifierKt.f(barModifier, false, rememberedSemantics as (Any?) -> Unit, 1, null),
                ComposableLambdaKt.e(1200550679, true,
                    BottomBarContent(barContentTracker, barScope, onHelpersChanged, onClick), composer,
                    54) as (Any?, Any?) -> Unit,
                measurePolicy, composer, 48, 0)
            // This closes the group opened before the measurer was set up, once the nested layout
            // has been emitted.
            composer.C()

            // Next button
            val nextIcon = painterResource(R.drawable.ic_question_next)
            val nextRef = layoutScope.l0()
            composer.G(1487361041)
            var nextConstraints = composer.i0()
            if (nextConstraints == companion.a()) {
                nextConstraints = NextButtonConstraints.INSTANCE
                composer.a0(nextConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val nextBlock = nextConstraints as (Any?) -> Unit
            composer.C()
            // The bare modifier is constrained first and only then sized to 40 dp times the scale.
            val nextModifier = layoutScope.k0(modifier, nextRef, nextBlock).size(Dp(40 * ScreenScale.factor()))
            composer.G(1487367175)
            val onClickChanged = composer.F(onClick)
            var nextClick = composer.i0()
            // NextClickAction is rebuilt when composer.F reports onClick as changed, so clicks
            // reach the current callback.
            if (onClickChanged || nextClick == companion.a()) {
                nextClick = NextClickAction(onClick)
                composer.a0(nextClick)
            }
            @Suppress("UNCHECKED_CAST")
            val nextAction = nextClick as () -> Unit
            composer.C()
            // zIndex(1.0f) draws the next icon above siblings left at the default zIndex, such as
            // the background and clouds placed here.
            ImageKt.b(nextIcon, null,
                nextModifier.clickable(onClick = nextAction).zIndex(1.0f), null, null, 0.0f, null, composer, 48, 120)
            composer.C()

            // Cloud animations
            val cloudWidthModifier = modifier.fillMaxWidth()
            val cloudHeight = 120f
            // Both clouds are 120 dp times the scale, and the two products are equal: a factor of
            // 1.5 gives 180 dp for each.
            val leftCloudModifier = cloudWidthModifier.height(Dp(ScreenScale.factor() * cloudHeight))
            val leftCloudRef = layoutScope.l0()
            composer.G(1684687100)
            var leftCloudConstraints = composer.i0()
            if (leftCloudConstraints == companion.a()) {
                leftCloudConstraints = LeftCloudConstraints.INSTANCE
                composer.a0(leftCloudConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val leftCloudBlock = leftCloudConstraints as (Any?) -> Unit
            composer.C()
            // Each cloud plays its JSON asset through AssetAnimation inside its own constrained
            // slot.
            AnimationKt.AssetAnimation("qladder_home_page_cloud_left.json",
                layoutScope.k0(leftCloudModifier, leftCloudRef, leftCloudBlock), composer, 6)
            val rightCloudModifier = modifier.fillMaxWidth().height(Dp(cloudHeight * ScreenScale.factor()))
            val rightCloudRef = layoutScope.l0()
            composer.G(1684697244)
            var rightCloudConstraints = composer.i0()
            if (rightCloudConstraints == companion.a()) {
                rightCloudConstraints = RightCloudConstraints.INSTANCE
                composer.a0(rightCloudConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val rightCloudBlock = rightCloudConstraints as (Any?) -> Unit
            composer.C()
            AnimationKt.AssetAnimation("qladder_home_page_cloud_right.json",
                layoutScope.k0(rightCloudModifier, rightCloudRef, rightCloudBlock), composer, 6)
            composer.C()

            // Publishes the updated constraint set after each composition
            val effectChanged = composer.k0(scope) or composer.k0(channel)
            var constraintsEffect = composer.i0()
            if (effectChanged || constraintsEffect == companion.a()) {
                constraintsEffect = HomeContainerConstraintsEffect(scope, start, end, channel)
                composer.a0(constraintsEffect)
            }
            @Suppress("UNCHECKED_CAST")
            EffectsKt.k(constraintsEffect as () -> Unit, composer, 0)
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
