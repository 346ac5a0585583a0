/*
 * Toggle button whose checked state changes only when code sets it; the empty toggle override
 * drops the switch that a click would make.
 */
package com.bratelor.dls.marble.baseui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton

/**
 * 点击时不自行切换选中状态
 */
class SubscribeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AppCompatToggleButton(context, attrs, defStyleAttr) {

    override fun toggle() {
    }
}
