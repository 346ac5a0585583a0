/*
 * Maps feed cell type strings to card view classes and builds a card for a cell. getCard first
 * looks for a case-insensitive cellType match and creates an instance of that class by reflection.
 * With no match it falls back to createDefaultCard, which chooses a card by the position code.
 */
package com.brimemex.dls.marble.moudle.religion

import boardcontent.BoardContentCardView
import boardmore.BoardMoreCardView
import app.religion.feed.CardBase
import app.religion.feed.ImageFeedItem
import app.religion.feed.NoImageFeedItem
import app.religion.feed.UnknownItem

enum class AllCardType(val cellType: String, val cls: Class<out CardBase<*>>) {
    CardBoardItem("card_board_content_item", BoardContentCardView::class.java),
    CardBoardMore("card_board_more", BoardMoreCardView::class.java),
    CardNoImage("NN_F_001", NoImageFeedItem::class.java),
    CardWithImage("1R_F_001", ImageFeedItem::class.java);

    companion object {
        const val Religion_BoardContent = 1
        const val Religion_BoardMore = 2
        const val Religion_Feed = 3
        @JvmStatic
        fun <T> getCard(cellType: String, position: Int): CardBase<T> {
            val cardType =
                values().find { it.cellType.equals(cellType, true) }
            // newInstance needs a public no-argument constructor, and the result is cast unchecked
            // to CardBase<T>.
            return (cardType?.cls?.newInstance()
                ?: createDefaultCard<T>(position)) as CardBase<T>
        }

        fun <T> createDefaultCard(position: Int): CardBase<*> {
            // Codes 1 to 3 give the board content, board more and no-image cards; any other value
            // yields an UnknownItem.
            return when (position) {
                Religion_BoardContent -> BoardContentCardView()
                Religion_BoardMore -> BoardMoreCardView()
                Religion_Feed -> NoImageFeedItem()
                else -> UnknownItem<T>()
            }
        }
    }
}
