package ai.model

/**
 * AI学习点指引
 *
 * @param cover 背景图片
 * @param linkUrl 点击跳转链接
 * @param step 学习点序列
 * @param videoTitle 视频标题
 * @param voiceText 语音文案
 * @param pointId 学习点ID
 */
data class AIPointGuide(
    var cover: String? = "",
    var linkUrl: String? = "",
    var step: Int = 0,
    var videoTitle: String? = "",
    var voiceText: String? = "",
    var pointId: Long = 0
)
