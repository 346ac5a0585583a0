package app.domainhistory

import app.history3.SelectableItem

/**
 * The filters of a domain history: the prefix of its detail pages and one query parameter per
 * filter, each with the values it offers.
 */
class FilterItem {
    private var detailPrefix: String? = null
    private var queryParams: List<FilterItem.FilterItem> = emptyList()

    fun getDetailPrefix(): String? = detailPrefix

    fun setDetailPrefix(detailPrefix: String?) {
        this.detailPrefix = detailPrefix
    }

    fun getQueryParams(): List<FilterItem.FilterItem> = queryParams

    fun setQueryParams(queryParams: List<FilterItem.FilterItem>) {
        this.queryParams = queryParams
    }

    class FilterItem {
        var code: String? = null
        var name: String? = null
        var value: List<FilterValue> = emptyList()

        /** The values as selectable items, built on first use; selections are kept on them. */
        val valueTransformed: MutableList<SelectableItem<FilterValue>> by lazy {
            value.mapTo(ArrayList()) { SelectableItem(it) }
        }
    }

    class FilterValue {
        var name: String? = null
        var value: String? = null
    }
}
