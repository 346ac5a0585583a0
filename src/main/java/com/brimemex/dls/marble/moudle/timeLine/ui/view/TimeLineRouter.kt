package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.content.Context
import com.brimemex.dls.marble.moudle.timeLine.ui.OldIndexCommentActivity

/**
 * Opens the comment page of a time-line item, by the item's social id.
 */
object TimeLineRouter {

    /** The comments of the item. */
    @JvmStatic
    fun open(context: Context, socialId: String) {
        OldIndexCommentActivity.actionStart(context, socialId)
    }

    /** The comments of the item. */
    @JvmStatic
    fun openCommentList(context: Context, socialId: String) {
        OldIndexCommentActivity.actionStart(context, socialId)
    }

    /** The comments of the item with the comment editor open. */
    @JvmStatic
    fun openComment(context: Context, socialId: String) {
        OldIndexCommentActivity.actionFirstShowEditStart(context, socialId)
    }
}
