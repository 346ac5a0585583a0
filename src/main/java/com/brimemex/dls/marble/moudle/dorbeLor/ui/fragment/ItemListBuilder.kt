/*
 * Fills a lazy column from the view model's items snapshot. Each row is typed by whether its url
 * is empty and drawn with ItemContentLambda.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListScope
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

class ItemListBuilder(val audioPlayVM: AudioPlayViewModel) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val list = audioPlayVM.itemsSnapshot

        lazyColumn.items(
            count = list.size,
            key = null,
            contentType = ItemContentTypeLambda(EmptyUrlPredicate, list),
            itemContent = ItemContentLambda(list, audioPlayVM),
        )
    }
}
