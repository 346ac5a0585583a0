/*
 * Holds AI ladder screen data as a LadderInfo subtype: coin count, coin link and popup, function
 * entrances, points, and lesson progress counters. Every field is a mutable constructor property
 * with a default, so an empty instance can be built.
 */
package ai.model

import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo

data class AiLadderInfo(

        var aiCoinLinkUrl: String? = "",

        var aiCoinNum: Int = 0,

        var aiCoinPopup: AICoinPopup? = null,

        var functionList: List<AIFunctionEntrance>? = null,

        // 学习到了多少节点
        var latestLearnNodeNo: Int = 0,

        // 第几节课
        var nodesNumOfNavigate: Int = 0,

        var points: List<AIPoint>? = null,

        var totalNodes: Int = 0

) : LadderInfo() {

    /**
     * Prints all eight constructor properties under the label AILadderInfo.
     */
    override fun toString(): String {
        return "AILadderInfo(aiCoinLinkUrl=$aiCoinLinkUrl, aiCoinNum=$aiCoinNum, aiCoinPopup=$aiCoinPopup, functionList=$functionList, latestLearnNodeNo=$latestLearnNodeNo, nodesNumOfNavigate=$nodesNumOfNavigate, points=$points, totalNodes=$totalNodes)"
    }
}
