package com.brimemex.dls.marble.moudle.cards.relation

import java.io.Serializable

/**
 * The "relation" card: a relation graph with its cover. [collectType] and [collectTimestamp] are
 * set when the card is shown in the favorites list.
 */
class RelationBean : Serializable {
    var id: String = ""
    var title: String? = null
    var imageUrl: String? = null
    var linkUrl: String? = null
    var collectType: String? = null
    var collectTimestamp: Long = 0
}
