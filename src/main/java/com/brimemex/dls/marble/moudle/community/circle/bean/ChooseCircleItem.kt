/*
 * Holds one entry of the circle search list, which is either a section label or a circle.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean

import androidx.annotation.IntRange

/**
 * @anno   圈子搜索
 */
data class ChooseCircleItem(
    @IntRange(from = ITEMTYPE_JOINED_LABEL.toLong(), to = ITEMTYPE_NOT_JOINED_LABEL.toLong())
    val itemType: Int,
    val circleItem: CircleItem?
) {
    /**
     * The IntRange on itemType runs from the first to the last constant, so any new type must stay
     * inside 1 to 3.
     */
    companion object {
        /**
         * 已加入圈子列表的标题
         */
        const val ITEMTYPE_JOINED_LABEL = 1

        /**
         * 圈子项
         */
        const val ITEMTYPE_CIRCLE = 2

        /**
         * 未加入圈子列表的标题
         */
        const val ITEMTYPE_NOT_JOINED_LABEL = 3
    }
}
