/*
 * Maps event names to resolvers; registering a name again replaces the earlier entry, and
 * resolving an unregistered name returns null.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

class JsCallFactory : BridgeMethodResolver{
    val handlers = HashMap<String, BridgeMethodResolver>()

    override fun resolveMethod(
        event: String,
        data: String?,
        callbackName: String?
    ): BridgeCallback? {
        return handlers[event]?.resolveMethod(event, data, callbackName)
    }

    fun register(event: String, factory: BridgeMethodResolver) {
        handlers[event] = factory
    }

}
