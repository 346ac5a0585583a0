package com.brimemex.dls.marble.moudle.community.bean

/**
 * The header of the report screen, passed to it as JSON: the reported content's [title], its
 * author's name and avatar [img], and the display [time].
 */
class ReportPayload {
    var title: String? = null
    var img: String? = null
    var author: String? = null
    var time: String? = null
}
