package webview

import webview.article.UrlViewModel

/**
 * A page whose article list can be read in sequence: the reading page asks it for the view model
 * that pages in more articles.
 */
interface UrlSource {
    fun getUrlViewModel(): UrlViewModel
}
