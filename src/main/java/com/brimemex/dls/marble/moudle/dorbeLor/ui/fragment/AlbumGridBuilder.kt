/*
 * Supplies the content of a lazy vertical grid: each audio card in the fragment's news view model
 * becomes one single-span cell. Each cell is drawn by ConstraintLayoutContent inside a
 * ConstraintLayout, with the shared playing-book state passed along.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class AlbumGridBuilder(
    val fragment: NewsAudioPlayFragment,
    val audioBookResult: State<AudioBookResult?>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {// 专辑列表
        // Read each time the grid content is built, so the cells follow whatever list the view
        // model holds at that moment.
        val audioItems = fragment.newsViewModel().audioCardStates
        lazyVerticalGrid.items(audioItems, span = { GridItemSpan(1) }) { item ->
            ConstraintLayout {
                ConstraintLayoutContent(item, audioBookResult)
            }
        }
    }
}
