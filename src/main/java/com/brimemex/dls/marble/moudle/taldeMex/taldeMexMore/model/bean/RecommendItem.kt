package com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.model.bean

/** An article recommended under a domain history: where a tap leads is given by [type] and [id]. */
class RecommendItem {
    var id: String = ""
    var type: String = ""
    var title: String? = null
    var summary: String? = null
    var imageUrl: String? = null
    var time: String? = null
}
