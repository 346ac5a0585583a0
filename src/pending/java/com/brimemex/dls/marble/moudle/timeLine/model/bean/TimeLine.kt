package com.brimemex.dls.marble.moudle.timeLine.model.bean

/**
 * One entry of the home time line. [timestamp] is in milliseconds and [timeDesc] is the text shown
 * for older entries; [imageType] picks the row layout when [imageUrl] is set. [isLike] and the
 * counts change locally when the user likes; [isSelectionItem] marks the highlighted entry on the
 * device only.
 */
class TimeLine {
    var id: String = ""
    var title: String? = null
    var desc: String? = null
    var timeDesc: String? = null
    var timestamp: Long = 0
    var imageUrl: String? = null
    var imageType: Int = 0
    var imageCount: Int = 0
    var numLike: Int = 0
    var numComment: Int = 0
    var isLike: Boolean = false
    var isSelectionItem: Boolean = false
}
