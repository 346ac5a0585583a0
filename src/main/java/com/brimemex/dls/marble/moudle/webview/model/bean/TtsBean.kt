package com.brimemex.dls.marble.moudle.webview.model.bean

/**
 * What a web page asks to have read aloud: the content [id] and the TTS channel [type] it belongs
 * to (sent by the page as "channel").
 */
data class TtsBean(val id: String, val type: String)
