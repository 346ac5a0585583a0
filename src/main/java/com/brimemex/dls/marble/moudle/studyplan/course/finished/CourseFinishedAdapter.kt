/*
 * Binds CourseListItem rows into one layout for the finished-courses list: a category header,
 * title, cover, counts and two action buttons. The activity supplies three click callbacks through
 * chainable setters. Each bind wires the callbacks to the current item and position, and a
 * callback left null turns that click into a no-op. Whether a retest is allowed only sets the test
 * button's colour; what happens on click is decided by the caller.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.finished

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.study.CourseListItem
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import java.util.HashMap

class CourseFinishedAdapter : BaseImAdapter<CourseListItem>() {

    /**
     * All three handlers stay null until set, and clicks are ignored while they are null.
     */
    private var reLearnClickEvent: ItemClickEvent<CourseListItem>? = null
    private var examClickEvent: ItemClickEvent<CourseListItem>? = null
    private var itemClickEvent: ItemClickEvent<CourseListItem>? = null

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View = parent.inflateView(R.layout.item_study_plan_course_finished)
        return ModuleItemHolder(view, parent.context, "messageDialogue_show", HashMap())
    }

    /**
     * Returns this so the three setters can be chained, as the activity does.
     */
    fun setExamClickEvent(examClickEvent: ItemClickEvent<CourseListItem>?): CourseFinishedAdapter {
        this.examClickEvent = examClickEvent
        return this
    }

    fun setItemClickEvent(itemClickEvent: ItemClickEvent<CourseListItem>?): CourseFinishedAdapter {
        this.itemClickEvent = itemClickEvent
        return this
    }

    fun setReLearnClickEvent(reLearnClickEvent: ItemClickEvent<CourseListItem>?): CourseFinishedAdapter {
        this.reLearnClickEvent = reLearnClickEvent
        return this
    }

    override fun onBindViewHolder(vh: RecyclerViewHolder, position: Int) {
        // A null item at this position leaves the holder's views unchanged.
        val item = mDatas[position] ?: return
        vh.getViewTry<TextView>(R.id.tv_item_course_title)?.run {
            text = item.ext.categoryName
            // Only the first course of a category shows the header; the others hide it with GONE,
            // so it takes no space.
            visibility = if (item.ext.isShowTitle) View.VISIBLE else View.GONE
        }
        vh.getViewTry<TextView>(R.id.tv_course_title)?.run {
            text = item.course.title
        }
        vh.getViewTry<ShapeableImageView>(R.id.iv_course_cover)?.run {
            loadBigPic(item.course.cover)
        }
        vh.getViewTry<TextView>(R.id.tv_course_amount)?.run {
            // The format string receives the article count first and the video count second.
            text =
                String.format(context.getString(R.string.study_plan_course_total), item.course.articleNum, item.course.videoNum)
        }

        vh.getViewTry<TextView>(R.id.tv_course_finished_relearn)?.run {
            // Listeners are set again on every bind, so a recycled holder reports its current item
            // and position.
            setOnClickListener {
                reLearnClickEvent?.onItemClicked(item, position)
            }
        }

        vh.getViewTry<TextView>(R.id.tv_course_finished_test)?.run {
            if (item.course.canRetest) {
                // The colour reflects canRetest; the click below is forwarded either way, and the
                // handler decides what to do.
                setTextColorRes(R.color.color_study_can_retest)
            } else {
                setTextColorRes(R.color.color_study_can_not_retest)
            }
            setOnClickListener {
                examClickEvent?.onItemClicked(item, position)
            }
        }

        vh.getViewTry<ConstraintLayout>(R.id.item_course_finished)?.run {
            setOnClickListener {
                // A click on the row's root layout opens the course, separately from the two
                // buttons above.
                itemClickEvent?.onItemClicked(item, position)
            }
        }

    }
}
