/*
 * Shows the user's study goal as a content line describing it in minutes or segments, a result
 * line saying whether it is unset, done or undone, and a change-goal link. bind stores the goal
 * that getStatus later reads. gotoChangeGoal wires both the change link and the result line to
 * pass that status through a throttled click listener, so the status is computed at click time
 * from the most recently bound goal.
 */
package app.studyplan

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.study.UserPlan
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.studyplan.adapter.GoalAnisStatus
import com.brimemex.dls.marble.moudle.studyplan.model.GoalType

class StudyPlanGoalCell(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_study_plan_goal) {
    private var tv_study_plan_goal_content: TextView? = findViewById<TextView>(R.id.tv_study_plan_goal_content)
    private var tv_study_plan_goal_result: TextView? = findViewById<TextView>(R.id.tv_study_plan_goal_result)
    private var tv_study_plan_change_goal: TextView? = findViewById<TextView>(R.id.tv_study_plan_change_goal)
    private var goal: UserPlan? = null

    fun bind(goal: UserPlan?) {
        // The goal is stored before the null check, so binding null clears what getStatus reads
        // while the text views keep their earlier text.
        this.goal = goal
        goal ?: return
        tv_study_plan_goal_result?.apply {
            text = when {
                // NONE is checked first, so an unset goal shows the prompt to set one regardless
                // of its finished flag.
                goal.planType == GoalType.NONE.type -> context.getText(R.string.study_plan_my_goal_result_go_set)
                goal.finished -> context.getText(R.string.study_plan_my_goal_result_done)
                else -> context.getText(R.string.study_plan_my_goal_result_undone)
            }
        }

        tv_study_plan_goal_content?.apply {
            text = when {
                goal.planType == GoalType.NONE.type -> context.getText(R.string.study_plan_my_goal_text_not_set)
                goal.planType == GoalType.MINUTE.type -> String.format(
                    context.getString(R.string.study_plan_my_goal_text_minute), goal.planDuration
                )
                goal.planType == GoalType.SEGMENT.type -> String.format(
                    context.getString(R.string.study_plan_my_goal_text_segment_num), goal.planNum
                )
                else -> {
                    // Any plan type other than NONE, MINUTE or SEGMENT shows the same not-set text
                    // as NONE.
                    context.getString(R.string.study_plan_my_goal_text_not_set)
                }
            }
        }
    }

    fun getStatus(): Int {
        // Uses the same order as the result text (NONE first, then finished, otherwise undone), so
        // the reported status matches what the result line shows.
        var state = if (goal?.planType == GoalType.NONE.type) {
            GoalAnisStatus.NOT_SET.status
        } else {
            if (goal?.finished == true) {
                GoalAnisStatus.DONE.status
            } else {
                GoalAnisStatus.UN_DONE.status
            }
        }
        return state
    }

    fun gotoChangeGoal(action: (state: Int) -> Unit) {
        tv_study_plan_change_goal?.setOnClickListener(
            ThrottleClickListener(
                {
                    action.invoke(getStatus())
                }
            )
        )

        tv_study_plan_goal_result?.setOnClickListener(
            ThrottleClickListener(
                {
                    action.invoke(getStatus())
                }
            )
        )
    }
}
