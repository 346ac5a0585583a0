package com.brimemex.dls.marble.moudle.cards.painting

import java.io.Serializable

/**
 * The "painting" card: a painting with its painter. [collectType] and [collectTimestamp] are set
 * when the card is shown in the favorites list.
 */
class PaintingBean : Serializable {
    var id: String = ""
    var name: String? = null
    var summary: String? = null
    var image: String? = null
    var authorId: String = ""
    var authorName: String? = null
    var collectType: String? = null
    var collectTimestamp: Long = 0
}
