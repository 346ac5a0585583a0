/*
 * Composable item content for a lazy list. Given an index, it takes that entry from the list it
 * was built with and renders it with PlayListItem, passing along the shared AudioPlayViewModel.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.PlayListItem

class ItemContentLambda(
    private val items: List<AudioBookResult.Items>,
    private val audioPlayVM: AudioPlayViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        i: Int
    ) {
        // The index stays within bounds only while the count given to the lazy list equals the
        // size of this same list.
        val item = items[i]

        PlayListItem(item, audioPlayVM)
    }
}
