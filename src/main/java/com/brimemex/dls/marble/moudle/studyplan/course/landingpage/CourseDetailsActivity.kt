/*
 * Shows one course's detail list, with article and video rows that open deep links when tapped.
 * start() puts the course id and name into the intent. onBindingCreated reads the id and hands it
 * to the view model, then observes courseItems to fill the list and set the top bar title.
 * onResume logs a page view each time and, once isFirstLoaded is false, sends the id to the view
 * model again.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.landingpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CourseDetailsBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import app.deeplink.DeepLinkRouter2
import app.study.CourseDetailItem

@StabilityInferred(parameters = 0)
class CourseDetailsActivity : BaseVMActivity<CourseDetailsBinding, CourseDetailsViewModel>() {

    private val adapter: StudyPlanCourseDetailAdapter = StudyPlanCourseDetailAdapter()

    private val groupAdapter: GroupAdapter = GroupAdapter()

    companion object {
        private const val KEY_COURSE_ID: String = "KEY_COURSE_ID"

        private const val KEY_COURSE_NAME: String = "KEY_COURSE_NAME"

        fun start(context: Context, courseId: Long, courseName: String) {
            val intent = Intent(context, CourseDetailsActivity::class.java)
            intent.putExtra(KEY_COURSE_ID, courseId)
            intent.putExtra(KEY_COURSE_NAME, courseName)
            context.startActivity(intent)
        }
    }
    /**
     * Cleared in onBindingCreated; from then on every onResume calls setCourseId.
     */
    private var isFirstLoaded: Boolean = true

    // 相关列表事件处理
    private val articleDetailClickEvent = ItemClickEvent<CourseDetailItem> { item, index ->
        trackClickWithDefaultsNoOwner("contentClick", "课程详情页点击内容") {
            // Null ids and titles are sent as empty strings, so the analytics keys are always
            // present.
            it["articleID"] = item.articleId ?: ""
            it["articleName"] = item.articleTitle ?: ""
            it["itemPosition"] = index
        }
        val articleSchema = item.articleSchema
        if (articleSchema != null) {
            runCatching {
                val schema = Uri.parse(articleSchema)
                DeepLinkRouter2.resolve(schema)?.start(this@CourseDetailsActivity)
            }
        }
    }

    /**
     * Works the same way as the article handler, using the video fields and link.
     */
    private val videoDetailClickEvent = ItemClickEvent<CourseDetailItem> { item, index ->
        trackClickWithDefaultsNoOwner("watchClick", "课程详情页点击观看") {
            it["mediaID"] = item.videoId ?: ""
            it["mediaName"] = item.videoTitle ?: ""
            it["itemPosition"] = index
        }
        val videoSchema = item.videoSchema
        if (videoSchema != null) {
            runCatching {
                val schema = Uri.parse(videoSchema)
                DeepLinkRouter2.resolve(schema)?.start(this@CourseDetailsActivity)
            }
        }
    }

    private fun setUpRecyclerView() {
        bind.rvCourseDetails.layoutManager = LinearLayoutManager(this)
        // The course adapter is wrapped in the group adapter, and the group adapter is what the
        // RecyclerView uses.
        groupAdapter.addAdapter(adapter)
        bind.rvCourseDetails.adapter = groupAdapter

        // The setters return the adapter, so the two handlers are registered in one chain.
        adapter.setArticleDetailClickEvent(articleDetailClickEvent)
            .setVideoDetailClickEvent(videoDetailClickEvent)
    }

    override fun createViewModel(): CourseDetailsViewModel {
        return CourseDetailsViewModel()
    }

    override fun onBindingCreated(binding: CourseDetailsBinding) {
        setUpRecyclerView()

        // 获取课程ID，查询详情
        val courseId = intent.getLongExtra(KEY_COURSE_ID, 0L)
        viewModel.setCourseId(courseId)
        isFirstLoaded = false

        // 观察课程列表内容
        viewModel.courseItems.observeInLifecycleNonNull(this) {
            // Each emission replaces the whole list and also sets the title from the same value.
            adapter.updateAll(it.courseItems)
            binding.topbarCourseDetails.setMainTitle(it.courseTitle)
        }
    }

    override fun getTopbarID() = R.id.topbar_course_details

    override fun onBackPressed() {
        // The click is logged before super so it is recorded even though the activity is closing.
        trackClickWithDefaultsNoOwner("back", "课程详情页返回")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // 打点
        anlsPageShow(
            "courseDetailsPage",
            "课程详情页曝光",
            listOf(
                "coursesID", intent.getLongExtra(KEY_COURSE_ID, 0L).toString(),
                "coursesName", intent.getStringExtra(KEY_COURSE_NAME).toString(),
            ),
        )

        if (!isFirstLoaded) {
            val courseId = intent.getLongExtra(KEY_COURSE_ID, 0L)
            viewModel.setCourseId(courseId)
        }

    }
}
