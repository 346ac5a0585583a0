/*
 * Builds the content of a constraint layout for a read-question screen. It takes eight references
 * from the scope, then places a back button, an animated top bar, a question list, a bottom row
 * with the TTS, record and next controls, three tip overlays and a score panel, each tied to its
 * reference through scope.k0. Sizes scale with getScreenScale(), and visibility comes from
 * view-model state and from two local holders, showUp and showNext, which are handed to
 * IndexEffect and NextClickAction. Callbacks and constraint lambdas are kept in composer slots and
 * rebuilt only when their key checks report a change. The run ends by registering
 * ConstraintSnapshotAction, which passes each new constraint set either to start/end or to the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.content.Context
import androidx.compose.animation.a0_2
import androidx.compose.animation.m_2
import androidx.compose.foundation.k1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f5_2
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.e2_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.AssetAnimation
import com.brimemex.dls.marble.compose.support.TtsPlayButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import kotlinx.coroutines.channels.Channel
import question.QuestionInfo
import resources.loadPainter
import units.toDp
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.zIndex

/**
 * The start, end and channel fields are only passed on to ConstraintSnapshotAction, and
 * contentTracker is only ever written here, never read.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: ReadQuestionViewModel,
    private val context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 (changed = 6 gives 6 and 3 = 2) and
        // composer.l() is true, the body calls composer.y() and returns at once, skipping even the
        // p0/o0 pair below.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
            return
        }
        // The p0 call here and o0 at the end are both guarded by z_2.c0(), so they stay paired
        // whenever the body runs to completion.
        if (androidx.compose.runtime.z_2.c0()) {
            androidx.compose.runtime.z_2.p0(
                -74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        contentTracker.value = Unit
        // Only an Unknown source is moved to Content; a source already set to another value is
        // left as it is.
        if (compositionSource.a() == CompositionSource.Unknown) compositionSource.b(CompositionSource.Content)
        scope.b0()
        // This group is closed by the last composer.C() before the snapshot action; every G in
        // between has its own matching C, including one in each branch of the record control.
        composer.G(-1374880276)
        // All eight references come from one m0() call and are reused below, both for placement
        // and as change keys of the constraint lambdas.
        val refs = scope.m0()
        val refback = refs.a()
        val refTopBar = refs.i()
        val refList = refs.j()
        val refBottomBar = refs.k()
        val refU = refs.l()
        val refRecordTip = refs.m()
        val refDown = refs.n()
        val refScore = refs.o()

        // readStep(stp) supplies the key for EffectsKt.h, so the effect gets a new key whenever
        // the step changes, while the StepIndexEffect object is rebuilt only when stp or viewModel
        // report a change.
        val stp = viewModel.questionProgress().currentIndexState()
        val step = readStep(stp)
        composer.G(-321455975)
        val stepChanged = composer.F(stp) or composer.k0(viewModel)
        var stepEffect = composer.i0()
        // Every slot below works the same way: the object read by i0() is reused, and a new one is
        // built and stored with a0() when a key check is true or the slot holds the same object as
        // Composer.a.a().
        if (stepChanged || stepEffect === Composer.a.a()) {
            stepEffect = StepIndexEffect(viewModel, stp, null)
            composer.a0(stepEffect)
        }
        composer.C()
        EffectsKt.h(step, stepEffect as Function2<*, *, *>, composer, 0)

        val backPainter = loadPainter(R.drawable.icon_back_white_dark, composer, 6)
        val companion = Modifier
        // The back icon is 32 dp times the screen scale, e.g. 48 dp at scale 1.5.
        val backModifier = companion.size(toDp(32 * getScreenScale()))
        composer.G(-321435293)
        var backConstraints = composer.i0()
        val composerCompanion = Composer.a
        // BackButtonConstraints is stored with no key because it is used without arguments, so it
        // is set only while the slot still holds Composer.a.a().
        if (backConstraints === composerCompanion.a()) {
            backConstraints = BackButtonConstraints
            composer.a0(backConstraints)
        }
        composer.C()
        val constrainedBack = scope.k0(backModifier, refback, backConstraints as Function1<*, *>)
        composer.G(-321429536)
        val contextChanged = composer.k0(context)
        var backClick = composer.i0()
        // Only context is a key: a new Context gives a new BackClickAction, otherwise the first
        // one is reused.
        if (contextChanged || backClick === composerCompanion.a()) {
            backClick = BackClickAction(context)
            composer.a0(backClick)
        }
        composer.C()
        // zIndex(1.0f) draws the back icon above siblings left at the default zIndex of 0.
        k1_2.b(
            backPainter, null,
            constrainedBack.soundClickable(onClick = backClick as () -> Unit).zIndex(1.0f),
            null, null, 0.0f, null, composer, 48, 120
        )

        composer.G(-321421396)
        var indexHolder = composer.i0()
        if (indexHolder === composerCompanion.a()) {
            // The index holder is built once from t4_2.b(1) with no keys, so it survives every
            // later run; TopBarContent and IndexEffect both receive this same holder.
            indexHolder = t4_2.b(1)
            composer.a0(indexHolder)
        }
        val index = indexHolder as t2_2
        composer.C()
        composer.G(-321418772)
        var showUpHolder = composer.i0()
        if (showUpHolder === composerCompanion.a()) {
            // showUp starts from true and is created once; isShowUp(showUp) decides whether the
            // top bar is visible.
            showUpHolder = f5_2.l(true, null, 2, null)
            composer.a0(showUpHolder)
        }
        val showUp = showUpHolder as MutableState<Boolean>
        composer.C()
        val topBarVisible = isShowUp(showUp)
        val topBarEnter = a0_2.o(null, 0.0f, 3, null)
        composer.G(-321413119)
        var slideOffset = composer.i0()
        if (slideOffset === composerCompanion.a()) {
            slideOffset = SlideOutOffset
            composer.a0(slideOffset)
        }
        composer.C()
        val topBarExit = a0_2.K(null, slideOffset as Function1<*, *>, 1, null)
        val wrapped = companion.wrapContentWidth()
        // barSize 36 is shared by the top bar height, the TTS button and the next button: at scale
        // 2, each is 72 dp.
        val barSize = 36f
        val topBarModifier = wrapped.height(toDp(getScreenScale() * barSize))
        composer.G(-321406232)
        val backRefChanged = composer.F(refback)
        var topBarConstraints = composer.i0()
        // The top-bar constraints capture refback, so they are rebuilt when that reference reports
        // a change.
        if (backRefChanged || topBarConstraints === composerCompanion.a()) {
            topBarConstraints = TopBarConstraints(refback)
            composer.a0(topBarConstraints)
        }
        composer.C()
        // TopBarContent receives the index holder itself rather than its current value.
        m_2.j(
            topBarVisible, scope.k0(topBarModifier, refTopBar, topBarConstraints as Function1<*, *>),
            topBarEnter, topBarExit, null,
            c_2.e(-1563727932, true, TopBarContent(index), composer, 54) as Function3<*, *, *, *>,
            composer, 200064, 16
        )

        // The value from scope.G(.65f) is a key for both the list and the bottom-bar constraints,
        // so a change to it rebuilds both lambdas together.
        val relativeStartGuideline = scope.G(.65f)
        composer.G(-321361264)
        val listKeysChanged = composer.F(refback) or composer.F(relativeStartGuideline)
        var listConstraints = composer.i0()
        if (listKeysChanged || listConstraints === composerCompanion.a()) {
            listConstraints = QuestionListConstraints(refback, relativeStartGuideline)
            composer.a0(listConstraints)
        }
        composer.C()
        val listModifier = scope.k0(companion, refList, listConstraints as Function1<*, *>)
        val alignment = androidx.compose.ui.c_2.a
        val horizontalAlignment = alignment.m()
        val arrangement = g_2.a
        val verticalArrangement = arrangement.f()
        composer.G(-321344949)
        val listVmChanged = composer.k0(viewModel)
        var listContent = composer.i0()
        // QuestionListContent captures only viewModel, so the list content lambda is rebuilt only
        // when viewModel changes.
        if (listVmChanged || listContent === composerCompanion.a()) {
            listContent = QuestionListContent(viewModel)
            composer.a0(listContent)
        }
        composer.C()
        LazyDslKt.b(
            listModifier, null, null, false, verticalArrangement, horizontalAlignment, null, false,
            listContent as Function1<*, *>, composer, 221184, 206
        )

        composer.G(-321297939)
        var showNextHolder = composer.i0()
        if (showNextHolder === composerCompanion.a()) {
            // showNext starts from false and is created once; NextClickAction receives it, and
            // isGone(showNext) becomes the second key of the index effect.
            showNextHolder = f5_2.l(false, null, 2, null)
            composer.a0(showNextHolder)
        }
        val showNext = showNextHolder as MutableState<Boolean>
        composer.C()
        composer.G(-321292937)
        val guidelineChanged = composer.F(relativeStartGuideline)
        var bottomBarConstraints = composer.i0()
        if (guidelineChanged || bottomBarConstraints === composerCompanion.a()) {
            bottomBarConstraints = BottomBarConstraints(relativeStartGuideline)
            composer.a0(bottomBarConstraints)
        }
        composer.C()
        val bottomBarModifier = scope.k0(companion, refBottomBar, bottomBarConstraints as Function1<*, *>)

        // Row node holding the TTS, record and next controls
        val verticalAlignment = alignment.q()
        val rowPolicy = androidx.compose.foundation.layout.x2_2.e(arrangement.p(), verticalAlignment, composer, 48)
        val keyHash = r_2.j(composer, 0)
        val localMap = composer.p()
        val rowModifier = androidx.compose.ui.i_2.n(composer, bottomBarModifier)
        val nodeCompanion = androidx.compose.ui.node.h_2.h0
        val nodeConstructor = nodeCompanion.a()
        // r_2.n() runs only when composer.U() is not a g_2 instance.
        if (composer.U() !is androidx.compose.runtime.g_2<*>) {
            r_2.n()
        }
        composer.u()
        // When R() is true, nodeConstructor is passed to p0; otherwise q() is called.
        if (composer.R()) {
            composer.p0(nodeConstructor)
        } else {
            composer.q()
        }
        val updater = f6_2.b(composer)
        f6_2.j(updater, rowPolicy, nodeCompanion.f())
        f6_2.j(updater, localMap, nodeCompanion.h())
        val setKeyHash = nodeCompanion.b()
        // The key hash is written only when R() is true or the stored value differs from keyHash,
        // so an unchanged hash is not set again.
        if (updater.R() || updater.i0() != keyHash) {
            updater.a0(keyHash)
            updater.n(keyHash, setKeyHash)
        }
        f6_2.j(updater, rowModifier, nodeCompanion.g())

        val ttsModifier = companion.size(toDp(barSize * getScreenScale()))
        val ttsOptions = TtsViewModel.defaultOptions()
        // A null current question gives TtsPlayButton empty text instead of null.
        val question = viewModel.currentQuestion().value as QuestionInfo?
        val content = question?.getContent() ?: ""
        TtsPlayButton(
            ttsModifier, content, ttsOptions, viewModel.ttsState(),
            viewModel.ttsEnabled().value as Boolean?, composer, 390, 0
        )
        // recordState().h() selects the record control: 2 shows the clickable animation, and any
        // other value shows a mic icon with no click handler. Both use a 24 × scale start padding
        // and a 55 × scale size (24 dp and 55 dp at scale 1), so the row keeps its layout when the
        // state switches.
        if (viewModel.recordState().h() == 2) {
            composer.G(-286142587)
            val recordModifier = companion.padding(start = toDp(24 * getScreenScale())).size(toDp(55 * getScreenScale()))
            composer.G(-979054416)
            val recordVmChanged = composer.k0(viewModel)
            var recordClick = composer.i0()
            if (recordVmChanged || recordClick === composerCompanion.a()) {
                recordClick = RecordClickAction(viewModel)
                composer.a0(recordClick)
            }
            composer.C()
            AssetAnimation(
                "qladder_read_question_audio_record.json",
                recordModifier.soundClickable(onClick = recordClick as () -> Unit), composer, 6
            )
            composer.C()
        } else {
            composer.G(-285383986)
            k1_2.b(
                loadPainter(R.drawable.icon_qladder_mic, composer, 6), null,
                companion.padding(start = toDp(24 * getScreenScale())).size(toDp(55 * getScreenScale())),
                null, null, 0.0f, null, composer, 432, 120
            )
            composer.C()
        }
        // isNextEnabled(nextEnabledState) is evaluated twice, once to choose the icon (grey when
        // false) and once for the enabled flag of soundClickable, so both follow the same state.
        val nextEnabledState = viewModel.nextEnabled()
        val nextPainter = loadPainter(
            if (isNextEnabled(nextEnabledState)) {
                R.drawable.ic_question_next
            } else {
                R.drawable.ic_question_next_gray
            },
            composer, 0
        )
        val nextModifier = companion.padding(start = toDp(24 * getScreenScale())).size(toDp(getScreenScale() * barSize))
        val nextEnabled = isNextEnabled(nextEnabledState)
        composer.G(-979011475)
        // showNext is not a key because its holder is created only once, so the action is rebuilt
        // only on a viewModel or context change.
        val nextKeysChanged = composer.k0(viewModel) or composer.k0(context)
        var nextClick = composer.i0()
        if (nextKeysChanged || nextClick === composerCompanion.a()) {
            nextClick = NextClickAction(viewModel, context, showNext)
            composer.a0(nextClick)
        }
        composer.C()
        k1_2.b(
            nextPainter, null,
            nextModifier.soundClickable(enabled = nextEnabled, onClick = nextClick as () -> Unit),
            null, null, 0.0f, null, composer, 48, 120
        )
        // composer.s() ends the node started with u(); the TTS, record and next calls above are
        // emitted inside that node.
        composer.s()

        // The overlays depend on the record state: 1 shows both the listen tip and the record tip,
        // 2 shows only the listen tip next to the record animation, and any other value shows
        // neither.
        val listenTipVisible = viewModel.recordState().h() == 1 || viewModel.recordState().h() == 2
        val listenTipModifier = companion.size(toDp(93 * getScreenScale()))
        composer.G(-321040675)
        // Each overlay's constraints capture refBottomBar, so they are rebuilt when that reference
        // reports a change.
        val listenTipRefChanged = composer.F(refBottomBar)
        var listenTipConstraints = composer.i0()
        if (listenTipRefChanged || listenTipConstraints === composerCompanion.a()) {
            listenTipConstraints = ListenTipConstraints(refBottomBar)
            composer.a0(listenTipConstraints)
        }
        composer.C()
        val listenTipConstrained = scope.k0(listenTipModifier, refU, listenTipConstraints as Function1<*, *>)
        val listenTipEnter = a0_2.o(null, 0.0f, 3, null)
        val listenTipExit = a0_2.q(null, 0.0f, 3, null)
        val singletons = ReadQuestionComposables
        m_2.j(
            listenTipVisible, listenTipConstrained, listenTipEnter, listenTipExit, null,
            singletons.listenReadTip(), composer, 200064, 16
        )

        val recordTipVisible = viewModel.recordState().h() == 1
        composer.G(-321022082)
        val recordTipRefChanged = composer.F(refBottomBar)
        var recordTipConstraints = composer.i0()
        if (recordTipRefChanged || recordTipConstraints === composerCompanion.a()) {
            recordTipConstraints = RecordTipConstraints(refBottomBar)
            composer.a0(recordTipConstraints)
        }
        composer.C()
        m_2.j(
            recordTipVisible, scope.k0(companion, refRecordTip, recordTipConstraints as Function1<*, *>),
            a0_2.o(null, 0.0f, 3, null), a0_2.q(null, 0.0f, 3, null), null,
            singletons.recordTip(), composer, 200064, 16
        )

        // The cast is to a non-null Boolean, so a null loadingVisible value throws here.
        val loadingVisible = viewModel.loadingVisible().value as Boolean
        composer.G(-320985314)
        val loadingRefChanged = composer.F(refBottomBar)
        var loadingConstraints = composer.i0()
        if (loadingRefChanged || loadingConstraints === composerCompanion.a()) {
            loadingConstraints = LoadingTipConstraints(refBottomBar)
            composer.a0(loadingConstraints)
        }
        composer.C()
        m_2.j(
            loadingVisible, scope.k0(companion, refDown, loadingConstraints as Function1<*, *>),
            a0_2.o(null, 0.0f, 3, null), a0_2.q(null, 0.0f, 3, null), null,
            singletons.loadingTip(), composer, 200064, 16
        )

        val tow = viewModel.answer()
        val visible = isAutomatic(viewModel.scoreState())
        // A positive score gives a 128 × 128 panel, and any other score gives 170 × 137, each
        // times the screen scale; at scale 1.5 that is 192 × 192 or 255 × 205.5 dp.
        // readAnswer(tow) is read once for each dimension.
        val scoreModifier = companion.size(toDp((if (readAnswer(tow).getScore() > 0) 128f else 170f) * getScreenScale()), toDp((if (readAnswer(tow).getScore() <= 0) 137 else 128) * getScreenScale()))
        composer.G(-320939587)
        val scoreRefChanged = composer.F(refBottomBar)
        var scoreConstraints = composer.i0()
        if (scoreRefChanged || scoreConstraints === composerCompanion.a()) {
            scoreConstraints = ScoreConstraints(refBottomBar)
            composer.a0(scoreConstraints)
        }
        composer.C()
        m_2.j(
            visible, scope.k0(scoreModifier, refScore, scoreConstraints as Function1<*, *>),
            a0_2.o(null, 0.0f, 3, null), a0_2.q(null, 0.0f, 3, null), null,
            c_2.e(-511179382, true, ScoreContent(tow), composer, 54) as Function3<*, *, *, *>,
            composer, 200064, 16
        )

        val run = viewModel.ttsState()
        // isPlaying(run) is the effect key, so EffectsKt.h gets a new key whenever that result
        // changes, while TtsStateEffect is rebuilt only on a viewModel or run change.
        val isPlaying2 = isPlaying(run)
        composer.G(-320879388)
        val ttsKeysChanged = composer.k0(viewModel) or composer.F(run)
        var ttsEffect = composer.i0()
        if (ttsKeysChanged || ttsEffect === composerCompanion.a()) {
            ttsEffect = TtsStateEffect(viewModel, run, null)
            composer.a0(ttsEffect)
        }
        composer.C()
        EffectsKt.h(isPlaying2, ttsEffect as Function2<*, *, *>, composer, 0)

        // EffectsKt.g takes two keys, the current index value and isGone(showNext); IndexEffect
        // holds the index and showUp holders themselves, so only a viewModel change rebuilds it.
        val currentIndex = index.h()
        val isGone = isGone(showNext)
        composer.G(-320874001)
        val indexVmChanged = composer.k0(viewModel)
        var indexEffect = composer.i0()
        if (indexVmChanged || indexEffect === composerCompanion.a()) {
            indexEffect = IndexEffect(index, viewModel, showUp, null)
            composer.a0(indexEffect)
        }
        composer.C()
        EffectsKt.g(currentIndex, isGone, indexEffect as Function2<*, *, *>, composer, 0)
        composer.C()

        // This slot sits after the outer group has closed; the action is rebuilt when scope or
        // channel changes, start and end are not keys, and the action is handed to EffectsKt.k.
        val snapshotKeysChanged = composer.k0(scope) or composer.k0(channel)
        var snapshotAction = composer.i0()
        if (snapshotKeysChanged || snapshotAction === composerCompanion.a()) {
            snapshotAction = ConstraintSnapshotAction(scope, start, end, channel)
            composer.a0(snapshotAction)
        }
        EffectsKt.k(snapshotAction as () -> Unit, composer, 0)
        // This closes the p0 call made at the start, under the same c0() check.
        if (androidx.compose.runtime.z_2.c0()) {
            androidx.compose.runtime.z_2.o0()
        }
    }
}
