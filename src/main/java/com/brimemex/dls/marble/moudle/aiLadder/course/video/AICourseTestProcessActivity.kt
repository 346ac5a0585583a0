/*
 * Opens a video-process screen for one ladder and one course. actionStart packs both ids into an
 * IntentParam stored under the "param" extra. The activity reads that extra lazily, builds a
 * CourseDetailRequest2 with the two ids, and adds an AiCourseFragment only on a fresh start.
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessActivity
import com.brimemex.dls.marble.common.extensions.showFragment
import kotlinx.parcelize.Parcelize

class AICourseTestProcessActivity: BaseVideoProcessActivity<CourseDetailRequest2>() {

    /**
     * The extra is read on first use. The !! throws if the activity was started without "param",
     * so launch it through actionStart.
     */
    private val paramLazy = lazy { intent.getParcelableExtra<IntentParam>("param")!! }
    @Parcelize
    data class IntentParam(
        private val ladderId: Long,
        private val courseId: Long
    ) : Parcelable {
        fun getLadderIdValue() = ladderId
        fun getCourseIdValue() = courseId
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, courseId: Long) {
            val intent = Intent(context, AICourseTestProcessActivity::class.java)
            intent.putExtra("param", IntentParam(ladderId, courseId))
            context.startActivity(intent)
        }
    }

    fun getParam() = paramLazy.value

    override fun initViews(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            showFragment(AiCourseFragment())
        }
    }

    override fun createViewModel(): CourseDetailRequest2 {
        return CourseDetailRequest2().apply {
            this.setCourse(getParam().getLadderIdValue(),getParam().getCourseIdValue())
        }
    }
}
