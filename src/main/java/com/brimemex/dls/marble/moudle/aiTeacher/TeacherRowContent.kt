/*
 * Fills a lazy row with one avatar card per teacher in the view model's list, with each item's
 * content type supplied by ContentTypeNullLambda.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.lazy.LazyListScope

class TeacherRowContent(
    private val viewModel : AITeacherViewModel,
    private val activity : AITeacherHomePageActivity,
 ) : (LazyListScope) -> Unit{
    override fun invoke(lazyRowScope: LazyListScope) {
        buildLazyRow(lazyRowScope)
    }

    private fun buildLazyRow(lazyRowScope: LazyListScope)
    = with(lazyRowScope){
        // This list is read once per build, so the count and every index lookup refer to the same
        // list.
        val items = viewModel.aiTeacherListState
        items(
            count = items.size,
            contentType = ItemContentTypeLambda(ContentTypeNullLambda, items),
            itemContent = { index -> ItemContentLambda(items, viewModel, activity)(this, index) }
        )
    }
}
