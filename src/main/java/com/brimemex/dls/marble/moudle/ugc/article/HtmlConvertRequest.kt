/*
 * Sends one HTML conversion request through the given api; the request must be non-null when
 * invoked, or a NullPointerException is thrown.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlRequest
import app.api2.MarbleApi

class HtmlConvertRequest(private val  request: HtmlRequest?) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<HtmlConvertedEntity> =
        api.convertHtmlSimple(request!!)
}
