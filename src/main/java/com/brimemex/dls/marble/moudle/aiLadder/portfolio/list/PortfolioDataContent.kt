/*
 * Renders the portfolio's work results as a Compose lazy column for the list activity.
 * pullRefreshContent turns off overscroll and hosts listContent. The column holds one row per list
 * entry, then a fixed spacer, then the load-more item tied to the activity's view model. Each row
 * is an indented ConstraintLayout that hands its item, index, the full list, the activity and
 * topImage to ConstraintLayoutHelperContent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.aiLadder.base.loadMoreItem
import ai.model.AiLadderWorkResultDateItem

class PortfolioDataContent(
    private val list: List<AiLadderWorkResultDateItem>,
    private val activity: AILadderPortfolioListActivity,
    private val topImage: TextStyle,
) {
    /**
     * As a BoxScope extension, this can only be called from inside a Box's content.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BoxScope.pullRefreshContent() {
        // Turn off the overscroll effect for the list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            listContent()
        }
    }

    @Composable
    private fun listContent() {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            lazyColumnContent(this)
        }
    }

    private fun lazyColumnContent(scope: LazyListScope) {
        scope.items(list.size) { index -> itemContent(index) }
        // Height scales with the screen: a screenScale of 1.2 gives 30.dp.
        scope.item { Spacer(Modifier.size((25 * screenScale).dp)) }
        scope.loadMoreItem(activity.viewModel)
    }

    @Composable
    private fun LazyItemScope.itemContent(index: Int) {
        // Rows are counted from list.size, and an index outside the list renders nothing instead
        // of throwing.
        val item = list.getOrNull(index) ?: return
        ConstraintLayout(modifier = Modifier
            .padding(start = (36 * screenScale).dp)) {
            // Each row remembers its own Unit state, and the trailing () invokes what
            // ConstraintLayoutHelperContent returns.
            ConstraintLayoutHelperContent(remember { mutableStateOf(Unit) }, this, {}, item, index, list, activity, topImage)()
        }
    }
}
