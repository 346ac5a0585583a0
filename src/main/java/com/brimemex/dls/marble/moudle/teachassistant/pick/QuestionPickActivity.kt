/*
 * Lets the user pick chapters from a question bank in one of two modes and then opens
 * QuestionActivity with a request built from that choice. onBindingCreated creates the selector
 * adapter, wires the tab, row and start-button listeners, and only then calls observe(). The
 * ViewModel's questions LiveData fills the selector with flattened ChapterItem rows.
 * chapterCheckListener changes the checked set according to chapterMode, and the start button
 * reads that set back to build the request.
 */
package com.brimemex.dls.marble.moudle.teachassistant.pick

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.QuestionPickBinding
import app.question.callback.ItemClickCallback
import chapterentity.ChapterItem
import app.renvemex.RenveMexAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.question.QuestionActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.Logger2

/**
 * 题库选题页面(针对教学工具-模拟巩固)
 */
class QuestionPickActivity: BaseVMActivity<QuestionPickBinding, QuestionPickViewModel>() {
    /**
     * Null until onBindingCreated creates it; every other use goes through ?., so those calls do
     * nothing before setup.
     */
    var selector: RenveMexAdapter? = null


    /**
     * Wraps the selector and becomes the RecyclerView's adapter.
     */
    var groupAdapter: ConcatAdapter2 = ConcatAdapter2()

    /**
     * 当前模式。
     * true: 章节练习模式
     * false: 随机组卷模式
     */
    private var chapterMode = true


    /**
     * 章节选择的监听器
     */
    private val chapterCheckListener = ItemClickCallback<ChapterItem> { item, _ ->
        lifecycleScope.launch(Dispatchers.Main) {
            // Tapping a checked item unchecks it in both modes; the modes differ only for an
            // unchecked item: selectExclusive in chapter mode, checkItem in random mode.
            if (chapterMode) {
                Logger2.debug(item, "Item")
                // 当前在章节练习模式
                if (item.isChecked) {
                    selector?.uncheckItem(item)
                } else {
                    selector?.selectExclusive(item)
                }
            } else {
                // 随机组卷模式
                if (item.isChecked) {
                    selector?.uncheckItem(item)
                } else {
                    selector?.checkItem(item)
                }
            }
        }
    }



    /**
     * Flattens each paper's chapterList into ChapterItem rows with first-row, last-row and
     * last-paper flags. Example: papers with 3 and 2 chapters give 5 rows; index 0 of each paper
     * is first, index 2 of paper 0 and index 1 of paper 1 are last, and both rows of paper 1 are
     * flagged as the last paper.
     */
    private fun observe() {
        viewModel.questions.observe(this) {
            // Null or empty emissions leave the current rows untouched.
            if (!it.isNullOrEmpty()) {
                Logger2.debug(it, "ChapterItem==")

                selector?.let {paper->
                    val paperList = mutableListOf<ChapterItem>()
                    // This `it` is the observed list, because the let lambda names its parameter
                    // paper.
                    it.forEachIndexed { paperIndex, chapterList ->

                        val list = chapterList.chapterList.mapIndexed { index, subChapter->
                            ChapterItem(
                                subChapter, chapterList.name, chapterList.id,
                                paperIndex, chapterList, index == 0, index == chapterList.chapterList.size - 1, paperIndex == it.size - 1
                            )
                        }
                        paperList.addAll(list)
                    }
                    // Replaces the adapter's rows with the flattened list.
                    paper.updateAll(paperList)
                }
            }
        }
    }

    /**
     * 模式切换回调
     */
    private fun onModeChanged() {
    }

    /**
     * 初始化tab选项卡，默认为章节选择
     */
    private fun initTabSelection(binding: QuestionPickBinding) {
        // Matches the chapterMode default of true.
        binding.chapterText.isSelected = true
        binding.randomText.isSelected = false
    }

    /**
     * 设置切换模式参数chapterMode为值chapterMode
     */
    fun setChapterMode(chapterMode: Boolean) {
        // Only a real change updates the field and calls onModeChanged.
        if(this.chapterMode != chapterMode) {
            this.chapterMode = chapterMode
            onModeChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        trackPageShowWithDefaults(this,"mockQuestionPage","题库选取页面曝光")
    }

    override fun createViewModel(): QuestionPickViewModel {
        return QuestionPickViewModel()
    }

    override fun onBindingCreated(binding: QuestionPickBinding) {
        initTabSelection(binding)
        // init selector
        if (selector == null) {
            selector=RenveMexAdapter()
        }
        val _selector = selector!!
        // init list
        binding.apply {
            questionList.apply {
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                groupAdapter.addAdapter(_selector)
                // The row listener is set before the RecyclerView gets the adapter.
                selector?.setListener(chapterCheckListener)
                adapter = groupAdapter
            }
        }
        binding.chapterText.setOnClickListener{
            // Tapping the already selected tab does nothing, so the current checks survive; a real
            // switch clears them.
            if(!it.isSelected){
                it.isSelected = true
                binding.randomText.isSelected = false
                setChapterMode(true)
                //点击tab后需清除之前的已选择记录//
                selector?.clearChecked()
            }
        }

        binding.randomText.setOnClickListener{
            if(!it.isSelected){
                it.isSelected = true
                binding.chapterText.isSelected = false
                setChapterMode(false)

                //点击tab后需清除之前的已选择记录//
                selector?.clearChecked()
            }
        }

        // If the selector reports checked ids, the request uses them, with PICK_CHAPTER or
        // PICK_RANDOM following chapterMode. A checked total below MIN_QUESTION_COUNT, for example
        // 3, shows a toast before the launch.
        val onClickListener = View.OnClickListener {
            trackClickWithDefaultsNoOwner(this,"startExercise","题库选取页面开始学习点击")
            selector?.let { adapter ->
                val list = adapter.getCheckedChapterIds()
                if (list != null) {
                    val questionNum = adapter.getCheckedQuestionTotal()
                    // 针对问题题目过少的情况增加报错引导
                    if (questionNum != null) {
                        if (questionNum.toInt()<MIN_QUESTION_COUNT){
                            AHToastUtils.showPlainToast("当前题目不足5道")
                        }
                    }
                    QuestionActivity.start(
                            this,
                            QuestionRequest(QuestionModuleType.MODULE_TEACHING_ASSISTANT.type,
                                    if (chapterMode) QuestionPickType.PICK_CHAPTER.type else QuestionPickType.PICK_RANDOM.type,
                                    list.map { it.toString() }.toMutableList()),QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_TEACH.model)
                    )
                    return@OnClickListener
                }
            }
            // Reached when there is no selector or no checked id list: chapter mode asks for a
            // chapter, while random mode launches with an empty id list.
            if (chapterMode){
                AHToastUtils.showPlainToast("请选择一个章节开始")
            }else{
                QuestionActivity.start(
                        this,
                        QuestionRequest(QuestionModuleType.MODULE_TEACHING_ASSISTANT.type,
                                QuestionPickType.PICK_RANDOM.type, mutableListOf()),QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_TEACH.model)
                )
                return@OnClickListener

            }

        }
        binding.startText.setOnClickListener(ThrottleClickListener(onClickListener))
        // Registered last, after the selector exists, so the first emission can reach it.
        observe()
    }
    companion object{
        /**
         * Threshold for the too-few-questions toast in the start handler.
         */
        const val MIN_QUESTION_COUNT = 5
    }

    /**
     * Supplies the top bar view id to the base activity.
     */
    override fun getTopbarID(): Int = R.id.topbar_question_pick
}
