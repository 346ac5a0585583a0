/*
 * Builds the content of a ConstraintLayout for an audio player board: play, previous and next
 * buttons, timer and speed labels with toggleable animated panels, a cover image, a scrolling
 * title, an Android progress view, a tab row over a horizontal pager, an episode count and a
 * period selector. LiveData from the view model and from AudioPlayManager is read as Compose
 * state, so any emission recomposes this body. Every click handler, constraint block and effect
 * body is kept in a remembered composer slot and rebuilt only when the values it captures change.
 * Three LaunchedEffects react to the current music, the current page with its tabs, and the
 * current index. The scope is reset before any reference is created, and the helpers hash is
 * compared afterwards to decide whether onHelpersChanged runs.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImageKt
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.TextsKt
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.UiElementsKt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Acts as a two-argument composable lambda (Composer and change flags) passed as layout content;
 * the unchecked-cast suppression covers the many casts of remembered slot values, which come back
 * typed Any?, to their concrete function and state types.
 */
@Suppress("UNCHECKED_CAST")
class ContentRootConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val audioPlayVM: AudioPlayViewModel,
    private val fragment: NewsAudioPlayFragment
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs the whole board on each composition; contentTracker, scope and onHelpersChanged belong
     * to the enclosing ConstraintLayout, while the view model and fragment feed the data, handlers
     * and effects.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of the change flags equal 2 (no forced recompose and nothing
        // reported changed) and the composer allows skipping, the whole group is skipped and the
        // previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Tracing runs only while a trace is active, and each start must be matched by the
                // traceEventEnd at the end of this branch.
                traceEventStart(1200550679, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
            }
            // The tracker state is written on every run of this body, before any reference is
            // created or constraint registered.
            contentTracker.value = Unit
            // The helpers hash is captured before reset so the check at the end can tell whether
            // this run registered a different set of helpers than the previous one.
            val previousHelpersHashCode = scope.helpersHashCode
            // Reset clears the scope before createRefs, so the references below are numbered from
            // scratch on each run and get the same identities each time.
            scope.reset()
            // Opens the group that the endReplaceGroup after the with block closes; every
            // start/end pair in this body must stay balanced or the slot table misaligns.
            composer.startReplaceGroup(1718305744)
            with(scope) {
                // The items and play state start as null until their LiveData emits; the index
                // defaults to -1 and the position to 0L, so the first frame renders with no
                // current item.
                val audioBookState = audioPlayVM.itemsLiveData.observeAsState()
                val playStateState = audioPlayVM.playStateLiveData.observeAsState()
                val currentIndexState = audioPlayVM.currentIndexLiveData.observeAsState(-1)
                val playPositionState = audioPlayVM.playPositionLiveData.observeAsState(0L)
                val currentMusicState = audioPlayVM.getCurrentMusicLiveData().observeAsState()

                composer.startReplaceGroup(1717963673)
                // Remembered once per slot: the flag starts false and the same MutableState
                // survives recompositions, and it is handed to the index scroll effect further
                // down.
                var indexScrolledFlag = composer.rememberedValue()
                if (indexScrolledFlag === Composer.Empty) {
                    indexScrolledFlag = mutableStateOf(false)
                    composer.updateRememberedValue(indexScrolledFlag)
                }
                val indexScrolled = indexScrolledFlag as MutableState<Boolean>
                composer.endReplaceGroup()

                val music = currentMusicState.value
                composer.startReplaceGroup(1717968526)
                // Non-short-circuit or is used so every changed call runs on every composition;
                // each call reads and updates its own slot, and skipping one would shift all later
                // slots.
                val musicEffectChanged = composer.changed(currentMusicState) or composer.changedInstance(fragment) or
                        composer.changedInstance(audioPlayVM)
                var musicEffect = composer.rememberedValue()
                if (musicEffectChanged || musicEffect === Composer.Empty) {
                    musicEffect = NewsAudioPlayFragment.MusicChangedEffect(fragment, audioPlayVM, currentMusicState, null)
                    composer.updateRememberedValue(musicEffect)
                }
                composer.endReplaceGroup()
                // Keyed on the current music value: a new value cancels the running coroutine and
                // starts the remembered block again. A rebuilt block with an unchanged key does
                // not restart the effect, so the coroutine that is already running keeps its old
                // captures.
                EffectsKt.LaunchedEffect(music, musicEffect as suspend CoroutineScope.() -> Unit, composer, 0)

                // Two createRefs calls are needed because destructuring its result supports at
                // most sixteen components; the first gives fifteen references and the second four.
                val (boardRef, playRef, previousRef, nextRef, timingIconRef, speedIconRef, timingTextRef, speedTextRef,
                    coverRef, titleRef, progressRef, listBackgroundRef, tabRowRef, episodeCountRef, pagerRef) = createRefs()
                val (periodSelectorRef, timingAreaRef, speedAreaRef, panelBoxRef) = createRefs()

                // Board background
                val boardPainter = ColorPainter(Color.Transparent)
                composer.startReplaceGroup(1717992305)
                var boardConstraints = composer.rememberedValue()
                // This constraint block captures no references, so it is created once and never
                // rebuilt.
                if (boardConstraints === Composer.Empty) {
                    boardConstraints = NewsAudioPlayFragment.BoardConstraints.INSTANCE
                    composer.updateRememberedValue(boardConstraints)
                }
                composer.endReplaceGroup()
                // The image has no content description; the modifier pins it to boardRef and draws
                // the board drawable behind it, using a value consumed from a composition local.
                ImageKt.Image(boardPainter, null,
                    Modifier.constrainAs(boardRef, boardConstraints as ConstrainScope.() -> Unit)
                        .drawableBackground(composer.consume(AndroidCompositionLocals_androidKt.g()),
                            R.drawable.back_news_audio_play_board),
                    null, null, 0.0f, null, composer, 48, 120)

                // Play / pause button
                val playState = playStateState.value
                // Play state 1 or 3 shows the pause icon; any other value, including null before
                // the first emission, shows the play icon.
                val playPainter = PainterResources_androidKt.painterResource(
                    if (playState != 3 && playState != 1) R.drawable.icon_news_audio_play_play
                    else R.drawable.icon_news_audio_play_pause, composer, 0)
                // Sizes scale with the screen factor: with a scale of 1.5 the button is 32 × 1.5 =
                // 48 dp square.
                val playSize = Modifier.size(Dp(32 * getScreenScale()))
                composer.startReplaceGroup(1718024688)
                // The play button constraints depend only on boardRef, so they are rebuilt only
                // when that reference changes.
                val playConstraintsChanged = composer.changed(boardRef)
                var playConstraints = composer.rememberedValue()
                if (playConstraintsChanged || playConstraints === Composer.Empty) {
                    playConstraints = NewsAudioPlayFragment.PlayButtonConstraints(boardRef)
                    composer.updateRememberedValue(playConstraints)
                }
                composer.endReplaceGroup()
                val playModifier = playSize.constrainAs(playRef, playConstraints as ConstrainScope.() -> Unit)
                composer.startReplaceGroup(1718031398)
                // The handler captures the state objects rather than their current values, so it
                // reads the latest play state and items when tapped; it is rebuilt only if those
                // objects or the view model instance change.
                val playClickChanged = composer.changed(playStateState) or composer.changedInstance(audioPlayVM) or
                        composer.changed(audioBookState)
                var playClick = composer.rememberedValue()
                if (playClickChanged || playClick === Composer.Empty) {
                    playClick = NewsAudioPlayFragment.PlayClick(audioPlayVM, playStateState, audioBookState)
                    composer.updateRememberedValue(playClick)
                }
                composer.endReplaceGroup()
                ImageKt.Image(playPainter, null, playModifier.clickWithSound(onClick = playClick as () -> Unit),
                    null, null, 0.0f, null, composer, 48, 120)

                // Previous button
                val previousPainter = PainterResources_androidKt.painterResource(R.drawable.icon_news_audio_play_pre,
                    composer, 6)
                // The 25 dp base size is shared by the previous and next buttons and by the period
                // selector height.
                val smallIconSize = 25f
                val previousSize = Modifier.size(Dp(getScreenScale() * smallIconSize))
                composer.startReplaceGroup(1718060872)
                val previousConstraintsChanged = composer.changed(playRef)
                var previousConstraints = composer.rememberedValue()
                if (previousConstraintsChanged || previousConstraints === Composer.Empty) {
                    previousConstraints = NewsAudioPlayFragment.PreviousButtonConstraints(playRef)
                    composer.updateRememberedValue(previousConstraints)
                }
                composer.endReplaceGroup()
                val previousModifier = previousSize.constrainAs(previousRef,
                    previousConstraints as ConstrainScope.() -> Unit)
                // Index 0 dims the button to 0.3 alpha and disables the click; the default index
                // -1 counts as not first, so the button is fully visible and enabled before any
                // item is selected.
                val previousAlphaModifier = previousModifier.alpha(if (currentIndexState.value != 0) 1.0f else 0.3f)
                val canPlayPrevious = currentIndexState.value != 0
                composer.startReplaceGroup(1718069846)
                // The previous handler does not capture the index state, so a change of index
                // alone does not rebuild it.
                val previousClickChanged = composer.changedInstance(audioPlayVM) or composer.changed(audioBookState)
                var previousClick = composer.rememberedValue()
                if (previousClickChanged || previousClick === Composer.Empty) {
                    previousClick = NewsAudioPlayFragment.PreviousClick(audioPlayVM, audioBookState)
                    composer.updateRememberedValue(previousClick)
                }
                composer.endReplaceGroup()
                ImageKt.Image(previousPainter, null,
                    previousAlphaModifier.clickWithSound(enabled = canPlayPrevious, onClick = previousClick as () -> Unit),
                    null, null, 0.0f, null, composer, 48, 120)

                // Next button
                val nextPainter = PainterResources_androidKt.painterResource(R.drawable.icon_news_audio_play_next,
                    composer, 6)
                val nextSize = Modifier.size(Dp(smallIconSize * getScreenScale()))
                composer.startReplaceGroup(1718085000)
                val nextConstraintsChanged = composer.changed(playRef)
                var nextConstraints = composer.rememberedValue()
                if (nextConstraintsChanged || nextConstraints === Composer.Empty) {
                    nextConstraints = NewsAudioPlayFragment.NextButtonConstraints(playRef)
                    composer.updateRememberedValue(nextConstraints)
                }
                composer.endReplaceGroup()
                val nextModifier = nextSize.constrainAs(nextRef, nextConstraints as ConstrainScope.() -> Unit)
                // Compared with the last index of playList: with five items, index 4 dims the
                // button and disables the click. With an empty list the last index is -1, so the
                // default index -1 also disables it.
                val nextAlphaModifier = nextModifier.alpha(
                    if (currentIndexState.value != audioPlayVM.playList.lastIndex) 1.0f else 0.3f)
                val canPlayNext = currentIndexState.value != audioPlayVM.playList.lastIndex
                composer.startReplaceGroup(1718096151)
                val nextClickChanged = composer.changedInstance(audioPlayVM) or composer.changed(audioBookState)
                var nextClick = composer.rememberedValue()
                if (nextClickChanged || nextClick === Composer.Empty) {
                    nextClick = NewsAudioPlayFragment.NextClick(audioPlayVM, audioBookState)
                    composer.updateRememberedValue(nextClick)
                }
                composer.endReplaceGroup()
                ImageKt.Image(nextPainter, null,
                    nextAlphaModifier.clickWithSound(enabled = canPlayNext, onClick = nextClick as () -> Unit),
                    null, null, 0.0f, null, composer, 48, 120)

                // Timing icon
                val timingPainter = PainterResources_androidKt.painterResource(R.drawable.icon_news_audio_play_timing,
                    composer, 6)
                // The 11 dp base size is shared by the timing and speed icons and by the cover's
                // corner radius.
                val tinyIconSize = 11f
                val timingIconSize = Modifier.size(Dp(getScreenScale() * tinyIconSize))
                composer.startReplaceGroup(1718111550)
                val timingIconConstraintsChanged = composer.changed(boardRef)
                var timingIconConstraints = composer.rememberedValue()
                if (timingIconConstraintsChanged || timingIconConstraints === Composer.Empty) {
                    timingIconConstraints = NewsAudioPlayFragment.TimingIconConstraints(boardRef)
                    composer.updateRememberedValue(timingIconConstraints)
                }
                composer.endReplaceGroup()
                ImageKt.Image(timingPainter, null,
                    timingIconSize.constrainAs(timingIconRef, timingIconConstraints as ConstrainScope.() -> Unit),
                    null, null, 0.0f, null, composer, 48, 120)

                // Speed icon
                val speedPainter = PainterResources_androidKt.painterResource(R.drawable.icon_news_audio_play_speed,
                    composer, 6)
                val speedIconSize = Modifier.size(Dp(tinyIconSize * getScreenScale()))
                composer.startReplaceGroup(1718126106)
                val speedIconConstraintsChanged = composer.changed(boardRef)
                var speedIconConstraints = composer.rememberedValue()
                if (speedIconConstraintsChanged || speedIconConstraints === Composer.Empty) {
                    speedIconConstraints = NewsAudioPlayFragment.SpeedIconConstraints(boardRef)
                    composer.updateRememberedValue(speedIconConstraints)
                }
                composer.endReplaceGroup()
                ImageKt.Image(speedPainter, null,
                    speedIconSize.constrainAs(speedIconRef, speedIconConstraints as ConstrainScope.() -> Unit),
                    null, null, 0.0f, null, composer, 48, 120)

                // Timer label: remaining time, remaining episodes or the default label
                val timerRemainingState = AudioPlayManager.getTimerRemainingLiveData().observeAsState(-1L)
                val remainingEpisodesState = AudioPlayManager.getRemainingEpisodesLiveData().observeAsState(-1)
                val timingLabel: String
                // The timer takes precedence: when both values are negative the fixed default
                // label is shown, when the timer is zero or more it is shown as time, and only
                // otherwise are remaining episodes shown.
                if (timerRemainingState.value < 0L && remainingEpisodesState.value < 0) {
                    timingLabel = "\u5b9a\u65f6"
                } else if (timerRemainingState.value >= 0L) {
                    val locale = Locale.getDefault()
                    // A new formatter is built on each composition, using the default locale; the
                    // value is treated as milliseconds by Date, so 90000 is shown as 01:30.
                    val format: DateFormat = SimpleDateFormat("mm:ss", locale)
                    // UTC keeps the device time zone offset out of the result, so the label
                    // reflects the duration alone rather than a clock time shifted by the offset.
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val remaining = timerRemainingState.value
                    timingLabel = format.format(Date(remaining))
                } else {
                    // The remaining count is shown one higher than stored: a value of 2 puts 3
                    // between the two fixed strings.
                    timingLabel = "\u5269" + (remainingEpisodesState.value + 1) + "\u96c6"
                }
                val timingWeight = FontWeight.Medium
                val timingColor = Color(4278212965L)
                val timingFontSize = scaledSp(8)
                composer.startReplaceGroup(1718156720)
                // Each label's constraints depend on its own icon reference, so text placement
                // follows the icon it belongs to.
                val timingTextConstraintsChanged = composer.changed(timingIconRef)
                var timingTextConstraints = composer.rememberedValue()
                if (timingTextConstraintsChanged || timingTextConstraints === Composer.Empty) {
                    timingTextConstraints = NewsAudioPlayFragment.TimingTextConstraints(timingIconRef)
                    composer.updateRememberedValue(timingTextConstraints)
                }
                composer.endReplaceGroup()
                // The label is pinned to timingTextRef and drawn with the medium weight, the color
                // above and an 8 sp scaled size.
                TextKt.Text(timingLabel,
                    Modifier.constrainAs(timingTextRef, timingTextConstraints as ConstrainScope.() -> Unit),
                    timingColor, timingFontSize, null, timingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131024)

                // Speed label
                val speedState = audioPlayVM.getSpeedLiveData().observeAsState(1.0f)
                // The default 1.0f shows the fixed label; any other value is printed with an x
                // suffix, so 1.5f becomes 1.5x and 1.25f becomes 1.25x.
                val speedLabel = if (speedState.value == 1.0f) "\u500d\u901f" else "${speedState.value}x"
                val speedWeight = FontWeight.Medium
                val speedColor = Color(4278212965L)
                val speedFontSize = scaledSp(8)
                composer.startReplaceGroup(1718174542)
                val speedTextConstraintsChanged = composer.changed(speedIconRef)
                var speedTextConstraints = composer.rememberedValue()
                if (speedTextConstraintsChanged || speedTextConstraints === Composer.Empty) {
                    speedTextConstraints = NewsAudioPlayFragment.SpeedTextConstraints(speedIconRef)
                    composer.updateRememberedValue(speedTextConstraints)
                }
                composer.endReplaceGroup()
                TextKt.Text(speedLabel,
                    Modifier.constrainAs(speedTextRef, speedTextConstraints as ConstrainScope.() -> Unit),
                    speedColor, speedFontSize, null, speedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131024)

                // Click area that toggles the timing panel
                composer.startReplaceGroup(1718181305)
                // The panel flag starts false and is created once; the same state is read to show
                // the panel and handed to both the click handler and the panel content.
                var timingPanelFlag = composer.rememberedValue()
                if (timingPanelFlag === Composer.Empty) {
                    timingPanelFlag = mutableStateOf(false)
                    composer.updateRememberedValue(timingPanelFlag)
                }
                val showTimingPanel = timingPanelFlag as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1718187550)
                // The click area's constraints depend on both the text and the icon references, so
                // it is rebuilt if either changes.
                val timingAreaConstraintsChanged = composer.changed(timingTextRef) or composer.changed(timingIconRef)
                var timingAreaConstraints = composer.rememberedValue()
                if (timingAreaConstraintsChanged || timingAreaConstraints === Composer.Empty) {
                    timingAreaConstraints = NewsAudioPlayFragment.TimingAreaConstraints(timingTextRef, timingIconRef)
                    composer.updateRememberedValue(timingAreaConstraints)
                }
                composer.endReplaceGroup()
                val timingAreaModifier = Modifier.constrainAs(timingAreaRef,
                    timingAreaConstraints as ConstrainScope.() -> Unit)
                composer.startReplaceGroup(1718200060)
                var timingAreaClick = composer.rememberedValue()
                // The handler captures only the remembered flag, so it is created once with no
                // change check.
                if (timingAreaClick === Composer.Empty) {
                    timingAreaClick = NewsAudioPlayFragment.TimingAreaClick(showTimingPanel)
                    composer.updateRememberedValue(timingAreaClick)
                }
                composer.endReplaceGroup()
                // An empty Spacer serves as the tap target, sized and placed only by its
                // constraints.
                SpacerKt.Spacer(timingAreaModifier.clickWithSound(onClick = timingAreaClick as () -> Unit), composer, 0)

                // Click area that toggles the speed panel
                composer.startReplaceGroup(1718204249)
                // A separate flag for the speed panel, independent of the timing flag; nothing in
                // this body stops both from being true at once.
                var speedPanelFlag = composer.rememberedValue()
                if (speedPanelFlag === Composer.Empty) {
                    speedPanelFlag = mutableStateOf(false)
                    composer.updateRememberedValue(speedPanelFlag)
                }
                val showSpeedPanel = speedPanelFlag as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1718210458)
                val speedAreaConstraintsChanged = composer.changed(speedTextRef) or composer.changed(speedIconRef)
                var speedAreaConstraints = composer.rememberedValue()
                if (speedAreaConstraintsChanged || speedAreaConstraints === Composer.Empty) {
                    speedAreaConstraints = NewsAudioPlayFragment.SpeedAreaConstraints(speedTextRef, speedIconRef)
                    composer.updateRememberedValue(speedAreaConstraints)
                }
                composer.endReplaceGroup()
                val speedAreaModifier = Modifier.constrainAs(speedAreaRef,
                    speedAreaConstraints as ConstrainScope.() -> Unit)
                composer.startReplaceGroup(1718222843)
                var speedAreaClick = composer.rememberedValue()
                if (speedAreaClick === Composer.Empty) {
                    speedAreaClick = NewsAudioPlayFragment.SpeedAreaClick(showSpeedPanel)
                    composer.updateRememberedValue(speedAreaClick)
                }
                composer.endReplaceGroup()
                // Like the timing area, this Spacer draws nothing and only receives taps for the
                // speed panel.
                SpacerKt.Spacer(speedAreaModifier.clickWithSound(onClick = speedAreaClick as () -> Unit), composer, 0)

                // Box holding the timing and speed panels
                composer.startReplaceGroup(1718229497)
                val panelBoxConstraintsChanged = composer.changed(boardRef)
                var panelBoxConstraints = composer.rememberedValue()
                if (panelBoxConstraintsChanged || panelBoxConstraints === Composer.Empty) {
                    panelBoxConstraints = NewsAudioPlayFragment.PanelBoxConstraints(boardRef)
                    composer.updateRememberedValue(panelBoxConstraints)
                }
                composer.endReplaceGroup()
                // Both panels share this box; its corner radius is 14 dp scaled, and zIndex 1
                // draws it above siblings that keep the default of 0.
                val panelBoxModifier = Modifier.constrainAs(panelBoxRef, panelBoxConstraints as ConstrainScope.() -> Unit)
                    .clip(RoundedCornerShape(Dp(14 * getScreenScale())))
                    .zIndex(1.0f)
                // The box lays out its children from the top start, and false means the box's
                // minimum constraints are not forced onto its children.
                val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(panelBoxModifier)
                val boxFactory = ComposeUiNode.Constructor
                // invalidApplier raises an error when this composition is not driven by a node
                // applier, so the node calls below never run against the wrong tree.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new layout node is created; on later runs the existing node
                // is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                val boxUpdater = Updater<ComposeUiNode>(composer)
                boxUpdater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                boxUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in a slot and pushed to the node only on insertion or when
                // it differs from the stored one, avoiding a node update on every run.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setBoxKeyHash)
                }
                // The modifier is applied last, after the measure policy and composition locals;
                // the children below belong to this node until the matching endNode.
                boxUpdater.set(boxModifier, ComposeUiNode.SetModifier)

                // Reading the flag here subscribes this body to it, so toggling the flag
                // recomposes and drives the animated show or hide.
                val timingPanelVisible = showTimingPanel.value
                val timingPanelModifier = Modifier.fillMaxSize()
                composer.startReplaceGroup(-1774224653)
                var timingPanelEnterOffset = composer.rememberedValue()
                // The offset functions are single instances with no captures, so they are
                // remembered once and the transitions are built from the same functions each time.
                if (timingPanelEnterOffset === Composer.Empty) {
                    timingPanelEnterOffset = NewsAudioPlayFragment.TimingPanelEnterOffset.INSTANCE
                    composer.updateRememberedValue(timingPanelEnterOffset)
                }
                composer.endReplaceGroup()
                val timingPanelEnter = EnterExitTransitionKt.E(null, timingPanelEnterOffset as (Int) -> Int, 1, null)
                composer.startReplaceGroup(-1774220589)
                var timingPanelExitOffset = composer.rememberedValue()
                if (timingPanelExitOffset === Composer.Empty) {
                    timingPanelExitOffset = NewsAudioPlayFragment.TimingPanelExitOffset.INSTANCE
                    composer.updateRememberedValue(timingPanelExitOffset)
                }
                composer.endReplaceGroup()
                // The panel fills the box; its content is remembered under a fixed key with
                // tracking on, and receives the timing flag.
                AnimatedVisibilityKt.AnimatedVisibility(timingPanelVisible, timingPanelModifier, timingPanelEnter,
                    EnterExitTransitionKt.K(null, timingPanelExitOffset as (Int) -> Int, 1, null), null,
                    ComposableLambdaKt.rememberComposableLambda(-1620247448, true,
                        NewsAudioPlayFragment.TimingPanelContent(showTimingPanel), composer, 54)
                            as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                    composer, 200112, 16)

                val speedPanelVisible = showSpeedPanel.value
                val speedPanelModifier = Modifier.fillMaxSize()
                composer.startReplaceGroup(-1774204909)
                var speedPanelEnterOffset = composer.rememberedValue()
                if (speedPanelEnterOffset === Composer.Empty) {
                    speedPanelEnterOffset = NewsAudioPlayFragment.SpeedPanelEnterOffset.INSTANCE
                    composer.updateRememberedValue(speedPanelEnterOffset)
                }
                composer.endReplaceGroup()
                val speedPanelEnter = EnterExitTransitionKt.E(null, speedPanelEnterOffset as (Int) -> Int, 1, null)
                composer.startReplaceGroup(-1774200845)
                var speedPanelExitOffset = composer.rememberedValue()
                if (speedPanelExitOffset === Composer.Empty) {
                    speedPanelExitOffset = NewsAudioPlayFragment.SpeedPanelExitOffset.INSTANCE
                    composer.updateRememberedValue(speedPanelExitOffset)
                }
                composer.endReplaceGroup()
                val speedPanelExit = EnterExitTransitionKt.K(null, speedPanelExitOffset as (Int) -> Int, 1, null)
                // The speed panel overlays the timing panel in the same box and fills it; its
                // content receives the view model and the speed flag.
                AnimatedVisibilityKt.AnimatedVisibility(speedPanelVisible, speedPanelModifier, speedPanelEnter,
                    speedPanelExit, null,
                    ComposableLambdaKt.rememberComposableLambda(-2066798177, true,
                        NewsAudioPlayFragment.SpeedPanelContent(audioPlayVM, showSpeedPanel), composer, 54)
                            as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                    composer, 200112, 16)
                // Closes the box node opened above; both panels must be emitted before this call
                // to end up inside it.
                composer.endNode()

                // Cover image
                val audioBook = audioBookState.value
                // With no audiobook yet the image model is null; the placeholder painter is passed
                // alongside it and the image is cropped to fill its bounds.
                val coverUrl = audioBook?.cover
                val coverScale = ContentScale.Crop
                val coverPlaceholder = PainterResources_androidKt.painterResource(R.drawable.icon_default_placeholder,
                    composer, 6)
                composer.startReplaceGroup(1718296529)
                val coverConstraintsChanged = composer.changed(boardRef)
                var coverConstraints = composer.rememberedValue()
                if (coverConstraintsChanged || coverConstraints === Composer.Empty) {
                    coverConstraints = NewsAudioPlayFragment.CoverConstraints(boardRef)
                    composer.updateRememberedValue(coverConstraints)
                }
                composer.endReplaceGroup()
                // The cover's corners use the 11 dp base size times the screen scale.
                AsyncImageKt.AsyncImage(coverUrl, null,
                    Modifier.constrainAs(coverRef, coverConstraints as ConstrainScope.() -> Unit)
                        .clip(RoundedCornerShape(Dp(getScreenScale() * tinyIconSize))),
                    coverPlaceholder, null, null, null, null, null, null, coverScale, 0.0f, null, 0, false, null,
                    composer, 48, 6, 64496)

                // Title of the current item
                val playList = audioPlayVM.playList
                // getOrNull turns the default index -1, or any index past the end, into null,
                // which yields an empty title rather than an exception.
                val currentItem = playList.getOrNull(currentIndexState.value)
                val titleText = currentItem?.title ?: ""
                val titleWeight = FontWeight.Medium
                val titleColor = Color(3725726226L)
                val titleFontSize = scaledSp(11)
                val titleStyle = TextStyle(color = titleColor, fontSize = titleFontSize, fontWeight = titleWeight)
                val titleOverflow = androidx.compose.ui.text.style.i_2.b.a()
                composer.startReplaceGroup(1718326094)
                // The title is placed from both the board and the cover references, so its
                // constraints are rebuilt if either changes.
                val titleConstraintsChanged = composer.changed(boardRef) or composer.changed(coverRef)
                var titleConstraints = composer.rememberedValue()
                if (titleConstraintsChanged || titleConstraints === Composer.Empty) {
                    titleConstraints = NewsAudioPlayFragment.TitleConstraints(boardRef, coverRef)
                    composer.updateRememberedValue(titleConstraints)
                }
                composer.endReplaceGroup()
                TextsKt.ScrollingText(titleText,
                    Modifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit),
                    titleStyle, titleOverflow, composer, 0, 0)

                // Play progress view
                composer.startReplaceGroup(1718340028)
                // AndroidView calls its factory only when creating the view, so rebuilding this
                // factory for a new item or state object does not recreate a view that already
                // exists.
                val progressFactoryChanged = composer.changedInstance(fragment) or composer.changedInstance(audioPlayVM) or
                        composer.changedInstance(currentItem) or composer.changed(playPositionState)
                var progressFactory = composer.rememberedValue()
                if (progressFactoryChanged || progressFactory === Composer.Empty) {
                    progressFactory = NewsAudioPlayFragment.PlayProgressFactory(fragment, currentItem, audioPlayVM,
                        playPositionState)
                    composer.updateRememberedValue(progressFactory)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1718364763)
                val progressConstraintsChanged = composer.changed(boardRef) or composer.changed(titleRef) or
                        composer.changed(playRef)
                var progressConstraints = composer.rememberedValue()
                if (progressConstraintsChanged || progressConstraints === Composer.Empty) {
                    progressConstraints = NewsAudioPlayFragment.ProgressConstraints(boardRef, titleRef, playRef)
                    composer.updateRememberedValue(progressConstraints)
                }
                composer.endReplaceGroup()
                val progressModifier = Modifier.constrainAs(progressRef,
                    progressConstraints as ConstrainScope.() -> Unit).clipToBounds()
                composer.startReplaceGroup(1718377048)
                // The update callback runs after the view is created and on recompositions; it is
                // rebuilt when the current item instance or the position state object changes.
                val progressUpdateChanged = composer.changedInstance(currentItem) or composer.changed(playPositionState)
                var progressUpdate = composer.rememberedValue()
                if (progressUpdateChanged || progressUpdate === Composer.Empty) {
                    progressUpdate = NewsAudioPlayFragment.PlayProgressUpdate(currentItem, playPositionState)
                    composer.updateRememberedValue(progressUpdate)
                }
                composer.endReplaceGroup()
                AndroidView_androidKt.AndroidView(progressFactory as (Context) -> View, progressModifier,
                    progressUpdate as (View) -> Unit, composer, 0, 0)

                // List background
                val listBackgroundPainter = ColorPainter(Color(855638016))
                composer.startReplaceGroup(1718395796)
                val listBackgroundConstraintsChanged = composer.changed(boardRef)
                var listBackgroundConstraints = composer.rememberedValue()
                if (listBackgroundConstraintsChanged || listBackgroundConstraints === Composer.Empty) {
                    listBackgroundConstraints = NewsAudioPlayFragment.ListBackgroundConstraints(boardRef)
                    composer.updateRememberedValue(listBackgroundConstraints)
                }
                composer.endReplaceGroup()
                val listBackgroundModifier = Modifier.constrainAs(listBackgroundRef,
                    listBackgroundConstraints as ConstrainScope.() -> Unit)
                // The 18 dp base radius rounds the list background on all corners and is reused
                // for the pager's bottom corners.
                val listCorner = 18f
                ImageKt.Image(listBackgroundPainter, null,
                    listBackgroundModifier.clip(RoundedCornerShape(Dp(getScreenScale() * listCorner))),
                    null, null, 0.0f, null, composer, 48, 120)

                // Tabs and pager state
                val tabs = audioBookState.value?.tabs
                composer.startReplaceGroup(1718413998)
                // The page count function is rebuilt when the tabs instance changes; with null
                // tabs it is still created and handed to the pager state.
                val pageCountChanged = composer.changedInstance(tabs)
                var pageCount = composer.rememberedValue()
                if (pageCountChanged || pageCount === Composer.Empty) {
                    pageCount = NewsAudioPlayFragment.TabPageCount(tabs)
                    composer.updateRememberedValue(pageCount)
                }
                composer.endReplaceGroup()
                // The pager state starts at page 0 with no offset and is remembered, so it keeps
                // its current page across recompositions while the page count comes from the
                // supplied function.
                val pagerState = PagerStateKt.rememberPagerState(0, 0.0f, pageCount as () -> Int, composer, 0, 3)
                var coroutineScopeHolder = composer.rememberedValue()
                // The coroutine scope is created once and held by a canceller; when this slot
                // leaves the composition the canceller cancels the scope, ending any work launched
                // from tab clicks or the row callback.
                if (coroutineScopeHolder === Composer.Empty) {
                    val compositionScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
                    composer.updateRememberedValue(canceller)
                    coroutineScopeHolder = canceller
                }
                val coroutineScope = (coroutineScopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val tabScrollState = ScrollKt.rememberScrollState(0, composer, 0, 1)
                // This holder is remembered, so a recomposition keeps the last width it saw.
                var tabRowWidthHolder = composer.rememberedValue()
                // IntRef is a plain mutable box, so writing the width into it never triggers a
                // recomposition; it is shared with the row's position handler.
                if (tabRowWidthHolder === Composer.Empty) {
                    tabRowWidthHolder = Ref.IntRef()
                    composer.updateRememberedValue(tabRowWidthHolder)
                }
                val tabRowWidth = tabRowWidthHolder as Ref.IntRef
                val tabScrollModifier = Modifier.horizontalScroll(tabScrollState)
                composer.startReplaceGroup(1718424122)
                // The tab row is placed from the list background and the episode count, and the
                // episode count's own constraints refer back to tabRowRef, so the two are
                // positioned against each other.
                val tabRowConstraintsChanged = composer.changed(listBackgroundRef) or composer.changed(episodeCountRef)
                var tabRowConstraints = composer.rememberedValue()
                if (tabRowConstraintsChanged || tabRowConstraints === Composer.Empty) {
                    tabRowConstraints = NewsAudioPlayFragment.TabRowConstraints(listBackgroundRef, episodeCountRef)
                    composer.updateRememberedValue(tabRowConstraints)
                }
                composer.endReplaceGroup()
                // The row modifier is built from the constrained horizontally scrolling modifier
                // plus a handler that receives the scroll state, the width holder and the
                // coroutine scope.
                val tabRowModifier = m0_2.a(
                    tabScrollModifier.constrainAs(tabRowRef, tabRowConstraints as ConstrainScope.() -> Unit),
                    NewsAudioPlayFragment.TabRowPositioned(tabScrollState, tabRowWidth, coroutineScope))
                // Tabs are spaced by 9 dp times the screen scale and aligned to the top of the
                // row.
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(9 * getScreenScale())),
                    Alignment.Top, composer, 6)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(tabRowModifier)
                val rowFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    // Same node pattern as the panel box: create on insertion, otherwise reuse,
                    // then update the measure policy, locals, key hash and modifier.
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = Updater<ComposeUiNode>(composer)
                rowUpdater.set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setRowKeyHash)
                }
                rowUpdater.set(rowModifier, ComposeUiNode.SetModifier)
                // The group wraps the tab loop so switching between null and non-null tabs
                // replaces this part of the tree as one unit.
                composer.startReplaceGroup(-1773999963)
                if (tabs != null) {
                    tabs.forEachIndexed { index, tab ->
                        val key = tab.key
                        // A null key counts as length 0: keys of up to two characters get a 41 dp
                        // wide tab, longer keys 64 dp, so a three-character key gets 64 dp times
                        // the scale.
                        val keyLength = key?.length ?: 0
                        val tabModifier = Modifier
                            .width(Dp((if (keyLength <= 2) 41 else 64) * getScreenScale()))
                            .height(Dp(23 * getScreenScale()))
                        composer.startReplaceGroup(-1257842302)
                        // Each tab's handler is rebuilt when its tab, the scope, the pager state
                        // or its index changes; slots follow position in the list, so a reordered
                        // list rebuilds the handlers that moved.
                        val tabClickChanged = composer.changedInstance(tab) or composer.changedInstance(coroutineScope) or
                                composer.changed(pagerState) or composer.changed(index)
                        var tabClick = composer.rememberedValue()
                        if (tabClickChanged || tabClick === Composer.Empty) {
                            tabClick = NewsAudioPlayFragment.TabClick(tab, coroutineScope, pagerState, index)
                            composer.updateRememberedValue(tabClick)
                        }
                        composer.endReplaceGroup()
                        val tabClickModifier = tabModifier.clickWithSound(onClick = tabClick as () -> Unit)
                        // Only the tab whose index equals the pager's current page gets the
                        // highlight background and the highlight text color; all others get the
                        // plain background and white text.
                        val tabBackground = if (pagerState.currentPage == index) Color(4294958904L) else Color(452984831)
                        val tabKey = tab.key
                        val tabText = tabKey ?: ""
                        val tabWeight = FontWeight.SemiBold
                        TextsKt.ChipText(tabClickModifier, tabBackground, null, null, tabText,
                            if (pagerState.currentPage == index) Color(4284954624L) else Color.White,
                            scaledSp(11), null, tabWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 102236160, 0, 1048204)
                    }
                }
                composer.endReplaceGroup()
                // Closes the row node; every tab chip must be emitted before this call.
                composer.endNode()

                // Episode count label
                val audioBookForCount = audioBookState.value
                val episodeCountText: String
                // Audio type 2 shows the updated count between two fixed strings, any other type
                // shows the total count. With no audiobook yet the else branch runs and the null
                // count is rendered by string concatenation as the text null.
                if (audioBookForCount != null && audioBookForCount.audioType == 2) {
                    val latestAudioBook = audioBookState.value
                    episodeCountText = "\u5df2\u66f4\u65b0" + latestAudioBook?.updatedItems + "\u671f"
                } else {
                    val latestAudioBook = audioBookState.value
                    episodeCountText = "\u5171" + latestAudioBook?.totalItems + "\u671f"
                }
                val episodeCountWeight = FontWeight.SemiBold
                val episodeCountColor = Color(4294958904L)
                val episodeCountFontSize = scaledSp(10)
                composer.startReplaceGroup(1718523494)
                // The episode count depends on the tab row and the list background references,
                // mirroring the tab row's dependency on it.
                val episodeCountConstraintsChanged = composer.changed(tabRowRef) or composer.changed(listBackgroundRef)
                var episodeCountConstraints = composer.rememberedValue()
                if (episodeCountConstraintsChanged || episodeCountConstraints === Composer.Empty) {
                    episodeCountConstraints = NewsAudioPlayFragment.EpisodeCountConstraints(tabRowRef, listBackgroundRef)
                    composer.updateRememberedValue(episodeCountConstraints)
                }
                composer.endReplaceGroup()
                TextKt.Text(episodeCountText,
                    Modifier.constrainAs(episodeCountRef, episodeCountConstraints as ConstrainScope.() -> Unit),
                    episodeCountColor, episodeCountFontSize, null, episodeCountWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131024)

                // Pager with one page per tab
                val listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                composer.startReplaceGroup(1718531723)
                var pageCacheValue = composer.rememberedValue()
                // The page cache is created once and never replaced in this body; the same list
                // instance is handed to every page's content.
                if (pageCacheValue === Composer.Empty) {
                    pageCacheValue = ArrayList<Any?>()
                    composer.updateRememberedValue(pageCacheValue)
                }
                val pageCache = pageCacheValue as MutableList<Any?>
                composer.endReplaceGroup()
                // Reading currentPage subscribes this body to page changes, so moving to another
                // page recomposes the tabs and restarts the page effect.
                val currentPage = pagerState.currentPage
                composer.startReplaceGroup(1718537010)
                val tabPageEffectChanged = composer.changedInstance(tabs) or composer.changed(pagerState) or
                        composer.changedInstance(fragment)
                var tabPageEffect = composer.rememberedValue()
                if (tabPageEffectChanged || tabPageEffect === Composer.Empty) {
                    tabPageEffect = NewsAudioPlayFragment.TabPageEffect(tabs, pagerState, fragment, null)
                    composer.updateRememberedValue(tabPageEffect)
                }
                composer.endReplaceGroup()
                // The effect restarts on every page or tabs change, and the run for the previous page is
                // cancelled. Its remembered block is rebuilt when tabs, pagerState or fragment
                // change.
                EffectsKt.LaunchedEffect(currentPage, tabs, tabPageEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                composer.startReplaceGroup(1718547597)
                val pagerConstraintsChanged = composer.changed(listBackgroundRef)
                var pagerConstraints = composer.rememberedValue()
                if (pagerConstraintsChanged || pagerConstraints === Composer.Empty) {
                    pagerConstraints = NewsAudioPlayFragment.PagerConstraints(listBackgroundRef)
                    composer.updateRememberedValue(pagerConstraints)
                }
                composer.endReplaceGroup()
                val pagerConstrained = Modifier.constrainAs(pagerRef, pagerConstraints as ConstrainScope.() -> Unit)
                // Only the bottom corners are rounded, using the same 18 dp base radius as the
                // list background.
                val pagerCorner = Dp(getScreenScale() * listCorner)
                val pagerModifier = pagerConstrained.clip(
                    RoundedCornerShape(bottomEnd = Dp(getScreenScale() * listCorner), bottomStart = pagerCorner))
                // Fill makes each page as wide as the pager itself, one page per screen width of
                // the pager.
                val pageSize = PageSize.Fill
                // The page content is remembered under a fixed key and its block is updated each
                // run with the latest tabs, list state, cache, states, view model, current item
                // and fragment.
                PagerKt.HorizontalPager(pagerState, pagerModifier, null, pageSize, 0, 0.0f, null, null, false, false,
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1034573268, true,
                        NewsAudioPlayFragment.TabPageContent(tabs, listState, pageCache, audioBookState, audioPlayVM,
                            currentItem, fragment, playPositionState), composer, 54)
                            as Function4<PagerScope, Int, Composer, Int, Unit>,
                    composer, 3072, 3072, 8180)

                // Scrolls the list to the current item and controls the period selector
                composer.startReplaceGroup(1719456281)
                // The selector flag starts false and is created once; the index scroll effect
                // receives it, and it is read below to decide whether the selector is shown.
                var periodSelectorFlag = composer.rememberedValue()
                if (periodSelectorFlag === Composer.Empty) {
                    periodSelectorFlag = mutableStateOf(false)
                    composer.updateRememberedValue(periodSelectorFlag)
                }
                val periodSelectorVisible = periodSelectorFlag as MutableState<Boolean>
                composer.endReplaceGroup()
                val currentIndex = currentIndexState.value
                composer.startReplaceGroup(1719460941)
                // The scroll effect block is rebuilt when the index state, the items state, the
                // list state or the view model instance changes; all four calls always run to keep
                // their slots aligned.
                val indexScrollChanged = composer.changed(currentIndexState) or composer.changed(audioBookState) or
                        composer.changed(listState) or composer.changedInstance(audioPlayVM)
                var indexScrollEffect = composer.rememberedValue()
                if (indexScrollChanged || indexScrollEffect === Composer.Empty) {
                    val effect = NewsAudioPlayFragment.IndexScrollEffect(listState, currentIndexState, indexScrolled,
                        audioBookState, audioPlayVM, periodSelectorVisible, null)
                    composer.updateRememberedValue(effect)
                    indexScrollEffect = effect
                }
                composer.endReplaceGroup()
                // The effect is keyed on the index value and the audiobook. Each new current index cancels the
                // previous scroll run and starts again, and the block receives the shared list
                // state, the scroll flag and the period selector flag.
                EffectsKt.LaunchedEffect(currentIndex, audioBookState.value, indexScrollEffect as suspend CoroutineScope.() -> Unit,
                    composer, 0)
                composer.startReplaceGroup(1719485017)
                // The selector appears only when all three hold: the first page is showing, the
                // audiobook has type 2, and the selector flag is true; the group lets it appear
                // and vanish without shifting later slots.
                if (pagerState.currentPage == 0) {
                    val audioBookForPeriods = audioBookState.value
                    if (audioBookForPeriods != null && audioBookForPeriods.audioType == 2 &&
                        periodSelectorVisible.value) {
                        // The selector is 96 dp wide and 25 dp high before scaling; at scale 1
                        // that is 96 × 25 dp.
                        val periodSelectorSize = Modifier.size(Dp(96 * getScreenScale()),
                            Dp(smallIconSize * getScreenScale()))
                        composer.startReplaceGroup(1719492593)
                        val periodConstraintsChanged = composer.changed(listBackgroundRef)
                        var periodConstraints = composer.rememberedValue()
                        if (periodConstraintsChanged || periodConstraints === Composer.Empty) {
                            periodConstraints = NewsAudioPlayFragment.PeriodSelectorConstraints(listBackgroundRef)
                            composer.updateRememberedValue(periodConstraints)
                        }
                        composer.endReplaceGroup()
                        val periodSelectorModifier = periodSelectorSize.constrainAs(periodSelectorRef,
                            periodConstraints as ConstrainScope.() -> Unit)
                        // Missing periods become an empty list, so the selector always receives a
                        // non-null list.
                        val periods = audioBookState.value?.periods ?: emptyList()
                        UiElementsKt.PeriodSelector(periodSelectorModifier, listState, periods, composer, 0)
                    }
                }
                composer.endReplaceGroup()
            }
            // Closes the group opened right after the scope reset, after every child of the layout
            // has been emitted.
            composer.endReplaceGroup()
            // SideEffect runs after this composition is applied, and only when the helpers hash
            // differs from the value captured before reset, so an unchanged set of helpers does
            // not notify again.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                EffectsKt.SideEffect(onHelpersChanged, composer, 6)
            }
            // Ends the trace section started at the top when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
