package app.insight

import app.community.ContentPage

/**
 * Description: 判断当前的转码状态是否为非默认值
 * 检查 ContentEntry 中的转码状态，当转码状态不为 0 时返回 true
 */
fun ContentPage.ContentEntry.hasTranscoding(): Boolean {
    // Any nonzero value, negative included, counts as transcoding.
    return this.transcoding != 0
}
