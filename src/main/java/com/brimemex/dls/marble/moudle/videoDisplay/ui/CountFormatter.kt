/*
 * Extension that lets any Int count be formatted by delegating to TextFormatUtils.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils

/**
 * 转换数量, 超过万时标识成 xx万
 */
fun Int.formatCount(): String {
    return TextFormatUtils.formatCount(this, 10000, "万")
}
