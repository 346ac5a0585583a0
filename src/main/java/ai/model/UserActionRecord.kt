package ai.model

/**
 * 用户在测试过程中产生的单条行为记录。
 */
class UserActionRecord {
    /** 测试点 id */
    var pointId: Long = 0L

    /** 步骤序号 */
    var step: Int = 0

    /** 测试 id */
    var testId: Long = 0L

    /** 用户行为内容 */
    var userAction: String = ""
}
