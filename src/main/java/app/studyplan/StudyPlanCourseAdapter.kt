/*
 * Binds study-plan course items to rows. Each row shows an optional category header, title, cover,
 * article and video counts, and a floored completion percentage. Two optional callbacks, set
 * through chainable setters, receive the item and its position when the "go study" button or the
 * whole row is tapped. Each row's holder is a ModuleItemHolder tagged "messageDialogue_show".
 */
package app.studyplan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.study.CourseItem2
import app.view.inflateView
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

class StudyPlanCourseAdapter : BaseImAdapter<CourseItem2>() {
    // region ======================= Code =======================
    private var courseItemClickEvent: ItemClickEvent<CourseItem2>? = null
    private var goStudyClickEvent: ItemClickEvent<CourseItem2>? = null
    // endregion

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_study_plan_course)
        return ModuleItemHolder(
            view,
            parent.context,
            "messageDialogue_show",
            HashMap()
        )
    }

    // region ======================= Fun =======================

    fun setCourseItemClickEvent(courseItemClickEvent: ItemClickEvent<CourseItem2>?): StudyPlanCourseAdapter {
        // Returns the adapter so setters can be chained. Passing null clears the callback, and the
        // matching tap then does nothing.
        this.courseItemClickEvent = courseItemClickEvent
        return this
    }

    fun setGoStudyClickEvent(goStudyClickEvent: ItemClickEvent<CourseItem2>?): StudyPlanCourseAdapter {
        this.goStudyClickEvent = goStudyClickEvent
        return this
    }

    // endregion

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry returns early, leaving the holder with whatever a previous bind put there.
        val courseItem = mDatas[position] ?: return

        (holder.getViewTry(R.id.tv_item_course_title) as TextView?)?.let { view ->
            view.text = courseItem.ext.categoryName
            // The category header is shown only for items whose ext.isShowTitle is set; on all
            // other rows it collapses to GONE.
            view.visibility = if (courseItem.ext.isShowTitle) View.VISIBLE else View.GONE
        }

        (holder.getViewTry(R.id.tv_course_title) as TextView?)?.text = courseItem.course.title
        (holder.getViewTry(R.id.iv_course_cover) as ShapeableImageView?)?.loadBigPic(courseItem.course.cover)

        (holder.getViewTry(R.id.tv_course_amount) as TextView?)?.let { view ->
            val formatString = view.context.getString(R.string.study_plan_course_total)
            // The article count fills the string resource's first placeholder and the video count
            // fills the second.
            val amountString = String.format(
                formatString,
                courseItem.course.articleNum,
                courseItem.course.videoNum
            )
            view.text = amountString
        }


        (holder.getViewTry(R.id.tv_course_progress) as TextView?)?.let { view ->
            val formatString = view.context.getString(R.string.study_plan_course_finished_percent)
            // The percentage is floored, so 2 of 3 items gives 66.67, formatted as "66%". A null
            // count, a zero item total or any exception while formatting yields "0%".
            val finishedPer = runCatching {
                val df = DecimalFormat("0")
                df.roundingMode = RoundingMode.FLOOR
                val finishedItemNum = courseItem.course.finishedItemNum
                val itemNum = courseItem.course.itemNum
                if (finishedItemNum != null && itemNum != null && itemNum != 0) {
                    df.format(finishedItemNum / itemNum.toFloat() * 100) + "%"
                } else {
                    "0%"
                }
            }.getOrDefault("0%")
            val amountString =
                String.format(formatString, finishedPer)
            view.text = amountString
        }

        (holder.getViewTry(R.id.tv_go_study) as TextView?)?.setOnClickListener {
            // The position passed is the one captured when this row was bound. The listener reads
            // the callback field at tap time, so a callback set after binding is still used.
            goStudyClickEvent?.onItemClicked(courseItem, position)
        }

        (holder.getViewTry(R.id.item_course) as ConstraintLayout?)?.setOnClickListener {
            // Same pattern as the button, but it reports a tap anywhere on the row container.
            courseItemClickEvent?.onItemClicked(courseItem, position)
        }
    }
}
