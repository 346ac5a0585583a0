/*
 * Turns an item-based content-type function into the index-based form that lazy grids take, by
 * applying it to items[i].
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class GridItemContentTypeLambda(
    private val contentType: (AudioBookResult.Items) -> Any,
    private val items: List<AudioBookResult.Items>,
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        return contentType(items[i])
    }
}
