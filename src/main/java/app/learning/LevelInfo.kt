/*
 * Holds one level's link, stars, time, question count and status, with status codes in the
 * companion.
 */
package app.learning

class LevelInfo {
    var level: Int? = 0
    var linkUrl: String? = ""
    var star: Int? = 0
    var status: Int? = 0 // 0=等待解锁 # 1=已通关 # 2=已解锁
    var time: Int? = 0
    var questionSize: Int? = 0

    companion object {
        const val WAIT_FOR_UNLOCK = 0
        const val PASSED = 1
        const val UNLOCK = 2
    }
}
