package com.brimemex.dls.marble.moudle.cards.waistBanner

import java.io.Serializable

/** The "middleBanner" card: one image that opens [linkUrl]. */
class MiddleBannerBean : Serializable {
    var id: String = ""
    var imageUrl: String? = null
    var linkUrl: String? = null
}
