package app.webview2

/**
 * A reading font offered for web articles; fontName is the name the page's setFont takes.
 */
class FontItem {
    var fontName: String? = null
}
