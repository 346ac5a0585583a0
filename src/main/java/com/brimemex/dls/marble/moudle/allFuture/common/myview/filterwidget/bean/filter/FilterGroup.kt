/*
 * Groups filter items under a numeric id and a display name.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget.bean.filter

import kotlinx.serialization.Serializable

/**
 * Serializing a group also serializes every item in its list.
 */
@Serializable
data class FilterGroup(
    val id: Int,
    val name: String,
    val filterItemList: ArrayList<FilterItem>
)
