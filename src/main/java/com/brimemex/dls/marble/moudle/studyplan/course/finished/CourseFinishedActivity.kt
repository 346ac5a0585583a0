/*
 * Shows the user's finished courses, grouped by category, in one RecyclerView whose ConcatAdapter2
 * holds either the course list adapter or an empty-state adapter, depending on the data. The view
 * model's courses feed setUpAdapterWithData, which swaps the adapters and flattens each category
 * into CourseListItem rows. A course request is sent when the binding is created and again on
 * every resume. The three click handlers are handed to the list adapter. The relearn handler's
 * confirm button sends a relearn request, and a true relearnResult reloads the list and shows a
 * toast.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.finished

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCourseFinishedBinding
import app.study.CourseExt
import app.study.CourseListItem
import app.study.FinishedCourse
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.dialog.CommonDialog
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.QuestionActivity
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import com.brimemex.dls.marble.moudle.studyplan.course.landingpage.CourseDetailsActivity
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackModCloseWithDefaults
import com.brimemex.dls.marble.moudle.studyplan.trackModShowWithDefaults
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults

class CourseFinishedActivity : BaseVMActivity<ActivityCourseFinishedBinding, CourseFinishedViewModel>() {

    /**
     * Stays null while the course list is showing; setUpEmptyAdapter creates it again when needed.
     */
    private var emptyAdapter: SingleViewAdapter? = null
    /**
     * Set to null when the data is empty, so setUpAdapter must rebuild it before use.
     */
    private var adapter: CourseFinishedAdapter? = CourseFinishedAdapter()
    /**
     * The only adapter set on the RecyclerView; the list and empty adapters are added to it and
     * removed from it.
     */
    private val groupAdapter = ConcatAdapter2()

    /**
     * Records the click and the dialog exposure, then asks for confirmation; only the confirm path
     * sends a request to the view model.
     */
    private val relearnClickEvent =
        ItemClickEvent<CourseListItem> { item, position ->
            trackClickWithDefaultsNoOwner(
                "learnAgain",
                "再学一遍点击"
            )
            trackModShowWithDefaults(
                "learnAgainModule",
                "再学一遍弹窗曝光"
            )
            CommonDialog.Builder(context)
                .setContent(context.getString(R.string.study_plan_question_result_relearn_alert))
                .setOnCancel {
                    trackClickWithDefaultsNoOwner(
                        "cancel",
                        "再学一遍弹窗点击取消",
                        modName = "learnAgainModule"
                    )
                    trackModCloseWithDefaults(
                        "learnAgainModule"
                    )
                    it.dismiss()
                }
                .setCanConfirm {
                    trackClickWithDefaultsNoOwner(
                        "confirm",
                        "再学一遍弹窗点击确认",
                        modName = "learnAgainModule"
                    )
                    trackModCloseWithDefaults(
                        "learnAgainModule"
                    )
                    // The outcome comes back through relearnResult, observed in onBindingCreated,
                    // which reloads the course list.
                    viewModel.setRelearnRequest(item.course.id)
                    true
                }
                .build()
                .show()
        }

    private val examClickEvent =
        ItemClickEvent<CourseListItem> { item, position ->
            trackClickWithDefaultsNoOwner(
                "finalTest",
                "结业测试点击"
            ) {
                // Records 1 when a retest is allowed and 0 otherwise, the same flag that picks the
                // branch below.
                it["type"] = if (item.course.canRetest) 1 else 0
            }
            // The adapter colours the test button from this same canRetest flag, so the button's
            // look matches what a click does.
            if (item.course.canRetest) {
                // Questions are picked by study plan, using this one course id as a string.
                QuestionActivity.start(
                    this, QuestionRequest(
                        pickType = QuestionPickType.PICK_STUDY_PLAN.type,
                        pickIds = mutableListOf(item.course.id.toString()),
                        courseName = item.course.title
                    )
                )
            } else {
                AHToastUtils.showFormattedResToast(R.string.study_plan_finished_course_unable_test_desc)
            }
        }

    private val itemClickEvent =
        ItemClickEvent<CourseListItem> { item, position ->
            trackClickWithDefaultsNoOwner(
                "coursesClick",
                "完成页面课程点击"
            ) {
                it["coursesID"] = item.course.id
                it["coursesName"] = item.course.title
            }
            CourseDetailsActivity.start(this, item.course.id, item.course.title)
        }

    /**
     * A newly built adapter has no click handlers, so all three are wired again each time this
     * runs.
     */
    private fun setUpAdapter() {
        if (adapter == null) {
            val newData = CourseFinishedAdapter()
            adapter = newData
        }
        groupAdapter.addAdapter(adapter!!)
        adapter!!.setExamClickEvent(examClickEvent).setReLearnClickEvent(relearnClickEvent)
            .setItemClickEvent(itemClickEvent)
    }

    /**
     * Null and empty data are treated the same way: the list adapter is cleared, dropped and
     * replaced by the empty view. Non-empty data drops the empty adapter and fills the list.
     */
    private fun setUpAdapterWithData(data: List<FinishedCourse>?) {
        if (data.isNullOrEmpty()) {
            groupAdapter.removeAdapter(adapter)
            // The old adapter is cleared before its reference is dropped.
            adapter?.updateAll(emptyList())
            adapter = null
            setUpEmptyAdapter()
        } else {
            groupAdapter.removeAdapter(emptyAdapter)
            emptyAdapter = null
            setUpAdapter()
            adapter?.run {
                val listData = arrayListOf<CourseListItem>()
                // Each category adds its courses in order; for example, categories with 2 and 1
                // courses give 3 rows whose isShowTitle values are true, false, true.
                data.forEach { finished ->
                    listData.addAll(
                        finished.courses.mapIndexed { index, course ->
                            // only the first course of a category shows the category title
                            CourseListItem(
                                course = course,
                                ext = CourseExt(
                                    category = finished.category,
                                    categoryName = finished.categoryName,
                                    isShowTitle = index == 0
                                )
                            )
                        }
                    )
                }
                updateAll(listData)
            }
        }
    }

    private fun setUpEmptyAdapter() {
        if (emptyAdapter == null) {
            // The empty layout is inflated against the RecyclerView itself.
            emptyAdapter = SingleViewAdapter(bind.rvCourseFinished, R.layout.item_course_finished_empty_activity)
        }
        groupAdapter.addAdapter(emptyAdapter!!)
    }

    /**
     * Both adapters are added here, so both stay attached until the first data arrives and
     * setUpAdapterWithData removes one of them.
     */
    private fun setUpRecyclerView() {
        bind.rvCourseFinished.layoutManager = LinearLayoutManager(this)
        setUpAdapter()
        setUpEmptyAdapter()
        bind.rvCourseFinished.adapter = groupAdapter
    }

    override fun onBackPressed() {
        trackClickWithDefaultsNoOwner(
            "back",
            "完成课程页面返回"
        )
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the list again on each resume, so it reflects changes made on the question or
        // detail screens.
        viewModel.setCourseRequest()
        trackPageShowWithDefaults(
            "finishCoursesPage",
            "完成课程页面曝光"
        )
    }

    override fun createViewModel(): CourseFinishedViewModel {
        return CourseFinishedViewModel()
    }

    override fun onBindingCreated(binding: ActivityCourseFinishedBinding) {
        setUpRecyclerView()
        viewModel.setCourseRequest()
        // Each delivered list rebuilds the rows and picks between the list and empty views.
        viewModel.courses.observeInLifecycleNonNull(this) {
            setUpAdapterWithData(it)
        }
        viewModel.relearnResult.observe(this) {
            // Comparing with true ignores both null and false results.
            if (it == true) {
                viewModel.setCourseRequest()
                AHToastUtils.showFormattedResToast(R.string.study_plan_question_result_relearn_toast)
            }
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_course_finished
    }
}
