package com.brimemex.dls.marble.moudle.literatureAndHistory.bean

import java.io.Serializable

/**
 * A jigsaw the user collects: [jigsawStatus] is 1 waiting to collect, 2 collecting and 3 complete.
 * [jigsawLink] is the full picture and [userJigsawList] the rows x columns grid of collected
 * pieces (0 for a piece not yet collected).
 */
class JigsawInfo : Serializable {
    var jigsawName: String? = null
    var jigsawTitle: String? = null
    var jigsawStatus: Int = 0
    var jigsawLink: String? = null
    var userJigsawList: Array<Array<Int>>? = null
}
