package app.webview2

/**
 * Receives the string result of a script run in the page, with its surrounding quotes removed.
 */
interface JsResultCallback {
    fun onResult(result: String)
}
