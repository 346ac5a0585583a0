package com.brimemex.dls.marble.moudle.dorleDor.bean

/** Another version of an ancient book, listed on a book's detail page. */
class AncientBookItem {
    var bookId: String = ""
    var title: String? = null
    var time: String? = null
    var period: String? = null
    var author: String? = null
    var writeWay: String? = null
}

/** A scanned page image of an ancient book, with its pixel size (0 when unknown). */
class AncientBookImage {
    var url: String = ""
    var width: Int = 0
    var height: Int = 0
}
