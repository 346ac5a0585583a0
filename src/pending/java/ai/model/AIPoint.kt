package ai.model

/**
 * A knowledge point of the AI ladder home page, shown above its stages. All fields have defaults,
 * so a no-argument constructor exists.
 */
data class AIPoint(
    // 背景图，点及其关卡共用
    var backgroundImage: String? = "",
    // 该点下的关卡
    var learnStages: List<AIStage>? = null,
    var title: String? = "",
    // 学习目标
    var learningGoal: String? = "",
    // 操作目标
    var tags: List<String>? = null,
    var tagIcons: List<String>? = null,
    var image: String? = "",
    var topic: String? = "",
    // 未解锁时的解锁时间文案
    var unlockTimeText: String? = "",
    var overTitle: String? = ""
)
