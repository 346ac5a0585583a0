package styles

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/** How a page's pull-to-refresh header (CustomHeader) moves while it is pulled. */
object HeaderStyle {
    /** The study plan's header slides down with the content instead of staying fixed behind it. */
    @JvmField
    val STUDY_PLAN: SpinnerStyle = SpinnerStyle.Translate
}
