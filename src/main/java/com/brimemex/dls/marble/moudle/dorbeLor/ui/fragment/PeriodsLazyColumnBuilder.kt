/*
 * Builds a lazy column from the audio book's periods. Each period gets a header row showing its
 * group key, followed by one row per audio item taken from the view model's snapshot. Alongside
 * the rows, it records each row's kind in indexes, with 1 for a header and 2 for an item. It also
 * stores each period's and each item's row position in mIndexWhenInserted, so rows and data can be
 * matched later.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import com.brimemex.dls.marble.compose.support.TextButton
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.PlayListItem
import androidx.compose.ui.unit.Dp

internal class PeriodsLazyColumnBuilder(
    private val indexes: MutableList<Int>,
    private val audioBook: State<AudioBookResult?>,
    private val audioPlayVM: AudioPlayViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.apply {
            // Cleared at the start of each run so row kinds from an earlier build don't pile up
            // and shift every recorded position.
            indexes.clear()
            // A null book or a null periods list emits no rows and leaves indexes empty.
            audioBook.value?.periods?.forEach { period ->
                period.mIndexWhenInserted = indexes.size
                indexes.add(1) // 1 marks a period header
                item {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dp(23 * screenScale())),
                        text = period.groupKey ?: "",
                        textSize = scaledSp(10),
                        textColor = Color(0x99FFFFFF),
                        bgColor = Color(0x1A000000),
                        shape = RectangleShape,
                        fontWeight = FontWeight.Normal
                    )
                }

                (0 until period.count).forEach {
                    // fromIndex is 1-based: for fromIndex 3 and count 2 the items sit at snapshot
                    // positions 2 and 3, and with a header at row 5 they get rows 6 and 7.
                    audioPlayVM.itemsSnapshot[period.fromIndex - 1 + it].mIndexWhenInserted = indexes.size
                    indexes.add(2) // 2 marks an audio book item
                }

                // The sublist covers the same positions as the loop above, so the emitted rows
                // line up with the recorded ones; a range past the snapshot's end throws.
                items(audioPlayVM.itemsSnapshot.subList(period.fromIndex - 1, period.fromIndex - 1 + period.count),
                    contentType = UrlEmptyPredicate,
                ) {
                    PlayListItem(it, audioPlayVM)
                }
            }
        }
    }
}
