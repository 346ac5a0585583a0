package popupwindow

import app.timeline7.TimelineStep
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView

/**
 * Click callbacks of the ladder's step views. The ladder scroll view hands it to each step view
 * it binds; a page implements the steps it reacts to, the others do nothing.
 */
interface CourseItemAdapter {
    /** A level's gift box was tapped. */
    fun onBoxClick(stepView: LadderStepView, stepInfo: TimelineStep.LevelStatusInfo) {}

    /** A section's medal platform was tapped. */
    fun onPlatformClick(stepView: LadderStepView, platformInfo: TimelineStep.CertificateMedalInfo) {}

    /** The certificate beside a section's medal was tapped. */
    fun onCertificationClick(stepView: LadderStepView, platformInfo: TimelineStep.CertificateMedalInfo) {}

    /** A level step of the custom ladder was tapped. */
    fun onStepClick(stepView: LadderStepView, stepInfo: TimelineStep.LevelStatusInfo) {}

    /** A medal of the custom ladder was tapped. */
    fun onMedalClick(stepView: LadderStepView, platformInfo: TimelineStep.CertificateMedalInfo) {}

    /** The next-grade step at the end of the custom ladder was tapped. */
    fun onNextGradeClick(stepView: LadderStepView, nextInfo: TimelineStep.NextStepInfo) {}
}
