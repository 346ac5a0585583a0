/*
 * Turns a per-item key function into an index-based one for lazy lists; an index outside items
 * throws IndexOutOfBoundsException.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

internal class ItemsKeyLambda(val key: (AudioBookResult.Items) -> Any, val items: List<AudioBookResult.Items>) :
    kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
