/*
 * Shows a dimmed, bottom-anchored popup after a study-plan course is finished and offers to start
 * that course's test. The PlanStatus passed in supplies the tip text and the finished course id,
 * which becomes the only pick id of the QuestionRequest. It also supplies the course title, used
 * as the request's course name and in the analytics binding. Unlike StudyPlanTipsPopup, it is
 * shown on every show() call, with no date or flag check, and it stores nothing.
 */
package com.brimemex.dls.marble.moudle.studyplan.popupWindow

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import app.popup2.PopupWindowHelper
import app.study.PlanStatus
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.question.QuestionActivity
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest

/**
 * 学习计划首页-学习完成之后出现的弹框
 */
class StudyTestTipsPopup(private val activity: BaseActivity, private val studyCompleteCourses: PlanStatus) {

    /**
     * Assigned in show(); calling dismiss() before show() fails on the uninitialized lateinit
     * field.
     */
    private lateinit var studyPlanPopupWindow: PopupWindowHelper
    private lateinit var closeStudyTestTips: ImageView
    private lateinit var tvStudyCourse: TextView
    private lateinit var tvStartTest: TextView



    fun dismiss() {
        studyPlanPopupWindow.enableDismissible()
    }

    fun show() {
        val inflate = LayoutInflater.from(activity)
        val view = inflate.inflate(R.layout.popupwindow_study_test, null)
        closeStudyTestTips = view.findViewById(R.id.iv_close_test)
        tvStudyCourse = view.findViewById(R.id.tv_study_course_words)
        tvStartTest = view.findViewById(R.id.tv_study_start_test)
        closeStudyTestTips.setOnClickListener {
             //关闭
            AnalysisApi.clickModItem(activity,"finishCoursesModule","close")
             dismiss()
        }
        // Order is start QuestionActivity in study-plan pick mode for this single finished course,
        // then record the startTest click, then call dismiss().
        tvStartTest.setOnClickListener {
             //跳转开启课程测试
            QuestionActivity.start(
                activity,
                QuestionRequest(
                    pickType = QuestionPickType.PICK_STUDY_PLAN.type,
                    pickIds = mutableListOf(studyCompleteCourses.finishedCourseId),
                    courseName = studyCompleteCourses.finishedCourseTitle
                )
            )
            AnalysisApi.clickModItem(activity,"finishCoursesModule","startTest")
            dismiss()
        }
        // Text comes straight from the PlanStatus; no formatting is applied here.
        tvStudyCourse.text = studyCompleteCourses.finishedCourseTips
        studyPlanPopupWindow =
            PopupWindowHelper.Builder(activity, MATCH_PARENT, WRAP_CONTENT)
                .setContentView(view)
                .setDimAlpha(0.5f)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .build()
        // Shown immediately after building; the exposure below carries the same course id and
        // title that the test request uses.
        studyPlanPopupWindow.showAtLocation(activity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        //完成全部课程
        AnalysisApi.bindMod(
            activity,
            "finishCoursesModule",
            "coursesID", studyCompleteCourses.finishedCourseId,
            "coursesName", studyCompleteCourses.finishedCourseTitle)
    }
}
