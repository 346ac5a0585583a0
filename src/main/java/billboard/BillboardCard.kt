package billboard

import app.card.BaseCardBean
import com.brimemex.dls.marble.moudle.religion.AllCardType
import com.brimemex.dls.marble.moudle.religion.bean.Image

/**
 * One entry of a religion board: [type] says what it opens ("entry" or "article"), the inherited
 * id which one. Shown as a board content card.
 */
class BillboardCard : BaseCardBean() {
    var type: String? = null
    private var images: List<Image>? = null

    override fun getCellType(): String = AllCardType.CardBoardItem.cellType

    override fun getImages(): List<Image>? = images

    override fun setImages(images: List<Image>?) {
        this.images = images
    }
}
