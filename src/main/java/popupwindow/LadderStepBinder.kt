/*
 * Provides binding hooks for a LadderStepView, one for each kind of TimelineStep data: entrance
 * info, level status info and certificate/medal info, the last with both a summary and a detail
 * variant. Every hook takes a nullable CourseItemAdapter alongside the view.
 */
package popupwindow

import app.timeline7.TimelineStep
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView

/**
 * 天梯阶段信息
 * 各绑定方法默认不做任何处理
 */
object LadderStepBinder{


    fun bindEntranceInfo(
        adapter: CourseItemAdapter?,
        stepView: LadderStepView,
        entranceInfo: TimelineStep.NextStepInfo
    ) {
    }

    fun bindStepInfo(
        adapter: CourseItemAdapter?,
        stepView: LadderStepView,
        stepInfo: TimelineStep.LevelStatusInfo
    ) {
    }

    fun bindPlatformInfo(
        adapter: CourseItemAdapter?,
        stepView: LadderStepView,
        platformInfo: TimelineStep.CertificateMedalInfo
    ) {
    }
    fun bindPlatformDetail(
        adapter: CourseItemAdapter?,
        stepView: LadderStepView,
        platformInfo: TimelineStep.CertificateMedalInfo
    ) {
    }
}
