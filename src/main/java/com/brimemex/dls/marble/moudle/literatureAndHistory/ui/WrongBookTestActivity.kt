/*
 * Hosts an exam page for reviewing a ladder's wrong or favorited questions. actionStart packs the
 * ladder, stage section, point, question and exam type into extras, and the delegated properties
 * read them back with zero defaults. initViews sets up back navigation and clears the header text
 * for favorite and sectional wrong-book exams. It then adds a TestFragment built from the same
 * five values. getContainerView picks the fullscreen or the regular container by flag, and
 * hideHeader removes the top bar.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityWsWrongBookTestBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.TestFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import teen.fragment.FragmentHelper

/**
 * 考试页
 */
class WrongBookTestActivity: BaseWsLadderActivity<ActivityWsWrongBookTestBinding, WrongBookViewModel>() {

    companion object {
        /**
         * @param context 上下文
         * @param ladderId 历史天梯id
         * @param stageSectionNo 阶段id
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            ladderId: Long,
            stageSectionNo: Int? = 0,
            pointId: Long? = 0,
            questionId: Long? = 0L,
            examType: Int = QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type
        ) {
            val starter = Intent(context, WrongBookTestActivity::class.java)
            starter.putExtra("ladderId", ladderId)
            starter.putExtra("stageSectionNo", stageSectionNo)
            starter.putExtra("pointId", pointId)
            starter.putExtra("questionId", questionId)
            starter.putExtra("examType", examType)
            context.startActivity(starter)
        }
    }

    private val ladderId by typedKeyWithValue("ladderId", 0L)
    /**
     * Each of these falls back to 0 or 0L, matching the defaults of actionStart.
     */
    private val stageSectionNo by typedKeyWithValue("stageSectionNo", 0)
    private val pointId by typedKeyWithValue("pointId", 0L)
    private val examType by typedKeyWithValue("examType", 0)
    private val questionId by typedKeyWithValue("questionId", 0L)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        bind.btnBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the activity finishes, unlike the plain finish() on the review screen.
            onBackPressedDispatcher.onBackPressed()
        })

        // For favorite and sectional wrong-book exams the header label is emptied; other types,
        // including the default point wrong-book exam, keep the text from the layout.
        if (examType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type ||
            examType == QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type
        ) {
            bind.wrongBookTestText.text = ""
        }

        // Passes every extra through unchanged, so the fragment decides what to load from the exam
        // type and ids.
        FragmentHelper.addFragment(
            this,
            TestFragment.newSectionInstance(
                ladderId = ladderId,
                stageSectionNo = stageSectionNo,
                pointId = pointId,
                questionId = questionId,
                examType = examType
            )
        )
    }

    override fun getContainerView(isFullScreen: Boolean): FragmentContainerView {
        // true gives the fullscreen container, false gives the regular container inside the page.
        return if (isFullScreen) {
            bind.containerFullscreen
        } else {
            bind.containerView
        }
    }


    override fun createViewModel(): WrongBookViewModel {
        return WrongBookViewModel()
    }

    fun hideHeader() {
        // GONE takes the top bar group out of the layout, so the space it used is given back to
        // the content.
        bind.groupTopBar.visibility = View.GONE
    }
}
