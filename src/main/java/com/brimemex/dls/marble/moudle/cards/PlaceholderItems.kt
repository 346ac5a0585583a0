package com.brimemex.dls.marble.moudle.cards

import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BoardItem

/**
 * Shared placeholder rows for card lists. Each call returns the same instance, so a row can be
 * recognised as a placeholder by comparing it with the result.
 */
object PlaceholderItems {
    private val emptyBoard = BoardItem()

    fun emptyBoardItem(): BoardItem = emptyBoard
}
