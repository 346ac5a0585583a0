/*
 * Draws one page of a horizontal pager of point notes by calling the Compose composer directly.
 * invoke looks up the PointNote at the page index in examinationInfo.pointMemList. If it finds
 * one, it emits a rounded yellow card whose click runs a remembered ScrollToPageAction built from
 * scope, pagerState and page. Inside the card, a row shows a title image and an orange tag with
 * the point title. Below it, a weighted white panel lists each note's title and content. Every
 * started node and group is closed in reverse order before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.SpacersKt
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.compose.support.TtsKt
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

import learning.ExaminationInfo
import app.learning.NoteItem
import app.learning.PointNote

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import com.brimemex.dls.marble.compose.support.soundClickable

/**
 * Holds the inputs shared by every page call. scope and pagerState are only handed to the click
 * action and to the change checks, apart from pagerState's use in the card alpha.
 */
class PageContent(
    val examinationInfo: ExaminationInfo,
    val pagerState: PagerState,
    val scope: CoroutineScope
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * Called by the pager for each page. Of the changed bits, only the 0x70 and 0x30 masks are
     * read, to decide whether page has to be compared with its previous value.
     */
    override operator fun invoke(
        HorizontalPager: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Tracing is paired: this start is ended on whichever exit path runs below, and only when
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(864470828, changed, -1, "com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.UnitStep2Page.<anonymous>.<anonymous> (UnitStep2.kt:68)")
        }
        // A null list, or a page index past the end of the list (getOrNull gives null), emits
        // nothing and falls through to the final trace end. For example, page 3 of a two-item list
        // draws no card.
        val pointMemList: List<PointNote>? = examinationInfo.pointMemList
        if (pointMemList != null) {
            val pointNote: PointNote? = pointMemList.getOrNull(page)
            if (pointNote != null) {
                // The current page is drawn fully opaque, the others faded
                val cardModifier = Modifier.fillMaxWidth()
                    .alpha(if (page == pagerState.w()) 1.0f else 0.4f)
                    .background(Color(0xFFFFCF46), RoundedCornerShape(Dp(18 * ScreensKt.getScreenScale())))
                // This replace group keeps the remembered click action in a fixed slot, so it is
                // found at the same position on every recomposition.
                composer.startReplaceGroup(231853869)
                // invalid is true when the scope instance or the pager state differs from the
                // previous composition.
                val invalid = composer.changedInstance(scope) or composer.changed(pagerState)
                // Worked cases for the page bits: if changed has 0x00 there, (0x00 xor 0x30) = 48
                // > 32, so composer.changed(page) decides. With 0x20 the first test fails (0x10),
                // but (changed and 0x30) == 32 forces a rebuild. With 0x10 or 0x30 neither test
                // holds.
                val shouldUpdate = (((changed and 0x70) xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32) or invalid
                var onClick = composer.rememberedValue()
                // On first composition the slot is still Composer.Empty, so an action is always
                // created then. After that, the earlier instance is reused unless an input
                // changed, which keeps the onClick reference stable.
                if (shouldUpdate || onClick === Composer.Empty) {
                    onClick = ScrollToPageAction(scope, pagerState, page)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val scrollToPage = onClick as Function0<Unit>
                composer.endReplaceGroup()
                val clickableModifier = cardModifier.soundClickable(onClick = scrollToPage)
                val spacing = 10f
                // spacing is reused below for the tag's horizontal padding and the notes panel's
                // corner radius. At a screen scale of 1.5 it gives 15 dp.
                val columnModifier = clickableModifier.padding(Dp(ScreensKt.getScreenScale() * spacing))

                // Outer card column. Its measure policy, key hash, composition locals and
                // materialized modifier are all gathered before the node is started, because the
                // Updater writes them into that node.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val columnLocalMap = composer.currentCompositionLocalMap
                val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val columnConstructor = ComposeUiNode.Constructor
                // Nodes are emitted only through an Applier; otherwise invalidApplier is called
                // before any node is created.
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // When inserting, a new ComposeUiNode is created. On recomposition, useNode steps
                // onto the existing node, so the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater<ComposeUiNode>(composer)
                columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                columnUpdater.set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in a slot and pushed to the node only on insert or when it
                // differs from the stored value. This avoids re-applying it on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setColumnKeyHash)
                }
                columnUpdater.set(materializedColumnModifier, ComposeUiNode.SetModifier)
                // The column scope is kept so the notes panel below can use weight, which only
                // children of a column accept.
                val columnScope = ColumnScopeInstance

                // Title row, emitted with the same create-or-reuse sequence. Its children are
                // centred vertically and its own modifier is plain Modifier.
                val titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val titleRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val titleRowLocalMap = composer.currentCompositionLocalMap
                val materializedTitleRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                val titleRowConstructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(titleRowConstructor)
                } else {
                    composer.useNode()
                }
                val titleRowUpdater = Updater<ComposeUiNode>(composer)
                titleRowUpdater.set(titleRowPolicy, ComposeUiNode.SetMeasurePolicy)
                titleRowUpdater.set(titleRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setTitleRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                    composer.updateRememberedValue(titleRowKeyHash)
                    composer.apply(titleRowKeyHash, setTitleRowKeyHash)
                }
                titleRowUpdater.set(materializedTitleRowModifier, ComposeUiNode.SetModifier)
                // Fixed-size title image, 89 by 23 dp times the screen scale. For example, at
                // scale 1.5 it is 133.5 by 34.5 dp.
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(R.drawable.ic_note_new_title, composer, 6), null,
                    Modifier.width(Dp(89 * ScreensKt.getScreenScale())).height(Dp(23 * ScreensKt.getScreenScale())),
                    null, null, 0.0f, null, composer, 432, 120
                )
                val point = pointNote.point
                val title = (point?.title).toString()
                // The tag has 10 dp horizontal and 2 dp vertical padding, both scaled, inside an
                // orange background with 5 dp rounded corners.
                val tagModifier = Modifier
                    .background(Color(0xFFFF9500), RoundedCornerShape(Dp(5 * ScreensKt.getScreenScale())))
                    .padding(Dp(spacing * ScreensKt.getScreenScale()), Dp(2 * ScreensKt.getScreenScale()))
                val tagFontSize = ScreensKt.scaledSp(10)
                TextKt.Text(title, tagModifier, Color.White, tagFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056)
                // Closes the title row, so the spacer that follows becomes a child of the outer
                // column, not of the row.
                composer.endNode()
                SpacersKt.VerticalSpacer(10, composer, 6)

                // The scroll position starts at 0 and is remembered in the composition, so it
                // survives recomposition of this page.
                val scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1)
                // weight(1f) lets the notes panel take whatever height the outer column has left
                // after the title row and spacer. The panel is white with rounded corners and 13
                // dp padding, both scaled.
                val notesModifier = ScrollKt.f(
                    (with(columnScope) { Modifier.weight(1.0f) }).fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(Dp(spacing * ScreensKt.getScreenScale())))
                        .padding(Dp(13 * ScreensKt.getScreenScale())),
                    scrollState, false, null, false, 14, null
                )
                // Notes panel node, created or reused in the same way as the nodes above. Every
                // note row and text below becomes its child until the matching endNode.
                val notesPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val notesKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val notesLocalMap = composer.currentCompositionLocalMap
                val materializedNotesModifier = ComposedModifierKt.materializeModifier(composer, notesModifier)
                val notesConstructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(notesConstructor)
                } else {
                    composer.useNode()
                }
                val notesUpdater = Updater<ComposeUiNode>(composer)
                notesUpdater.set(notesPolicy, ComposeUiNode.SetMeasurePolicy)
                notesUpdater.set(notesLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setNotesKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != notesKeyHash) {
                    composer.updateRememberedValue(notesKeyHash)
                    composer.apply(notesKeyHash, setNotesKeyHash)
                }
                notesUpdater.set(materializedNotesModifier, ComposeUiNode.SetModifier)
                val notes: List<NoteItem>? = pointNote.notes
                // This group wraps the whole loop, so when a list appears or disappears between
                // compositions, this region is replaced instead of shifting later slots.
                composer.startReplaceGroup(-2119845653)
                if (notes != null) {
                    // Each note emits a row with its title, a 2-unit spacer, its content text and
                    // another spacer. An empty list leaves the panel empty.
                    notes.forEachIndexed { index, noteItem ->
                        val noteRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val noteRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val noteRowLocalMap = composer.currentCompositionLocalMap
                        val materializedNoteRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                        val noteRowConstructor = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(noteRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val noteRowUpdater = Updater<ComposeUiNode>(composer)
                        noteRowUpdater.set(noteRowPolicy, ComposeUiNode.SetMeasurePolicy)
                        noteRowUpdater.set(noteRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setNoteRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != noteRowKeyHash) {
                            composer.updateRememberedValue(noteRowKeyHash)
                            composer.apply(noteRowKeyHash, setNoteRowKeyHash)
                        }
                        noteRowUpdater.set(materializedNoteRowModifier, ComposeUiNode.SetModifier)
                        // This conditional group keeps the read-aloud button's slots separate, so
                        // the first row and the other rows keep their own slot layouts.
                        composer.startReplaceGroup(1273160329)
                        // Only the first note row carries the read-aloud button for the whole point
                        if (index == 0) {
                            // The text read aloud is the point title followed by every note in the
                            // point, not just this row's note.
                            val ttsModifier = Modifier.size(Dp(24 * ScreensKt.getScreenScale()))
                            val pointTitle = pointNote.point?.title
                            val allNotes = pointNote.notes
                            composer.startReplaceGroup(1273166714)
                            val notesText: String?
                            if (allNotes == null) {
                                notesText = null
                            } else {
                                composer.startReplaceGroup(1273167117)
                                // The formatter is remembered once and never replaced, because it
                                // depends on no inputs.
                                var formatter = composer.rememberedValue()
                                if (formatter === Composer.Empty) {
                                    formatter = TitleContentFormatter
                                    composer.updateRememberedValue(formatter)
                                }
                                @Suppress("UNCHECKED_CAST")
                                val transform = formatter as (NoteItem) -> CharSequence
                                composer.endReplaceGroup()
                                // The notes are joined with joinToString's default ", " separator.
                                // For example, two notes give the formatted first note, ", ", then
                                // the formatted second note.
                                notesText = allNotes.joinToString(transform = transform)
                            }
                            composer.endReplaceGroup()
                            // The button is given the shared TtsViewModel instance and the
                            // concatenated title and notes text.
                            TtsKt.TtsButton(ttsModifier, pointTitle + notesText, TtsViewModel.getInstance(), null, false, composer, 390, 24)
                        }
                        composer.endReplaceGroup()
                        // A missing note title is shown as empty text.
                        val noteTitle = noteItem.title ?: ""
                        val titleFontSize = ScreensKt.scaledSp(16)
                        TextKt.Text(noteTitle, null, Color.Black.copy(alpha = 0.88f), titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                        // Ends the note row, so the content text that follows sits directly in the
                        // notes panel, below the row.
                        composer.endNode()
                        SpacersKt.VerticalSpacer(2, composer, 6)
                        // Each "^" in the content becomes eight spaces, so "^Intro" renders with
                        // an eight-space indent. Null content renders as empty text.
                        val content = noteItem.content?.replace("^", "        ") ?: ""
                        val contentFontSize = ScreensKt.scaledSp(16)
                        TextKt.Text(content, null, Color.Black.copy(alpha = 0.88f), contentFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                        SpacersKt.VerticalSpacer(2, composer, 6)
                    }
                }
                // Closing mirrors opening: first the notes group, then the notes panel node, then
                // the outer card column.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                // Returns early after ending the trace, so the trace end below runs only when no
                // card was drawn.
                return
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
