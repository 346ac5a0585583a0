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
        /** "RELATION_CHECKBOX" for a filter whose choices decide the options of [relationCode]. */
        var type: String? = null
        var relationCode: String? = null
        private var transformed: MutableList<SelectableItem<FilterValue>>? = null

        /** The values as selectable items, built on first use; selections are kept on them. */
        var valueTransformed: MutableList<SelectableItem<FilterValue>>
            get() = transformed ?: value.mapTo(ArrayList()) { SelectableItem(it) }.also { transformed = it }
            set(items) {
                transformed = items
            }

        /** Drops the selectable items, so the next read builds them from [value] again. */
        fun resetValueTransformed() {
            transformed = null
        }
    }

    class FilterValue {
        var name: String? = null
        var value: String? = null
        /** The options of the related filter that this value makes available. */
        var relationValue: List<FilterValue>? = null

        /** This value, carrying [relationValue] as the options it makes available. */
        fun toFilterItemTag(relationValue: List<FilterValue>?): FilterValue = FilterValue().also {
            it.name = name
            it.value = value
            it.relationValue = relationValue
        }
    }
}
