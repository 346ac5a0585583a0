/*
 * Stacks one NoteItem per note in a vertical scroll, pairing each note with the audio state at the
 * same index and giving every card the same height from the box's measured bounds.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

import com.brimemex.dls.marble.compose.VerticalSpacer
import app.learning.PointNote

@Composable
fun BoxScope.ScratchBox(
    data: PointNote,
    scrollState: ScrollState,
    audiosRef: Ref.ObjectRef<MutableState<QuestionAudios>>
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Cards follow the width-based ratio; a single card takes the whole height instead.
        var itemHeight = maxWidth * 1.2295719f
        // A null or empty notes list counts as zero, so it also takes maxHeight; otherwise a
        // 360dp-wide box gives cards about 442.6dp tall.
        if ((data.notes?.size ?: 0) <= 1) {
            itemHeight = maxHeight
        }
        Column(Modifier.verticalScroll(scrollState)) {
            // states must hold at least as many entries as notes, or the indexing fails.
            data.notes?.forEachIndexed { index, note ->
                NoteItem(
                    audiosRef.element.value.states[index],
                    Modifier.fillMaxWidth().height(itemHeight),
                    note
                )
                // The gap also follows the last card.
                VerticalSpacer(12)
            }
        }
    }
}
