package com.brimemex.dls.marble.moudle.cards.entry

import java.io.Serializable

/** The "item" card: an encyclopedia entry; [itemType] 1 is a person, 2 an event, 3 a thing. */
class EntryBean : Serializable {
    var id: String = ""
    var name: String? = null
    var summary: String? = null
    var image: String? = null
    var linkUrl: String? = null
    var itemType: Int = 0
}
