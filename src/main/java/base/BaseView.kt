package base

import app.search.overall.PagedItem

/**
 * A paged result screen as its presenter drives it: the first page (shown or pulled to refresh),
 * later pages and the failure of each; isLastPage says no page follows.
 */
interface BaseView {
    fun showResult(list: List<PagedItem>?, isLastPage: Boolean)

    fun showRefreshResult(list: List<PagedItem>?, isLastPage: Boolean)

    fun showMoreResult(list: List<PagedItem>?, isLastPage: Boolean)

    fun showLoadError()

    fun showRefreshError()

    fun showLoadMoreError()
}
