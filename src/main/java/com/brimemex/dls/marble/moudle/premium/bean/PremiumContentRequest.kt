/*
 * Paged query for one product type, defaulting to the AUDIO type code, with an optional next-page
 * cursor and an optional category filter.
 */
package com.brimemex.dls.marble.moudle.premium.bean

import androidx.annotation.Keep

@Keep
class PremiumContentRequest(
    /**
     * 询问的内容类型
     */
    var productType: Int = PremiumContentProductType.AUDIO.getType(),

    /**
     * 下一页参数，查询下一页的时候传
     */
    var nextPageParam: String? = null,

    /**
     * TAG
     */
    var productCategory: Int? = null
)
