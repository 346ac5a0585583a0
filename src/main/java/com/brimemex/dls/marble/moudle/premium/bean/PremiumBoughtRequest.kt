/*
 * Paged query parameters: a list of type codes, an optional next-page cursor, and a page size
 * defaulting to 20.
 */
package com.brimemex.dls.marble.moudle.premium.bean

import androidx.annotation.Keep

@Keep
class PremiumBoughtRequest(
    /**
     * 询问的内容类型
     */
    var types: MutableList<Int>,

    /**
     * 翻页参数，查询下一页的时候传
     */
    var nextPageParam: String? = null,

    /**
     * 请求多少数据
     */
    var count: Int = 20
)
