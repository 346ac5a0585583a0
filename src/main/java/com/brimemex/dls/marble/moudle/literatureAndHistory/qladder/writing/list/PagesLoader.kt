/*
 * Returns the current size of the snapshot category list on every call, so the page count follows
 * that list.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.learning.TalkingQuestionCategoryItem

internal class PagesLoader(
    private val categories: SnapshotStateList<TalkingQuestionCategoryItem>,
) : () -> Int {
    override fun invoke(): Int {
        return categories.size
    }
}
