/*
 * Holds the URL and title of a single page as mutable strings.
 */
package app.webview2

class PageInfo {
    var url: String = ""

    var title: String = ""

}
