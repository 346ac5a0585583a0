/*
 * Converts a Top100Item into the list and board beans used by other screens, so one Top100 list
 * can be shown by each. Every mapper copies the id and title, plus the introduction, cover image
 * and update time where the target has such fields. Each result is tagged with a literal "TOP" or
 * "TOP100" marker. Top100Mapper exposes each extension as a function with @JvmStatic, making them
 * static methods when called from Java.
 */
package app.top100

import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import com.brimemex.dls.marble.moudle.monument.main.bean.TipItem
import com.brimemex.dls.marble.moudle.monument.monumentAllBoard.CommonFavorAdapter
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem
import com.brimemex.dls.marble.moudle.religion.bean.Image
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean.ProfessionalHistoryRecommendItem
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import app.top100.card.Top100BoardMoreCard

/**
 * The id becomes a String, and the board type is "TOP100", unlike the "TOP" used by most other
 * mappers.
 */
fun Top100Item.toBoardBean(): BoardBean {
    val board = BoardBean()
    board.id = id.toString()
    board.title = title
    board.boardType = "TOP100"
    board.boardDesc = introduction
    board.lastEditTime = updateTime
    board.imageUrl = coverImg
    return board
}

fun Top100Item.toBookBoard(): BookBoard {
    val bookBoard = BookBoard()
    // BookBoard keeps a numeric id via toLong() and, unlike BoardBean, gets no type marker.
    bookBoard.id = id.toLong()
    bookBoard.title = title
    bookBoard.boardDesc = introduction
    bookBoard.imageUrl = coverImg
    bookBoard.lastEditTime = updateTime
    return bookBoard
}

fun Top100Item.toFavorItem(): CommonFavorAdapter.Item {
    // Arguments are positional: id, title, introduction, cover image, the "TOP" tag, then update
    // time; their order must match the Item constructor.
    return CommonFavorAdapter.Item(
        id.toString(),
        title,
        introduction,
        coverImg,
        "TOP",
        updateTime
    )
}

/**
 * This is the only mapper that carries itemCount, stored as elementNum; the type and the single
 * tag are both "TOP".
 */
fun Top100Item.toMusicBillboard(): MusicBillboardItem {
    val billboard = MusicBillboardItem()
    billboard.id = id.toString()
    billboard.title = title
    billboard.type = "TOP"
    billboard.tag = listOf("TOP")
    billboard.editTime = updateTime
    billboard.imageUrl = coverImg
    billboard.boardDesc = introduction
    billboard.elementNum = itemCount
    return billboard
}

/**
 * Only the id and title are carried over; the icon field holds the literal "TOP" rather than an
 * image URL.
 */
fun Top100Item.toHistoryItem(): ProfessionalHistoryRecommendItem {
    val historyItem = ProfessionalHistoryRecommendItem()
    historyItem.id = id.toString()
    historyItem.title = title
    historyItem.icon = "TOP"
    return historyItem
}

/**
 * The cover image becomes a one-element images list, and the type and update time go into a nested
 * BoardMoreData.
 */
fun Top100Item.toCardBean(): Top100BoardMoreCard {
    val card = Top100BoardMoreCard()
    card.id = id.toString()
    card.title = title
    card.summary = introduction
    val boardData = Top100BoardMoreCard.BoardMoreData()
    boardData.type = "TOP100"
    boardData.updateTime = updateTime
    card.data = boardData
    val image = Image()
    image.url = coverImg
    card.images = listOf(image)
    return card
}

/**
 * Keeps a reference to the source item in top100Item, so the tip still reaches the full item; no
 * image or introduction is copied.
 */
fun Top100Item.toTipItem(): TipItem {
    val tipItem = TipItem()
    tipItem.name = title
    tipItem.id = id.toString()
    tipItem.tag = "TOP"
    tipItem.top100Item = this
    return tipItem
}

/**
 * The mappers above as plain functions, for converters passed by reference.
 */
object Top100Mapper {
    /**
     * Each wrapper only delegates to the matching extension.
     */
    @JvmStatic fun toBoardBean(item: Top100Item): BoardBean = item.toBoardBean()
    @JvmStatic fun toBookBoard(item: Top100Item): BookBoard = item.toBookBoard()
    @JvmStatic fun toFavorItem(item: Top100Item): CommonFavorAdapter.Item = item.toFavorItem()
    @JvmStatic fun toMusicBillboard(item: Top100Item): MusicBillboardItem = item.toMusicBillboard()
    @JvmStatic fun toHistoryItem(item: Top100Item): ProfessionalHistoryRecommendItem = item.toHistoryItem()
    @JvmStatic fun toCardBean(item: Top100Item): Top100BoardMoreCard = item.toCardBean()
    @JvmStatic fun toTipItem(item: Top100Item): TipItem = item.toTipItem()
}
