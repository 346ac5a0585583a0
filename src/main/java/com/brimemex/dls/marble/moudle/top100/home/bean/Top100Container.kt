/*
 * Remembers the Top100Item an object belongs to, set via fillTop100, and leaves that reference out
 * of fastjson serialization.
 */
package com.brimemex.dls.marble.moudle.top100.home.bean

import com.alibaba.fastjson.annotation.JSONField
import app.top100.Top100Fillable
import java.io.Serializable

/**
 * 记录该item所在的top100
 */
open class Top100Container : Serializable, Top100Fillable {
    @JSONField(serialize = false)
    var top100Item: Top100Item? = null
    override fun fillTop100(top100Item: Top100Item) {
        this.top100Item = top100Item
    }
}
