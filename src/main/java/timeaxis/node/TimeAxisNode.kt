/*
 * Mutable model for one time axis node. Its type is one of Letter, Period, Item or ItemLoading (0
 * to 3) and its status is one of closed, normal or opened (9 to 11), with defaults of Period and
 * normal. actualNode keeps the original TimeAxisNode2 that the node stands for.
 */
package timeaxis.node

import androidx.compose.runtime.internal.StabilityInferred
import timeaxis.TimeAxisNode2

@StabilityInferred(parameters = 0)
class TimeAxisNode {

    companion object Type {
        /**
         * 字母节点
         */
        const val Letter = 0

        /**
         * 时间段节点
         */
        const val Period = 1

        /**
         * 普通节点
         */
        const val Item = 2

        /**
         * Loading状态节点
         */
        const val ItemLoading = 3

        /**
         * 中立状态
         */
        const val normal = 10

        /**
         * 关闭状态
         */
        const val closed = 9

        /**
         * 打开状态
         */
        const val opened = 11
    }


    var timeAxisNodeId: String? = null
    var timeDesc: String? = null
    var title: String? = null
    var coverImageUrl: String? = null
    var describe: String? = null
    var tags: List<String>? = null
    /**
     * The status constants 9 to 11 and the type constants 0 to 3 are separate ranges, so the two
     * fields cannot share a value.
     */
    var status: Int = Type.normal
    var type: Int = Type.Period

    var lastRead: Boolean = false

    var hasRead: Boolean = false

    /**
     * 原始的时间线
     */
    var actualNode: TimeAxisNode2? = null

    var level: Int = 0
    var importance: Int = -1
}
