/*
 * Builds the content of a constraint layout that shows a conversation history panel. It draws a
 * title text and a close icon. Clicking the icon records an analytics event and clears
 * viewModel.loaded. Below them it shows either an empty-state text or a lazy list grouped into
 * today, recent and older history. Each constraint lambda and click lambda is stored through
 * composer.a0 and fetched again with composer.i0, and it is rebuilt only when the values it
 * captures change. After composing, an effect wraps a clone of the scope's containerObject in a
 * RawConstraintSet. On the first run it seeds the start and end states with that set, and on later
 * runs it sends the set down the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.x0_2
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.compose.support.ScreensKt
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import com.brimemex.dls.marble.compose.support.soundClickable

/**
 * Holds everything the content needs across runs: the layout scope and refs source, the channel
 * and the start/end states for constraint sets, and the view model and activity that the list
 * items use. Being a Function2 of Composer and Int, an instance can be passed where a composable
 * content lambda is expected.
 */
class ConversationConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val viewModel: AITeacherConversationViewModel,
    private val activity: AITeacherConversationActivity,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs on every composition of the layout content, unless the skip check below returns early.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
            return
        }
        // The same ComposerKt.c0 check guards the closing ComposerKt.o0 call at the end, so p0 and
        // o0 always run as a pair.
        if (ComposerKt.c0()) {
            ComposerKt.p0(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }
        // This is assigned on every run that is not skipped, so it happens before any child is
        // composed.
        contentTracker.value = Unit
        // The source only moves from Unknown to Content, and any other value set elsewhere is left
        // untouched.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        composer.G(1715843840)
        // The first four refs from m0 are bound to the title, the close icon, the history list and
        // the empty hint, in that order.
        val refs = scope.m0()
        val recordBox = refs.a()
        val closeButton = refs.i()
        val historyList = refs.j()
        val emptyHint = refs.k()
        val fontWeights = FontWeight.c
        val titleFontWeight = fontWeights.k()
        val titleColor = Color(0xE0000000)
        val titleFontSize = ScreensKt.scaledSp(16)
        composer.G(1995015790)
        // This lambda captures nothing that changes, so it is built on the first run only and
        // reused on every later run.
        var recordBoxConstraints = composer.i0()
        if (recordBoxConstraints == Composer.a.a()) {
            // Both margins are 14 × screenScale dp, so a screenScale of 1.5 gives 21 dp.
            recordBoxConstraints = { createRef: ConstrainScope ->
                val startAnchor = createRef.F()
                a3_2.a(startAnchor, createRef.x().o(), Dp(ScreensKt.screenScale * 14), 0.0f, 4, null)
                x0_2.b(createRef.G(), createRef.x().q(), Dp(14 * ScreensKt.screenScale), 0.0f, 4, null)
            }
            composer.a0(recordBoxConstraints)
        }
        recordBoxConstraints as Function1<ConstrainScope, Unit>
        composer.C()
        val recordBoxModifier = scope.k0(Modifier, recordBox, recordBoxConstraints)

        TextKt.c(
            "历史记录",
            recordBoxModifier,
            titleColor,
            titleFontSize,
            null,
            titleFontWeight,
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
            200070, 0,
            131024
        )

        val closeButtonPainter = PainterResourceKt.c(com.brimemex.dls.marble.R.drawable.icon_close_circle, composer, 6)
        // The icon is square at 32 × screenScale dp, so a screenScale of 2 gives 64 dp.
        val closeButtonSize = Modifier.size(Dp(32 * ScreensKt.screenScale))
        composer.G(1995032349)
        // The close icon's constraints capture the recordBox ref, so they are rebuilt whenever
        // composer.F reports that ref as changed, as well as on the first run.
        val isHistoryRefChanged = composer.F(recordBox)
        var closeButtonConstraints = composer.i0()
        if (isHistoryRefChanged || closeButtonConstraints == Composer.a.a()) {
            closeButtonConstraints = { createRef: ConstrainScope ->
                ConstrainScope.h(createRef, recordBox, 0.0f, 2, null)
                a3_2.a(createRef.s(), createRef.x().m(), Dp(14 * ScreensKt.screenScale), 0.0f, 4, null)
            }
            composer.a0(closeButtonConstraints)
        }
        closeButtonConstraints as Function1<ConstrainScope, Unit>
        composer.C()
        val closeButtonModifier = scope.k0(closeButtonSize, closeButton, closeButtonConstraints)
        composer.G(1995039115)
        // The click lambda captures viewModel, so a different view model instance yields a new
        // lambda instead of a stale one.
        val isViewModelChanged = composer.k0(viewModel)
        var closeButtonClick = composer.i0()
        if (isViewModelChanged || closeButtonClick == Composer.a.a()) {
            // The analytics event is sent before loaded is set to false, so the event is still
            // recorded even if clearing the flag removes this panel.
            closeButtonClick = {
                AnalysisTracker.trackEvent("historyRecordModule", "close")
                viewModel.loaded.value = false
            }
            composer.a0(closeButtonClick)
        }
        closeButtonClick as Function0<Unit>
        composer.C()

        ImageKt.b(
            closeButtonPainter,
            null,
            closeButtonModifier.soundClickable(onClick = closeButtonClick),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )


        // The empty hint is shown only when all three history lists are empty. If any one of them
        // has items, the list branch runs instead.
        if (viewModel.todayHistory.isEmpty() && viewModel.recentHistory.isEmpty() && viewModel.olderHistory.isEmpty()) {
            composer.G(1717126247)
            val emptyHintFontWeight = fontWeights.m()
            val emptyHintColor = Color(0x66000000)
            val emptyHintFontSize = ScreensKt.scaledSp(15)

            composer.G(1995064373)
            var emptyHintConstraints = composer.i0()
            if (emptyHintConstraints == Composer.a.a()) {
                // The hint's constraints refer only to createRef and its own x() value, so the
                // lambda is built once.
                emptyHintConstraints = { createRef: ConstrainScope ->
                    createRef.f(createRef.x())
                }
                composer.a0(emptyHintConstraints)
            }
            emptyHintConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val emptyHintModifier = scope.k0(Modifier, emptyHint, emptyHintConstraints)

            val emptyHintText = "暂无对话记录"

            TextKt.c(
                emptyHintText,
                emptyHintModifier,
                emptyHintColor,
                emptyHintFontSize,
                null,
                emptyHintFontWeight,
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
                200070, 0,
                131024
            )

            composer.C()
        } else {
            composer.G(1717811967)
            composer.G(1995073720)
            // The list's top is placed relative to closeButton with a 2 × screenScale dp margin,
            // so the lambda must be rebuilt when that ref changes.
            val isCloseButtonRefChanged = composer.F(closeButton)
            var historyListModifier = composer.i0()
            if (isCloseButtonRefChanged || historyListModifier == Composer.a.a()) {
                historyListModifier = { createRef: ConstrainScope ->
                    x0_2.b(createRef.G(), closeButton.k(), Dp(2 * ScreensKt.screenScale), 0.0f, 4, null)
                    x0_2.b(createRef.q(), createRef.x().k(), 0.0f, 0.0f, 6, null)
                    a3_2.a(createRef.F(), createRef.x().o(), 0.0f, 0.0f, 6, null)
                    a3_2.a(createRef.s(), createRef.x().m(), 0.0f, 0.0f, 6, null)
                    val dimensions = k0_2.a
                    createRef.n0(dimensions.a())
                    createRef.X(dimensions.a())
                }
                composer.a0(historyListModifier)
            }
            historyListModifier as Function1<ConstrainScope, Unit>
            composer.C()
            val finalListModifier = scope.k0(Modifier, historyList, historyListModifier)
            // PaddingValues takes start, top, end and bottom. At a screenScale of 2 that gives 28,
            // 10, 28 and 28 dp.
            val listPadding = PaddingValues(Dp(14 * ScreensKt.screenScale), Dp(5 * ScreensKt.screenScale), Dp(14 * ScreensKt.screenScale), Dp(14 * ScreensKt.screenScale))
            val verticalArrangement = Arrangement.a.z(Dp(5 * ScreensKt.screenScale))
            composer.G(1995100810)
            // The non-short-circuit or makes both composer.k0 calls run on every composition, even
            // when the first one already returns true.
            val isHistoryChanged = composer.k0(viewModel) or composer.k0(activity)
            var lazyListContent = composer.i0()
            if (isHistoryChanged || lazyListContent == Composer.a.a()) {
                // Groups are added in the fixed order today, recent, older. A group with no
                // entries adds neither its header nor any items.
                lazyListContent = { listScope: LazyListScope ->
                    if (viewModel.todayHistory.isNotEmpty()) {
                        listScope.i(
                            content = ComposableSingletons3.todayHistoryHeader,
                        )

                        val list = viewModel.todayHistory
                        // Items carry no content type
                        val defaultContentType: (Any?) -> Any? = { null }
                        // Each group adds list.size items, and its content-type lambda returns
                        // null for every index.
                        listScope.e(list.size, null, { index: Int ->
                            defaultContentType(list[index])
                        }, ComposableLambdaKt.c(-632812321, true, ContentRootItemContent.todayHistory(list, activity, viewModel)) as Function4<Any?, Int, Composer, Int, Unit>)
                    }


                    if (viewModel.recentHistory.isNotEmpty()) {
                        listScope.i(
                            content = ComposableSingletons3.recentHistoryHeader,
                        )

                        val list = viewModel.recentHistory
                        val defaultContentType: (Any?) -> Any? = { null }
                        listScope.e(list.size, null, { index: Int ->
                            defaultContentType(list[index])
                        }, ComposableLambdaKt.c(-632812321, true, ContentRootItemContent.recentHistory(list, activity, viewModel)) as Function4<Any?, Int, Composer, Int, Unit>)
                    }

                    if (viewModel.olderHistory.isNotEmpty()) {
                        listScope.i(
                            content = ComposableSingletons3.olderHistoryHeader,
                        )

                        val list = viewModel.olderHistory
                        val defaultContentType: (Any?) -> Any? = { null }
                        listScope.e(list.size, null, { index: Int ->
                            defaultContentType(list[index])
                        }, ComposableLambdaKt.c(-632812321, true, ContentRootItemContent.olderHistory(list, activity, viewModel)) as Function4<Any?, Int, Composer, Int, Unit>)
                    }
                }
                composer.a0(lazyListContent)
            }
            lazyListContent as Function1<LazyListScope, Unit>
            composer.C()
            // The list is placed with finalListModifier, so it takes the constraints built above,
            // and it uses the padding and arrangement computed just before.
            LazyDslKt.b(
                finalListModifier,
                null,
                listPadding,
                false,
                verticalArrangement,
                null,
                null,
                false,
                lazyListContent,
                composer,
                24576,
                234
            )
            composer.C()
        }


        composer.C()

        // After each composition, hand a snapshot of the constraints to the layout
        val effectKey = composer.k0(scope) or composer.k0(channel)
        var effectFunction = composer.i0()
        if (effectKey || effectFunction == Composer.a.a()) {
            effectFunction = {
                val cloneSet = RawConstraintSet(scope.containerObject.clone())
                if (start.value == null || end.value == null) {
                    start.value = cloneSet
                    end.value = start.value
                } else {
                    // trySend does not suspend. If the channel cannot take the set right now, the
                    // returned result is not checked and this set is not delivered.
                    channel.trySend(cloneSet)
                }
            }
            composer.a0(effectFunction)
        }
        effectFunction as Function0<Unit>

        EffectsKt.k(effectFunction, composer, 0)

        // This closes the pairing with ComposerKt.p0 under the same c0 check.
        if (ComposerKt.c0()) {
            ComposerKt.o0()
        }

    }

}
