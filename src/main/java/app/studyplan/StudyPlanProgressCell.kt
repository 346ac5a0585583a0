/*
 * Shows study statistics: today's duration, day and hour totals, and course completion. Completion
 * appears both as an animated progress bar and as a floored percentage label.
 */
package app.studyplan

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.study.StudyStatistics
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.studyplan.ui.ProgressBarWithIcon
import java.math.RoundingMode
import java.text.DecimalFormat

class StudyPlanProgressCell(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_study_plan_progress) {
    private var tv_progress_minute: TextView? = findViewById<TextView>(R.id.tv_progress_minute)
    private var tv_progress_day: TextView? = findViewById<TextView>(R.id.tv_progress_day)
    private var tv_progress_hour: TextView? = findViewById<TextView>(R.id.tv_progress_hour)
    private var tv_progress_total: TextView? = findViewById<TextView>(R.id.tv_progress_total)
    private var progress_study_plan: ProgressBarWithIcon? = findViewById<ProgressBarWithIcon>(R.id.progress_study_plan)

    fun bind(statistics: StudyStatistics?) {
        // A null value leaves every view as it was.
        statistics ?: return

        tv_progress_minute?.setText(statistics.todayDuration)
        tv_progress_day?.setText(statistics.durationDay)
        tv_progress_hour?.setText(statistics.durationHour)
        progress_study_plan?.apply {

            // Animates the bar's progress property from 0 to the completed share in percent over
            // 500 ms. Dividing by a Float keeps the fraction, so 3 of 8 courses gives 37.5,
            // truncated to 37.
            ObjectAnimator.ofInt(
                this,
                "progress",
                0,
                ((statistics.finishedCourseNum/statistics.totalCourseNum.toFloat()) * 100).toInt()
            ).apply {
                // 动画效果时长
                duration = 500
                // 缓慢变化的动画效果
                interpolator = DecelerateInterpolator()
                start()
            }
        }


        // The pattern "0" with FLOOR rounding drops all decimals, and a NaN from 0 of 0 courses is
        // shown as 0%.
        val df = DecimalFormat("0")
        df.roundingMode = RoundingMode.FLOOR
        tv_progress_total?.text =
            df.format((statistics.finishedCourseNum / statistics.totalCourseNum.toFloat() * 100).let { if (it.isNaN()) 0f else it }) + "%"
    }
}
