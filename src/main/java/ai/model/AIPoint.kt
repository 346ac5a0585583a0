package ai.model

/**
 *
 * @param learnStages 学习阶段数组
 * @param overTitle 结业作品
 * @param pointId 学习点ID
 * @param ladderLevelNo 表示星星
 * @param levelNo 表示掌握程度
 * @param topic 知识点主题
 * @param unlockTimeText 开课时间
 * @param learningGoal 学习目标
 * @param image 能力等级徽章图片
 * @param tags 技能标签
 * @param tagIcons 技能标签图标
 * @param title 知识点名称
 * @param backgroundImage 卡片背景
 */
data class AIPoint(
    var backgroundImage: String? = "",
    var image: String? = "",
    var ladderLevelNo: Int = 0,
    var learnStages: List<AIStage>? = null,
    var levelNo: Int = 0,
    var pointId: Long = 0,
    var title: String? = "",
    var topic: String? = "",
    var unlockTimeText: String? = "",
    var overTitle: String? = "",
    var tags: List<String>? = null,
    var tagIcons: List<String>? = null,
    var learningGoal: String? = null
)
