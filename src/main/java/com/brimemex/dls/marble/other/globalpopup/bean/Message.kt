package com.brimemex.dls.marble.other.globalpopup.bean

/**
 * A pop-up message pushed to the app: its picture (url, possibly a GIF) and the link opened when
 * it is tapped. Read from JSON by fastjson.
 */
class Message {
    var id: String? = null
    var title: String? = null
    var url: String? = null
    var linkUrl: String? = null
}
