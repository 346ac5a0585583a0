/*
 * Builds the content of a ConstraintLayout for an audio book screen as a Compose function object
 * that is called with a Composer and a change mask. On each run it resets the layout scope,
 * creates references, and then emits images, texts, dividers, two lazy lists and a clickable row.
 * Each element is tied to its reference through a constrain block supplied by
 * NewsAudioBookFragment. Every constrain block, click handler and list content is cached in the
 * composition and rebuilt only when the references or delegates it captures report a change. Book
 * data is read through NewsAudioBookFragment.audioBookResultOf, and the current index is read
 * through currentIndexOf. A LaunchedEffect that scrolls the episode list and a SideEffect built
 * from the shared scope, start, end and channel close each pass.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.t_2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.compose.support.ComposeScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import resource.DrawablePainters
import shape.RoundedShapes
import unit.DpUnits
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border
import com.brimemex.dls.marble.compose.support.singleClickable

/**
 * Content of the news audio book screen's ConstraintLayout.
 */
class ContentRootInlinedConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val fragment: NewsAudioBookFragment,
    private val audioBookResultDelegate: State<AudioBookResult?>,
    private val audioPlayVMDelegate: MutableState<*>,
    private val currentIndexDelegate: State<Int?>,
    private val hasProcessedInitialPositionDelegate: MutableState<*>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs the whole layout body. The constructor values contentTracker, compositionSource, scope,
     * channel, start and end are shared with the surrounding ConstraintLayout. The delegates carry
     * the book result, the player view model, the current index and the initial-position flag.
     * Every element must be emitted after scope.reset and createRefs, because each constrain block
     * that names another reference relies on that reference being created in the same pass.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // By the Compose convention, a mask whose low two bits equal 2 means the inputs are
        // unchanged. When that holds and the composer is skipping, the whole body is skipped and
        // the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This trace start pairs with traceEventEnd at the end of the else branch. Both are
            // guarded by isTraceInProgress, so they are emitted together or not at all.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes the shared tracker on every run of this content, so code that reads
            // contentTracker can tell the body has executed.
            contentTracker.value = Unit
            // Only an Unknown source is overwritten, so a source that was recorded earlier stays
            // in place on later passes.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The reset must come before createRefs so that this pass starts from a cleared scope
            // rather than adding to the references and constraints left by the previous pass.
            scope.reset()
            val layoutScope = scope
            composer.G(1090108458)
            // Destructuring the result of createRefs yields at most sixteen references. That is
            // why the episode list's reference is made separately with createRef further down.
            val refs = layoutScope.createRefs()
            val backRef = refs.component1()
            val topBackgroundRef = refs.component2()
            val coverAnchorRef = refs.component3()
            val coverRef = refs.component4()
            val titleRef = refs.component5()
            val playTimesIconRef = refs.component6()
            val playTimesRef = refs.component7()
            val dividerRef = refs.component8()
            val totalItemsRef = refs.component9()
            val panelRef = refs.component10()
            val panelDividerRef = refs.component11()
            val headerListRef = refs.component12()
            val listIconRef = refs.component13()
            val listTitleRef = refs.component14()
            val playButtonRef = refs.component15()
            val updatedItemsRef = refs.component16()
            val backgroundPainter = DrawablePainters.load(R.drawable.back_teen_ladder_news, composer, 6)
            val modifier = Modifier.Companion
            val fullSize = modifier.fillMaxSize()
            val contentScales = ContentScale.Companion
            // This is the first element emitted and it is cropped to fill the whole layout, so
            // every later element is drawn on top of it.
            ImageKt.Image(backgroundPainter, null, fullSize, null, ContentScale.Crop, 0.0f, null, composer, 25008, 104)
            val backPainter = DrawablePainters.load(R.drawable.icon_back_white_dark, composer, 6)
            // The size scales with ComposeScale. For example, at a scale of 1.5 the back icon is
            // 32 × 1.5 = 48 dp square.
            val backSize = modifier.size(DpUnits.dp(32 * ComposeScale.scale()))
            composer.G(173719337)
            // This value is remembered without keys: the back icon constraint block is stored on
            // the first pass and reused on every later pass, since no reference is passed into it.
            var backConstraints = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (backConstraints == composerCompanion.Empty) {
                backConstraints = NewsAudioBookFragment.BackIconConstraints
                composer.updateRememberedValue(backConstraints)
            }
            val backConstrainBlock = backConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val backModifier = layoutScope.constrainAs(backSize, backRef, backConstrainBlock)
            composer.G(173725625)
            // The click handler is rebuilt when the fragment instance changes, so the callback
            // never keeps a fragment other than the current one. Otherwise the cached handler is
            // reused.
            val fragmentChanged = composer.changedInstance(fragment)
            var backClick = composer.rememberedValue()
            if (fragmentChanged || backClick == composerCompanion.Empty) {
                backClick = NewsAudioBookFragment.BackClickHandler(fragment)
                composer.updateRememberedValue(backClick)
            }
            val onBackClick = backClick as Function0<Unit>
            composer.C()
            // The back icon combines the scaled size, its constraints and singleClickable with
            // onBackClick in a single modifier chain.
            ImageKt.Image(
                backPainter, null,
                backModifier.singleClickable(onClick = onBackClick),
                null, null, 0.0f, null, composer, 48, 120
            )
            val topPainter = DrawablePainters.load(R.drawable.back_news_audio_book_top, composer, 6)
            composer.G(173737342)
            var topConstraints = composer.rememberedValue()
            if (topConstraints == composerCompanion.Empty) {
                topConstraints = NewsAudioBookFragment.TopBackgroundConstraints
                composer.updateRememberedValue(topConstraints)
            }
            val topConstrainBlock = topConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            ImageKt.Image(
                topPainter, null, layoutScope.constrainAs(modifier, topBackgroundRef, topConstrainBlock),
                null, null, 0.0f, null, composer, 48, 120
            )
            composer.G(173752408)
            // The cover anchor constraints capture topBackgroundRef, so they are rebuilt whenever
            // that reference compares as changed.
            val topRefChanged = composer.changed(topBackgroundRef)
            var anchorConstraints = composer.rememberedValue()
            if (topRefChanged || anchorConstraints == composerCompanion.Empty) {
                anchorConstraints = NewsAudioBookFragment.CoverAnchorConstraints(topBackgroundRef)
                composer.updateRememberedValue(anchorConstraints)
            }
            val anchorConstrainBlock = anchorConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            // This Spacer has no content and only serves as a positioned anchor. Both the cover
            // and the panel constraints reference coverAnchorRef.
            SpacerKt.Spacer(layoutScope.constrainAs(modifier, coverAnchorRef, anchorConstrainBlock), composer, 0)
            // When the result is null, cover is null as well, and it is still passed to t_2.c.
            val coverResult = NewsAudioBookFragment.audioBookResultOf(audioBookResultDelegate)
            val cover = coverResult?.getCover()
            val coverScale = ContentScale.Crop
            composer.G(173770797)
            val anchorRefChanged = composer.changed(coverAnchorRef)
            var coverConstraints = composer.rememberedValue()
            if (anchorRefChanged || coverConstraints == composerCompanion.Empty) {
                coverConstraints = NewsAudioBookFragment.CoverConstraints(coverAnchorRef)
                composer.updateRememberedValue(coverConstraints)
            }
            val coverConstrainBlock = coverConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val coverModifier = layoutScope.constrainAs(modifier, coverRef, coverConstrainBlock)
            val one = 1f
            // The border is 1 × scale dp wide. The border and the clip both use roundedCorner with
            // 3 × scale dp, and the border is applied before the clip. For example, at a scale of
            // 2 this gives a 2 dp border with 6 dp corners.
            val borderWidth = DpUnits.dp(ComposeScale.scale() * one)
            val colors = Color.Companion
            val borderColor = Color.White
            val three = 3f
            t_2.c(
                cover, null,
                ClipKt.clip(
                    coverModifier.border(borderWidth, borderColor, RoundedShapes.roundedCorner(DpUnits.dp(ComposeScale.scale() * three))),
                    RoundedShapes.roundedCorner(DpUnits.dp(ComposeScale.scale() * three))
                ),
                null, null, null, coverScale, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
            )
            // Each text reads the result again through audioBookResultOf instead of sharing the
            // earlier read. A null result or a null title falls back to the literal after the
            // elvis operator.
            val titleResult = NewsAudioBookFragment.audioBookResultOf(audioBookResultDelegate)
            val title = titleResult?.getTitle()
                ?: ""
            val fontWeights = FontWeight.Companion
            val titleWeight = FontWeight.SemiBold
            val titleColor = Color(4281545523L)
            val titleSize = ComposeScale.scaledSp(14)
            composer.G(173796314)
            val coverRefChanged = composer.changed(coverRef)
            var titleConstraints = composer.rememberedValue()
            if (coverRefChanged || titleConstraints == composerCompanion.Empty) {
                titleConstraints = NewsAudioBookFragment.TitleConstraints(coverRef)
                composer.updateRememberedValue(titleConstraints)
            }
            val titleConstrainBlock = titleConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                title, layoutScope.constrainAs(modifier, titleRef, titleConstrainBlock), titleColor, titleSize, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024
            )
            val playTimesPainter = DrawablePainters.load(R.drawable.icon_news_audio_book_play_times, composer, 6)
            val playTimesIconSize = modifier.size(DpUnits.dp(10 * ComposeScale.scale()))
            composer.G(173810386)
            // The non-short-circuit or makes sure both changed calls run, so each reference's
            // comparison is recorded on every pass even when the first one already reports a
            // change.
            val playTimesIconRefsChanged = composer.changed(titleRef) or composer.changed(playTimesRef)
            var playTimesIconConstraints = composer.rememberedValue()
            if (playTimesIconRefsChanged || playTimesIconConstraints == composerCompanion.Empty) {
                playTimesIconConstraints = NewsAudioBookFragment.PlayTimesIconConstraints(titleRef, playTimesRef)
                composer.updateRememberedValue(playTimesIconConstraints)
            }
            val playTimesIconConstrainBlock = playTimesIconConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            ImageKt.Image(
                playTimesPainter, null,
                layoutScope.constrainAs(playTimesIconSize, playTimesIconRef, playTimesIconConstrainBlock),
                null, null, 0.0f, null, composer, 48, 120
            )
            val playTimesResult = NewsAudioBookFragment.audioBookResultOf(audioBookResultDelegate)
            // When the result or its play count is null, 0 is passed to formatWithUnit together
            // with 10000 and a unit string. The formatted value is then wrapped between a fixed
            // prefix and a fixed suffix.
            val playTimesText = "\u64ad\u653e" + TextFormatUtils.formatWithUnit(
                playTimesResult?.getPlayTimes() ?: 0, 10000, "\u4e07"
            ) + "\u6b21"
            val playTimesWeight = FontWeight.Normal
            val playTimesColor = Color(4294542357L)
            val playTimesSize = ComposeScale.scaledSp(10)
            composer.G(173826821)
            // These constraints depend on playTimesIconRef, while the icon's constraints depend on
            // playTimesRef. The icon and the count text are therefore positioned relative to each
            // other.
            val playTimesRefsChanged = composer.changed(coverRef) or composer.changed(playTimesIconRef)
            var playTimesConstraints = composer.rememberedValue()
            if (playTimesRefsChanged || playTimesConstraints == composerCompanion.Empty) {
                playTimesConstraints = NewsAudioBookFragment.PlayTimesConstraints(coverRef, playTimesIconRef)
                composer.updateRememberedValue(playTimesConstraints)
            }
            val playTimesConstrainBlock = playTimesConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                playTimesText, layoutScope.constrainAs(modifier, playTimesRef, playTimesConstrainBlock), playTimesColor,
                playTimesSize, null, playTimesWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 200064, 0, 131024
            )
            val dividerThickness = DpUnits.dp(one * ComposeScale.scale())
            val dividerColor = Color(4290306032L)
            val dividerWidth = DpUnits.dp(one * ComposeScale.scale())
            val nine = 9f
            val dividerSize = modifier.size(dividerWidth, DpUnits.dp(ComposeScale.scale() * nine))
            composer.G(173839878)
            val playTimesRefChanged = composer.changed(playTimesRef)
            var dividerConstraints = composer.rememberedValue()
            if (playTimesRefChanged || dividerConstraints == composerCompanion.Empty) {
                dividerConstraints = NewsAudioBookFragment.DividerConstraints(playTimesRef)
                composer.updateRememberedValue(dividerConstraints)
            }
            val dividerConstrainBlock = dividerConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            DividerKt.c(
                layoutScope.constrainAs(dividerSize, dividerRef, dividerConstrainBlock), dividerThickness,
                dividerColor, composer, 432, 0
            )
            val totalItemsResult = NewsAudioBookFragment.audioBookResultOf(audioBookResultDelegate)
            // A present total is turned into text with toString and placed between fixed text
            // pieces. Otherwise the literal after the elvis operator is used.
            val totalItemsText = "\u5171" + (totalItemsResult?.getTotalItems()?.toString() ?: "null") + "\u96c6"
            val totalItemsWeight = FontWeight.Normal
            val totalItemsColor = Color(4294542357L)
            val totalItemsSize = ComposeScale.scaledSp(10)
            composer.G(173855169)
            val totalItemsRefsChanged = composer.changed(dividerRef) or composer.changed(playTimesRef)
            var totalItemsConstraints = composer.rememberedValue()
            if (totalItemsRefsChanged || totalItemsConstraints == composerCompanion.Empty) {
                totalItemsConstraints = NewsAudioBookFragment.TotalItemsConstraints(dividerRef, playTimesRef)
                composer.updateRememberedValue(totalItemsConstraints)
            }
            val totalItemsConstrainBlock = totalItemsConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                totalItemsText, layoutScope.constrainAs(modifier, totalItemsRef, totalItemsConstrainBlock),
                totalItemsColor, totalItemsSize, null, totalItemsWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 200064, 0, 131024
            )
            val panelPainter = ColorPainter(Color.Transparent)
            composer.G(173867612)
            val panelAnchorChanged = composer.changed(coverAnchorRef)
            var panelConstraints = composer.rememberedValue()
            if (panelAnchorChanged || panelConstraints == composerCompanion.Empty) {
                panelConstraints = NewsAudioBookFragment.PanelConstraints(coverAnchorRef)
                composer.updateRememberedValue(panelConstraints)
            }
            val panelConstrainBlock = panelConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val panelModifier = layoutScope.constrainAs(modifier, panelRef, panelConstrainBlock)
            val panelColor = Color(855638016)
            val eighteen = 18f
            ImageKt.Image(
                panelPainter, null,
                panelModifier.background(panelColor, RoundedShapes.roundedCorner(DpUnits.dp(ComposeScale.scale() * eighteen))),
                null, null, 0.0f, null, composer, 48, 120
            )
            val panelDividerThickness = DpUnits.dp(one * ComposeScale.scale())
            // The panel divider takes its position only from panelRef. It has no size modifier, so
            // its extent comes from its constraints.
            val panelDividerColor = Color(352321535)
            composer.G(173890331)
            val panelRefChanged = composer.changed(panelRef)
            var panelDividerConstraints = composer.rememberedValue()
            if (panelRefChanged || panelDividerConstraints == composerCompanion.Empty) {
                panelDividerConstraints = NewsAudioBookFragment.PanelDividerConstraints(panelRef)
                composer.updateRememberedValue(panelDividerConstraints)
            }
            val panelDividerConstrainBlock = panelDividerConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            DividerKt.c(
                layoutScope.constrainAs(modifier, panelDividerRef, panelDividerConstrainBlock), panelDividerThickness,
                panelDividerColor, composer, 432, 0
            )
            composer.G(173905432)
            // The header list's constraints depend on both panelRef and panelDividerRef, so a
            // change to either one rebuilds the block.
            val headerListRefsChanged = composer.changed(panelRef) or composer.changed(panelDividerRef)
            var headerListConstraints = composer.rememberedValue()
            if (headerListRefsChanged || headerListConstraints == composerCompanion.Empty) {
                headerListConstraints = NewsAudioBookFragment.HeaderListConstraints(panelRef, panelDividerRef)
                composer.updateRememberedValue(headerListConstraints)
            }
            val headerListConstrainBlock = headerListConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val headerListModifier = layoutScope.constrainAs(modifier, headerListRef, headerListConstrainBlock)
            composer.G(173922296)
            // The header content captures the result delegate itself. It is rebuilt when the
            // delegate object compares as changed, not each time audioBookResultOf would return a
            // new value.
            val resultDelegateChanged = composer.changed(audioBookResultDelegate)
            var headerList = composer.rememberedValue()
            if (resultDelegateChanged || headerList == composerCompanion.Empty) {
                headerList = NewsAudioBookFragment.HeaderListContent(audioBookResultDelegate)
                composer.updateRememberedValue(headerList)
            }
            val headerListContent = headerList as Function1<LazyListScope, Unit>
            composer.C()
            // headerListContent is passed with no list state, unlike the episode list further
            // down, which receives listState.
            LazyDslKt.b(headerListModifier, null, null, false, null, null, null, false, headerListContent, composer, 0, 254)
            val listIconPainter = DrawablePainters.load(R.drawable.icon_news_audio_book_list, composer, 6)
            val listIconSize = modifier.size(DpUnits.dp(14 * ComposeScale.scale()))
            composer.G(174031759)
            val listIconRefsChanged = composer.changed(panelDividerRef) or composer.changed(panelRef)
            var listIconConstraints = composer.rememberedValue()
            if (listIconRefsChanged || listIconConstraints == composerCompanion.Empty) {
                listIconConstraints = NewsAudioBookFragment.ListIconConstraints(panelDividerRef, panelRef)
                composer.updateRememberedValue(listIconConstraints)
            }
            val listIconConstrainBlock = listIconConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            ImageKt.Image(
                listIconPainter, null, layoutScope.constrainAs(listIconSize, listIconRef, listIconConstrainBlock),
                null, null, 0.0f, null, composer, 48, 120
            )
            val listTitleWeight = FontWeight.SemiBold
            val listTitleColor = Color(3741319167L)
            val listTitleSize = ComposeScale.scaledSp(11)
            composer.G(174046046)
            val listIconRefChanged = composer.changed(listIconRef)
            var listTitleConstraints = composer.rememberedValue()
            if (listIconRefChanged || listTitleConstraints == composerCompanion.Empty) {
                listTitleConstraints = NewsAudioBookFragment.ListTitleConstraints(listIconRef)
                composer.updateRememberedValue(listTitleConstraints)
            }
            val listTitleConstrainBlock = listTitleConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                "\u8282\u76ee\u5217\u8868", layoutScope.constrainAs(modifier, listTitleRef, listTitleConstrainBlock),
                listTitleColor, listTitleSize, null, listTitleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024
            )
            // The button box is 60 × 21 dp times the scale, so at a scale of 1.5 it measures 90 ×
            // 31.5 dp.
            val playButtonSize = modifier.size(DpUnits.dp(60 * ComposeScale.scale()), DpUnits.dp(21 * ComposeScale.scale()))
            composer.G(174056063)
            val playButtonRefsChanged = composer.changed(listIconRef) or composer.changed(panelRef)
            var playButtonConstraints = composer.rememberedValue()
            if (playButtonRefsChanged || playButtonConstraints == composerCompanion.Empty) {
                playButtonConstraints = NewsAudioBookFragment.PlayButtonConstraints(listIconRef, panelRef)
                composer.updateRememberedValue(playButtonConstraints)
            }
            val playButtonConstrainBlock = playButtonConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            val playButtonBackground = layoutScope.constrainAs(playButtonSize, playButtonRef, playButtonConstrainBlock).background(Color(872415231), RoundedShapes.roundedPercent(50))
            composer.G(174066283)
            // The play-all handler captures the result delegate, the player delegate and the
            // fragment. It is rebuilt when any of these three reports a change.
            val playClickInputsChanged = composer.changed(audioBookResultDelegate) or
                    composer.changed(audioPlayVMDelegate) or composer.changedInstance(fragment)
            var playClick = composer.rememberedValue()
            if (playClickInputsChanged || playClick == composerCompanion.Empty) {
                playClick = NewsAudioBookFragment.PlayAllClickHandler(
                    fragment, audioBookResultDelegate,
                    audioPlayVMDelegate
                )
                composer.updateRememberedValue(playClick)
            }
            val onPlayClick = playClick as Function0<Unit>
            composer.C()
            val playButtonModifier = playButtonBackground.singleClickable(onClick = onPlayClick)
            // Row holding the play-all label and icon
            val verticalAlignment = Alignment.CenterVertically
            // Builds a measure policy with vertically centred children. The play-button modifier,
            // the current locals and this policy all go to a single node created below, whose
            // children are the label text and the play icon.
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.f(), verticalAlignment, composer, 54)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifierKt.materializeModifier(composer, playButtonModifier)
            val uiNodeCompanion = ComposeUiNode.Companion
            val nodeFactory = uiNodeCompanion.Constructor
            // If the current applier is not an Applier, invalidApplier is called before any node
            // work starts.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // On the first insertion the node is made from ComposeUiNode's Constructor. On later
            // passes the existing node is reused through useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updaterComposer = Updater.b(composer)
            Updater.j(updaterComposer, rowPolicy, uiNodeCompanion.SetMeasurePolicy)
            Updater.j(updaterComposer, localMap, uiNodeCompanion.SetResolvedCompositionLocals)
            val setKeyHash = uiNodeCompanion.SetCompositeKeyHash
            // The key hash is written only while inserting or when it differs from the remembered
            // one, so an unchanged hash causes no further write.
            if (updaterComposer.inserting || updaterComposer.rememberedValue() != keyHash) {
                updaterComposer.updateRememberedValue(keyHash)
                updaterComposer.apply(keyHash, setKeyHash)
            }
            Updater.j(updaterComposer, rowModifier, uiNodeCompanion.SetModifier)
            val rowScope = RowScopeInstance
            val startPlayWeight = FontWeight.SemiBold
            TextKt.c(
                "\u5f00\u59cb\u64ad\u653e", null, Color(3741319167L), ComposeScale.scaledSp(9),
                null, startPlayWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
            // The play icon is 9 × scale dp square, with a start padding of 3 × scale dp that
            // separates it from the label.
            ImageKt.Image(
                DrawablePainters.load(R.drawable.icon_news_audio_play_play, composer, 6), null,
                modifier.padding(start = DpUnits.dp(three * ComposeScale.scale())).size(DpUnits.dp(ComposeScale.scale() * nine)), null, null, 0.0f, null, composer, 432,
                120
            )
            // endNode closes the node opened by startReusableNode. The text and image emitted
            // between the two calls become that node's children.
            composer.endNode()
            val updatedItemsResult = NewsAudioBookFragment.audioBookResultOf(audioBookResultDelegate)
            val updatedItemsText = "\u5df2\u66f4\u65b0" +
                    (updatedItemsResult?.getUpdatedItems()?.toString() ?: "null") + "\u671f"
            val updatedItemsWeight = FontWeight.SemiBold
            val updatedItemsColor = Color(3741319167L)
            val updatedItemsSize = ComposeScale.scaledSp(10)
            composer.G(174140832)
            val updatedItemsAnchorChanged = composer.changed(listIconRef)
            var updatedItemsConstraints = composer.rememberedValue()
            if (updatedItemsAnchorChanged || updatedItemsConstraints == composerCompanion.Empty) {
                updatedItemsConstraints = NewsAudioBookFragment.UpdatedItemsConstraints(listIconRef)
                composer.updateRememberedValue(updatedItemsConstraints)
            }
            val updatedItemsConstrainBlock = updatedItemsConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                updatedItemsText, layoutScope.constrainAs(modifier, updatedItemsRef, updatedItemsConstrainBlock),
                updatedItemsColor, updatedItemsSize, null, updatedItemsWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200064, 0, 131024
            )
            // The list state starts at index 0 with offset 0. The same state object feeds both the
            // episode list and the scroll effect below.
            val listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
            // This is the seventeenth reference, created with createRef because the destructured
            // createRefs call stops at sixteen.
            val episodeListRef = layoutScope.createRef()
            composer.G(174152980)
            // The episode list is constrained against three references, and all three changed
            // checks run on every pass.
            val episodeListRefsChanged = composer.changed(updatedItemsRef) or composer.changed(panelRef) or
                    composer.changed(panelDividerRef)
            var episodeListConstraints = composer.rememberedValue()
            if (episodeListRefsChanged || episodeListConstraints == composerCompanion.Empty) {
                episodeListConstraints = NewsAudioBookFragment.EpisodeListConstraints(
                    updatedItemsRef, panelRef,
                    panelDividerRef
                )
                composer.updateRememberedValue(episodeListConstraints)
            }
            val episodeListConstrainBlock = episodeListConstraints as Function1<ConstrainScope, Unit>
            composer.C()
            // The clip uses roundedCorners, in which only one corner argument is non-zero at 18 ×
            // scale dp. The 8 × scale dp bottom padding is applied after the clip.
            val episodeListModifier = ClipKt.clip(
                    layoutScope.constrainAs(modifier, episodeListRef, episodeListConstrainBlock),
                    RoundedShapes.roundedCorners(
                        0.0f, 0.0f, DpUnits.dp(eighteen * ComposeScale.scale()), 0.0f, 11, null
                    )
                ).padding(bottom = DpUnits.dp(8 * ComposeScale.scale()))
            composer.G(174170386)
            // The episode content is rebuilt when the player delegate or the fragment instance
            // changes. The list state is not one of its inputs.
            val episodeListInputsChanged = composer.changed(audioPlayVMDelegate) or composer.changedInstance(fragment)
            var episodeList = composer.rememberedValue()
            if (episodeListInputsChanged || episodeList == composerCompanion.Empty) {
                episodeList = NewsAudioBookFragment.EpisodeListContent(audioPlayVMDelegate, fragment)
                composer.updateRememberedValue(episodeList)
            }
            val episodeListContent = episodeList as Function1<LazyListScope, Unit>
            composer.C()
            LazyDslKt.b(
                episodeListModifier, listState, null, false, null, null, null, false, episodeListContent,
                composer, 0, 252
            )
            val currentIndex = NewsAudioBookFragment.currentIndexOf(currentIndexDelegate)
            composer.G(174216367)
            val scrollInputsChanged = composer.changed(currentIndexDelegate) or composer.changed(listState)
            var scrollToCurrent = composer.rememberedValue()
            // The scroll block captures listState, currentIndexDelegate and
            // hasProcessedInitialPositionDelegate. It is rebuilt only when the index delegate or
            // the list state changes.
            if (scrollInputsChanged || scrollToCurrent == composerCompanion.Empty) {
                scrollToCurrent = NewsAudioBookFragment.ScrollToCurrentItem(
                    listState, currentIndexDelegate,
                    hasProcessedInitialPositionDelegate, null
                )
                composer.updateRememberedValue(scrollToCurrent)
            }
            val scrollBlock = scrollToCurrent as suspend CoroutineScope.() -> Unit
            composer.C()
            EffectsKt.LaunchedEffect(currentIndex, scrollBlock, composer, 0)
            composer.C()
            // The effect object is recreated only when the scope or channel instance changes.
            // start and end are captured but are not used as keys.
            val effectInputsChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            val effectScope = scope
            val startState = start
            val endState = end
            val constraintChannel = channel
            var constraintSetEffect = composer.rememberedValue()
            if (effectInputsChanged || constraintSetEffect == composerCompanion.Empty) {
                constraintSetEffect = ContentRootConstraintSetEffect(effectScope, startState, endState, constraintChannel)
                composer.updateRememberedValue(constraintSetEffect)
            }
            // SideEffect runs the block after each pass that is successfully applied, so it runs
            // after the constraints from this pass have been set on the scope.
            EffectsKt.SideEffect(constraintSetEffect as Function0<Unit>, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
