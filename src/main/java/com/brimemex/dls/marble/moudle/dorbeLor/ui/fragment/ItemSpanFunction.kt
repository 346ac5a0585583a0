/*
 * Converts an item-based grid span function into the index-based form that a lazy grid's span
 * parameter takes, resolving each index against items.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 列表项跨度函数
 * 用于计算列表项在网格布局中占据的列数
 */
class ItemSpanFunction(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanPacked(scope, index)
    }

    /**
     * 计算项目的跨度
     */
    private fun spanPacked(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The scope is forwarded unchanged, so span can read grid details such as maxLineSpan; an
        // index outside items throws.
        return span(scope, items[index])
    }
}
