/*
 * Turns an item-based key function into the index-based key form by applying it to items[i]. The
 * key it returns can never be null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class GridItemKeyLambda(
    private val key: (AudioBookResult.Items) -> Any,
    private val items: List<AudioBookResult.Items>,
) : (Int) -> Any {

    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
