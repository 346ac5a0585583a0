package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi

/**
 * 获取原始 HTML 内容
 */
suspend fun MarbleApi.fetchOriginalHtml(url: String?): String = this.fetchUrlAsString(url!!)
