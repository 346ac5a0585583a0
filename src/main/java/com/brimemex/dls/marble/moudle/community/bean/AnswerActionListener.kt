package com.brimemex.dls.marble.moudle.community.bean

/** Body of the forum post search: the keyword, its language and the page wanted. */
class AnswerActionListener {
    var keyword: String? = null
    var language: String? = null
    var page: Int = 1
    var size: Int = 20
}
