/*
 * A selectable category tag that holds a name, a type code and a selection flag.
 */
package com.brimemex.dls.marble.moudle.premium.bean

import androidx.annotation.Keep

@Keep
class PremiumContentTag {

    /**
     * 分类
     */
    var name: String? = null

    /**
     * 当前分类值
     */
    var type: Int? = null

    /**
     * 当前分类是否选中
     */
    var selected: Boolean = false

    /**
     * 是否为相同的分类
     */
    fun equalsItem(other: PremiumContentTag): Boolean {
        // Ignores selected, so tags that differ only in selection count as the same; a null name
        // or type matches only null.
        return name == other.name && type == other.type
    }
}
