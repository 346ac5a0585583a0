/*
 * Maps event names to the factories that handle them. An event with no entry gives a null
 * callback.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import java.util.HashMap

class JsCallRegistry : BridgeCallbackFactory {

    private val factories: HashMap<String, BridgeCallbackFactory> =
        hashMapOf()

    override fun createCallback(event: String, data: String?, callbackName: String?): BridgeCallback? {
        return factories[event]?.createCallback(event, data, callbackName)
    }

    fun register(event: String, factory: BridgeCallbackFactory) {
        // Registering a name again replaces its earlier factory.
        factories[event] = factory
    }
}
