package com.brimemex.dls.marble.moudle.drareTecNative.view.pub

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Layout params of the relation-net views. [anchorId] names a view inside the child whose centre
 * is placed on the child's position; 0 centres the child itself.
 */
class AnchorLayoutParams : ViewGroup.LayoutParams {
    var anchorId: Int = 0

    constructor(width: Int, height: Int) : super(width, height)

    constructor(source: ViewGroup.LayoutParams) : super(source) {
        if (source is AnchorLayoutParams) anchorId = source.anchorId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
