package com.bratelor.dls.marble.baseui.webview.model.bean

/** A call from a page's script through the bridge: the event, its data and the callback to answer. */
class BridgeMessage(
    var event: String? = null,
    var data: String? = null,
    var callbackName: String? = null,
)
