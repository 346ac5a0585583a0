package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlRequest

/**
 * HTML 转换接口
 */
suspend fun MarbleApi.htmlWebConvert(request: HtmlRequest?): NetBaseBean<HtmlConvertedEntity> =
    convertHtml(request!!)
