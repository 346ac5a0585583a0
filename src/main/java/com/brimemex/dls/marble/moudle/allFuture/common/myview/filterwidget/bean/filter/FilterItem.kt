/*
 * Describes one filter choice by id and name.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget.bean.filter

import kotlinx.serialization.Serializable

/**
 * isSelected is a var, so selection can change in place without making a copy.
 */
@Serializable
data class FilterItem(val id: Int, val name: String, var isSelected: Boolean)
