/*
 * Builds the screen body as a full-size column with three parts: a constraint-layout header, a
 * lazy tab list and a pager. All three are driven by the view model's tabCategories and
 * selectedIndex. Two LaunchedEffects link the pieces. One, keyed on the selected index, runs
 * ScrollPagerToIndex. The other, keyed on the pager's current page, runs TabScrollSync with the
 * tab list's scroll state. The header uses ConstraintMeasurePolicy with
 * ContentRootConstraintLayout5Inner as its content, and both share a remembered Measurer, scope,
 * flag state and content tracker. The value of scope.X() is compared before and after the body,
 * and onHelpersChanged is scheduled when it differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.i0_2
import androidx.compose.foundation.pager.h0_2
import androidx.compose.foundation.pager.m_2
import androidx.compose.foundation.pager.o_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.r_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.lifecycle.compose.l_2
import com.brimemex.dls.marble.compose.support.ScreensKt
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize

class ContentRootConstraintLayout5(
    private val contentTracker:
        MutableState<Unit>,
    private val scope:
        ConstraintLayoutScope,
    private val onHelpersChanged:
        () -> Unit,
    private val viewModel:
        QLadderPicWritingViewModel,
    private val activity:
        QLadderPicWritingActivity
) : (Composer, Int) -> Unit {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the caller reports no change and the composer can skip, the body is skipped and
        // nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }

            // This write lets the enclosing layout's measure pass observe that its content
            // recomposed.
            contentTracker.value = Unit

            // Taken before the body composes, for comparison with the value read at the end.
            val helpersHashCode = scope.X()
            scope.b0()

            composer.G(1513391307)

            val tabCategories =
                viewModel.tabCategories
            val selectedIndex =
                viewModel.selectedIndex
            val selectedTabIndex =
                selectedIndex.h()

            // The page-count lambda is remembered against tabCategories. A new category list gives
            // the pager a new count source, while an unchanged list keeps the same lambda.
            composer.G(1849933940)
            val categoriesChanged = composer.changed(tabCategories)
            var pagerCount = composer.rememberedValue()
            if (categoriesChanged || pagerCount === Composer.Empty) {
                pagerCount = QLadderPicWritingActivity.PagesLoader(
                    tabCategories
                )
                composer.updateRememberedValue(pagerCount)
            }
            composer.C()

            val pagerState =
                h0_2.n(
                    selectedTabIndex,
                    0.0f,
                    pagerCount as () -> Int,
                    composer,
                    0,
                    2
                )

            val lifecycleOwner =
                composer.consume(l_2.a())

            // Scrolls the pager to the tab selected in the view model.
            val selectedKey: Int? =
                selectedIndex.h()
            composer.G(1849938281)
            // The scroll body is rebuilt when the pager state or the selectedIndex holder changes.
            val scrollInputsChanged =
                composer.changed(pagerState) or composer.changed(selectedIndex)
            var scrollToSelected = composer.rememberedValue()
            if (scrollInputsChanged || scrollToSelected === Composer.Empty) {
                scrollToSelected = QLadderPicWritingActivity.ScrollPagerToIndex(
                    pagerState,
                    selectedIndex,
                    null
                )
                composer.updateRememberedValue(scrollToSelected)
            }
            composer.C()
            // LaunchedEffect restarts only on a key change. A rebuilt scrollToSelected with the
            // same key does not replace the coroutine already running.
            LaunchedEffect(
                selectedKey,
                scrollToSelected as suspend CoroutineScope.() -> Unit,
                composer,
                0
            )

            val tabScrollState =
                i0_2.d(
                    0,
                    0,
                    composer,
                    0,
                    0b11
                )

            // paddingPx is one of the inputs that rebuild the sync body. A new body takes effect
            // only when the effect next restarts on a page change.
            val paddingPx =
                ScreensKt.paddingPx(composer, 0)
            // pagerPage comes from pagerState.w() and keys the sync effect. Each change cancels
            // any running sync and starts a fresh one.
            val pagerPage: Int? =
                pagerState.w()

            // Keeps the tab list in sync with the page shown by the pager.
            composer.G(1849949387)
            val syncInputsChanged =
                composer.changed(pagerState) or
                    composer.changed(selectedIndex) or
                    composer.changed(tabScrollState) or
                    composer.changed(paddingPx) or
                    composer.changedInstance(viewModel)
            var tabScrollSync = composer.rememberedValue()
            if (syncInputsChanged || tabScrollSync === Composer.Empty) {
                tabScrollSync = QLadderPicWritingActivity.TabScrollSync(
                    pagerState,
                    selectedIndex,
                    tabScrollState,
                    paddingPx,
                    viewModel,
                    null
                )
                composer.updateRememberedValue(tabScrollSync)
            }
            composer.C()
            LaunchedEffect(
                pagerPage,
                tabScrollSync as suspend CoroutineScope.() -> Unit,
                composer,
                0
            )

            // Column holding the header, the tab list and the pager.
            val modifier =
                Modifier.fillMaxSize()
            // The measure policy returned for Arrangement.r() and Alignment.Start is installed on
            // the column node below.
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.s_2.b(
                    Arrangement.r(),
                    Alignment.Start,
                    composer,
                    0
                )
            val compositeKeyHash = r_2.j(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.i_2.n(composer, modifier)
            val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // Nodes can only be emitted through an Applier; otherwise r_2.n() is called before any
            // node work.
            if (composer.applier !is Applier<*>) {
                r_2.n()
            }
            // On the first composition a new UI node is created. Later passes reuse the existing
            // node and only update its properties.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Each setter goes through the updater, which applies a value to the node when it
            // differs from the last one.
            val updater = f6_2.b(composer)
            f6_2.j(updater, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            f6_2.j(updater, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written when the node is being inserted or when it differs
            // from the remembered hash.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            f6_2.j(updater, materializedModifier, ComposeUiNode.SetModifier)

            val columnScope =
                androidx.compose.foundation.layout.w_2.a

            // Header laid out by a ConstraintLayout.
            val constraintModifier =
                Modifier.fillMaxWidth()

            composer.G(-1003410150)
            composer.G(212064437)
            composer.C()

            // Density is read on every pass, but the Measurer is remembered without keys. So
            // density is only used to build it on first composition.
            val density = composer.consume(n1_2.i())

            // The Measurer, scope, flag, constraint set and tracker are each created once and then
            // shared. The constraint set wraps the same scope handed to the content, and the
            // measure policy reads the tracker and the flag.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer(density)
                composer.updateRememberedValue(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as Measurer

            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            val scopeState = rememberedScope as ConstraintLayoutScope

            var rememberedFlag = composer.rememberedValue()
            if (rememberedFlag === Composer.Empty) {
                val flagState = mutableStateOf(false)
                composer.updateRememberedValue(flagState)
                rememberedFlag = flagState
            }
            // This flag is read by ConstraintMeasurePolicy after measuring and is also given to
            // InvalidateConstraintsAction, so both work on one state.
            val recomposeScopeState = rememberedFlag as MutableState<Boolean>

            var rememberedSet = composer.rememberedValue()
            if (rememberedSet === Composer.Empty) {
                rememberedSet = ConstraintSetForInlineDsl(scopeState)
                composer.updateRememberedValue(rememberedSet)
            }
            val resolved = rememberedSet as ConstraintSetForInlineDsl

            var rememberedTracker = composer.rememberedValue()
            if (rememberedTracker === Composer.Empty) {
                // With neverEqualPolicy, every write of Unit counts as a change. A write from the
                // content therefore always invalidates the measure pass that reads this tracker.
                rememberedTracker = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(rememberedTracker)
            }
            val trackedState = rememberedTracker as MutableState<Unit>

            // The policy is rebuilt when the Measurer instance changes. The constant 257 is both
            // the policy's cache token and the value given to changed.
            val policyInputsChanged =
                composer.changedInstance(measurer) or composer.changed(257)
            var measurePolicy = composer.rememberedValue()
            if (policyInputsChanged || measurePolicy === Composer.Empty) {
                measurePolicy = ConstraintMeasurePolicy(
                    trackedState,
                    measurer,
                    resolved,
                    257,
                    recomposeScopeState
                )
                composer.updateRememberedValue(measurePolicy)
            }

            // Remembered without keys, so the content receives the same action, bound to the flag
            // and the constraint set, on every pass.
            var helpersChangedAction = composer.rememberedValue()
            if (helpersChangedAction === Composer.Empty) {
                helpersChangedAction = InvalidateConstraintsAction(
                    recomposeScopeState,
                    resolved
                )
                composer.updateRememberedValue(helpersChangedAction)
            }
            val onConstraintsInvalidated = helpersChangedAction as () -> Unit

            val measurerChanged = composer.changedInstance(measurer)
            var designInfo = composer.rememberedValue()
            // DesignInfoSemantics is rebuilt when the Measurer changes, and it is attached through
            // semantics on the full-width header modifier.
            if (measurerChanged || designInfo === Composer.Empty) {
                designInfo = DesignInfoSemantics(measurer)
                composer.updateRememberedValue(designInfo)
            }

            // The header content is ContentRootConstraintLayout5Inner with the tracker and scope
            // it shares with measurePolicy. Content writes and measure reads therefore meet on the
            // same state objects.
            androidx.compose.ui.layout.i0_2.d(
                constraintModifier.semantics(
                    properties = designInfo as SemanticsPropertyReceiver.() -> Unit
                ),
                androidx.compose.runtime.internal.c_2.e(
                    1200550679,
                    true,
                    ContentRootConstraintLayout5Inner(
                        trackedState,
                        scopeState,
                        onConstraintsInvalidated,
                        activity
                    ),
                    composer,
                    54
                ) as Function2<*, *, *>,
                measurePolicy as MeasurePolicy,
                composer,
                48,
                0
            )
            composer.C()

            // Tab list
            val childAlignment =
                Arrangement.f()

            val tabModifier =
                Modifier.fillMaxWidth()

            composer.G(-883664852)
            // Tab items are rebuilt when the category list, the view model instance or the
            // selectedIndex holder changes.
            val tabContentInputsChanged =
                composer.changed(tabCategories) or
                    composer.changedInstance(viewModel) or
                    composer.changed(selectedIndex)
            var tabContent = composer.rememberedValue()
            if (tabContentInputsChanged || tabContent === Composer.Empty) {
                tabContent = QLadderPicWritingActivity.PageListContent(
                    tabCategories,
                    viewModel,
                    selectedIndex
                )
                composer.updateRememberedValue(tabContent)
            }
            composer.C()

            // The list uses tabScrollState, the same state object handed to TabScrollSync above.
            LazyDslKt.d(
                tabModifier,
                tabScrollState,
                null,
                false,
                childAlignment,
                null,
                null,
                false,
                tabContent as Function1<*, *>,
                composer,
                24582,
                236
            )

            // Pager
            val flingBehavior =
                m_2.a.a(
                    pagerState,
                    null,
                    null,
                    null,
                    0.1f,
                    composer,
                    (m_2.c shl 15) or 0x6000,
                    14
                )

            // The pager modifier is derived through columnScope with a 1.0f value and a scaled
            // bottom padding. At scale 1.0 the padding is 13 dp.
            val pagerModifier =
                u_2.a(
                    columnScope,
                    Modifier.fillMaxWidth().padding(bottom = Dp(13 * ScreensKt.scale())),
                    1.0f,
                    false,
                    2,
                    null
                )

            // The nested-scroll connection is remembered without keys, so one instance stays
            // attached to the pager across recompositions.
            composer.G(-883591539)
            var rememberedConnection = composer.rememberedValue()
            if (rememberedConnection === Composer.Empty) {
                rememberedConnection = QLadderPicWritingActivity.PagerNestedScrollConnection()
                composer.updateRememberedValue(rememberedConnection)
            }
            val nestedScrollConnection =
                rememberedConnection as QLadderPicWritingActivity.PagerNestedScrollConnection
            composer.C()

            // Page content receives the categories, view model, activity, lifecycle owner, pager
            // state and fling behavior. Each page therefore draws on the same sources as the
            // pager.
            val pageContent =
                androidx.compose.runtime.internal.c_2.e(
                    2083738096,
                    true,
                    QLadderPicWritingActivity.PagerContent(
                        tabCategories,
                        viewModel,
                        activity,
                        lifecycleOwner,
                        pagerState,
                        flingBehavior
                    ),
                    composer,
                    54
                ) as Function4<*, *, *, *, *>

            o_2.a(
                pagerState,
                pagerModifier.nestedScroll(nestedScrollConnection),
                null,
                null,
                0,
                0.0f,
                null,
                flingBehavior,
                false,
                false,
                null,
                null,
                null,
                pageContent,
                composer,
                0,
                3072,
                8060
            )

            // Closes the column node opened by startReusableNode. The header, tab list and pager
            // emitted in between are its children.
            composer.endNode()
            composer.C()

            // Compared with the value taken at the start. A difference schedules onHelpersChanged
            // to run once this composition is applied.
            if (scope.X() != helpersHashCode) {
                SideEffect(
                    onHelpersChanged,
                    composer,
                    6
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
