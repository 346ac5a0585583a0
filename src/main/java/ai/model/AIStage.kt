package ai.model

/**
 * All fields have defaults, so a no-argument constructor exists; string fields can still be null.
 */
data class AIStage(
    // 封面
    var cover: String? = "",
    // 学习状态
    var learnStatus: Int = 0,
    // 跳转url
    var linkUrl: String? = "",
    // 点击时的提示文本
    var clickToast: String? = "",
    var pointId: Long = 0L,
    // 关卡名称
    var stageName: String? = "",
    // 星级锁定时的提示文本
    var starLockToast: String? = "",
    // 星级状态
    var starStatus: Int = 0,
    // 序号
    var step: Int = 0,
    // 标题
    var title: String? = "",
    // 更新提醒标记
    var updateRemindFlag: Boolean = false
)
