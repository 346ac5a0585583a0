/*
 * Shows a list of course detail rows in one layout, with a title, cover image, finished state and
 * play button, and passes taps to two optional click callbacks. The two setters return the adapter
 * so they can be chained. The click listeners read the callback fields when a tap happens, so a
 * callback set after binding still gets later taps.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.landingpage

import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter

import app.study.CourseDetailItem
import app.view.inflateView

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

@StabilityInferred(parameters = 0)
class StudyPlanCourseDetailAdapter:BaseImAdapter<CourseDetailItem>() {
    /**
     * Called when the whole row is tapped; while null, those taps do nothing.
     */
    private var articleDetailClickEvent: ItemClickEvent<CourseDetailItem>? = null
    /**
     * Called when the play button is tapped; while null, those taps do nothing.
     */
    private var videoDetailClickEvent: ItemClickEvent<CourseDetailItem>? = null
    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView= parent.inflateView(R.layout.item_study_plan_course_details)
        return ModuleItemHolder(itemView, parent.context, "messageDialogue_show", hashMapOf())
    }
    /**
     * Returns this so that both setters can be chained.
     */
    fun setArticleDetailClickEvent(articleDetailClickEvent :ItemClickEvent<CourseDetailItem>?):StudyPlanCourseDetailAdapter{
        this.articleDetailClickEvent=articleDetailClickEvent
        return this
    }

    fun setVideoDetailClickEvent(videoDetailClickEvent :ItemClickEvent<CourseDetailItem>?):StudyPlanCourseDetailAdapter{
        this.videoDetailClickEvent=videoDetailClickEvent
        return this
    }
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Rows whose entry is null are not bound at all.
        val item=mDatas[position]?:return
        // The article title comes first, then the video title, then empty text.
        holder.getViewTry<TextView>(R.id.tv_course_detail_title)?.let { tvTitle->
            tvTitle.text=item.articleTitle?:item.videoTitle?:""
        }
        // The cover always comes from articleCover, even for rows that only have a video.
        holder.getViewTry<ShapeableImageView>(R.id.iv_course_cover_detail)?.let { ivCover->
            ivCover.loadBigPic(item.articleCover)
        }
        // Only state 1 counts as finished; 0, negative and any other value show the not-finished
        // text and colour.
        holder.getViewTry<TextView>(R.id.tv_course_detail_finished_state)?.let { tvState->
            if (item.state==1){
                tvState.text=tvState.context.getString(R.string.study_plan_detail_course_finished)
                tvState.setTextColorRes(R.color.color_study_course_finished)
            }else{
                tvState.text=tvState.context.getString(R.string.study_plan_detail_course_not_finished)
                tvState.setTextColorRes(R.color.color_study_course_not_finished)
            }
        }
        holder.getViewTry<TextView>(R.id.tv_video_play)?.let { ivVideoPlay->
            // The play button is only shown when the item has a video
            ivVideoPlay.isVisible= item.videoSchema!=null
            // The item and position used here are the ones from when the row was bound.
            ivVideoPlay.setOnClickListener {
                videoDetailClickEvent?.onItemClicked(item,position)
            }
        }
        // Tapping anywhere on the row reports the same item and position to the article callback.
        holder.getViewTry<ConstraintLayout>(R.id.item_course_details)?.let { detailItemView->
            detailItemView.setOnClickListener {
                articleDetailClickEvent?.onItemClicked(item,position)
            }
        }
    }
}
