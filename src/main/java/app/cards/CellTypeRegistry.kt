/*
 * Gives each cell type string a sequential integer id and keeps the CardBase for that id, linking
 * a row's cardType to its renderer.
 */
package app.cards

import app.religion.feed.CardBase
import java.util.concurrent.ConcurrentHashMap

class CellTypeRegistry<T> {

    private val typeIds = ConcurrentHashMap<String, Int>()
    private val cardRenderers = ConcurrentHashMap<Int, CardBase<T>>()

    fun getCardRenderer(typeId: Int): CardBase<T>? {
        return cardRenderers[typeId]
    }

    /**
     * Unregistered types map to -1, and no renderer is stored under that id.
     */
    fun getTypeId(cellType: String) = typeIds[cellType] ?: -1

    /**
     * 注册 T 类型对应的 CardBase ui
     * */
    fun registerCell(
        cellType: String,
        cardBase: CardBase<T>
    ) {
        val nextTypeId = typeIds.size
        typeIds[cellType] = nextTypeId
        cardRenderers[nextTypeId] = cardBase
    }
}
