/*
 * Plain mutable model for one step on the time axis, tying an arbitrary data object and its view
 * to a logical x/y/z position, a type code and a forward flag. Nested classes hold the payloads a
 * step can describe (level status, certificate and medal, next step) plus a start marker. There
 * are no methods, so callers read and write the fields directly.
 */
package app.timeline7

import android.view.View

/**
 * 时空轴上的“步”
 */
class TimelineStep {

    //本身所附着的数据对象
    var attachedData: Any? = null

    //附着的视图对象
    var attachedView: View? = null

    /**
     * Default 0 matches STEP_TYPE_LEVEL.
     */
    var type: Int = 0

    //逻辑步所在的位置 x,y,z
    var mLogicPositionX: Float = 0f
    var mLogicPositionY: Float = 0f
    var mLogicPositionZ: Int = 0

    companion object {
        //层次
        const val STEP_TYPE_LEVEL = 0
        //篇
        const val STEP_TYPE_SECTION = 1
        //入口
        const val STEP_TYPE_ENTRANCE = 2
        //创建起点对象
        val STEP_DATA_START = StartStepData()
    }

    //是否向前
    var forward: Boolean = true

    //起点
    class StartStepData

    //层次的状态信息
    class LevelStatusInfo {
        var stageNo: Int = 0
        var stageSectionNo: Int = 0
        var levelNo: Int = 0
        var ladderId: Long = 0

        var toast: String? = null
        //宝箱的状态
        var boxStatus: Int = 0
        var latestLearn: Boolean = false
        var update: Boolean = false
    }

    //勋章
    class CertificateMedalInfo {

        var ladderId: Long = 0
        var stageNo: Int = 0
        var stageSectionNo: Int = 0

        var hasCertificate: Boolean = false
        var certificatePromptText: String? = null

        //证书的标识
        var certificateId: Long = 0
        var certificateStatus: Int = 0
        var medalStatus: String? = null
        //勋章图片
        var medalImage: String? = null

        //星数
        var starNum: Int = 0

        var linkUrl: String? = null
        var promptText: String? = null//提示文案
    }

    class NextStepInfo {
        var nextImageUrl: String? = null
        var nextTitle: String? = null
        var nextHasPrivilege: Boolean = false
        var nextLinkUrl: String? = null
    }
}
