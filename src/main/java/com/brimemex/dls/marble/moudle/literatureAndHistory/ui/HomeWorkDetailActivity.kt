/*
 * Displays one homework item, loads it through HomeworkViewModel, and lets the student attach
 * photos and submit them or, after grading, review the results. The loaded HomeworkFeedback goes
 * from the detail LiveData into render(), which fills the question and answer image carousels.
 * render() then calls renderSections() and updateButton(), which choose the list sections and the
 * bottom button from recordStatus. The shared imageItems list holds the editable pictures plus a
 * type 2 placeholder; the photo listener, the camera result and the submit observer all change it
 * and then rebind answerSection. The callbacks read homework, which is set only when the detail
 * LiveData delivers.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import homework.adapter.HomeworkCompleteAdapter
import adapter.HomeworkTextAdapter
import homework.adapter.ImageContainerAdapter
import homework.HomeworkImageItem
import homework.adapter.ImageListAdapter
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.PhotoActionListener
import adapter.RadarAdapter
import adapter.RecordStatusAdapter
import adapter.TeacherFeedbackAdapter
import homework.adapter.TeacherJudgeAdapter
import homework.adapter.TeacherMarkAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeworkSubmitConfirmBinding
import app.binding.HomeworkDetailBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.LadderResultFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ObtainStarFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.HomeworkViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import com.google.gson.Gson
import app.learning.PointExamInfo
import app.learning.HomeworkFeedback
import app.learning.PointDetail
import app.learning.containerText

/**
 * 阅读/写作作业详情
 */
class HomeWorkDetailActivity : BaseDorbeLorActivity<HomeworkDetailBinding, HomeworkViewModel>() {

    /**
     * Launch extras, read under the same keys that start() writes; isRecord chooses which
     * ViewModel load call initDatas makes.
     */
    val homeworkId by typedKeyWithValue(EXTRA_HOMEWORK_ID, 0L)
    val isRecord by typedKeyWithValue(EXTRA_IS_RECORD, false)
    /**
     * type only selects the tracking page name in onResume.
     */
    private val type by typedKeyWithValue(EXTRA_TYPE, 0)

    /**
     * 任务Id
     */
    private val ladderId by typedKeyWithValue(EXTRA_LADDER_ID, 0L)

    /**
     * Last loaded feedback, set by the detail observer; the callbacks read it for pointId,
     * homeworkId and containerText.
     */
    private var homework: HomeworkFeedback? = null
    /** 当前 Tab：0=我的作业（学生答案），1=作业原题 */
    private var currentTab = 0

    /** State=4 重做后，标记图片是否被修改过（删除或新增），用于提交校验和退出确认 */
    private var answerEdited = false

    /** 图片提交容器 Adapter 引用，用于增删图片后 re-bind */
    private var answerSection: ImageContainerAdapter? = null

    /**
     * Pictures for the answer container. Type 0 entries come from the camera result and type 1
     * from the server's studentAnswer; type 2 is the add placeholder. The code keeps the
     * placeholder as the last entry, and onActivityResult inserts new photos just before it.
     */
    private val imageItems = mutableListOf<HomeworkImageItem>()

    /**
     * Handles taps inside ImageContainerAdapter; each change rebinds the current answerSection
     * with the same list and sets answerEdited.
     */
    private val photoListener = object : PhotoActionListener {
        override fun onPictureDeleted(index: Int) {
            AnalysisApi.clickModItem(this@HomeWorkDetailActivity, "", "deletePicture")
            imageItems.removeAt(index)
            // 确保至少有一个加号占位
            if (imageItems.none { item -> item.type == 2 }) {
                imageItems.add(HomeworkImageItem().apply {
                    type = 2
                })
            }
            answerSection?.let { adapter ->
                adapter.bindImages(imageItems, homework?.containerText() ?: "")
            }
            answerEdited = true
        }

        override fun onPictureAdded() {
            AnalysisApi.clickModItem(
                this@HomeWorkDetailActivity,
                "",
                "uploadPicture",
                "ladderId",
                "$ladderId",
                "knowledgePointID",
                "${homework?.pointId}"
            )
            // Adding only starts the permission request; the pictures themselves arrive later in
            // onActivityResult.
            requestReadPermission()
        }
    }

    /**
     * Question carousel adapter; its lambda only sends a click tracking event.
     */
    private val questionImgAdapter = ImageListAdapter {
        AnalysisApi.clickModItem(this, "", "taskPicture", "ladderId", "$ladderId")
    }
    /**
     * Carousel adapter for the student's answer or the teacher's marked images, created on first
     * use.
     */
    val answerImgAdapter by lazy {
        ImageListAdapter {
            AnalysisApi.clickModItem(this, "", "markTaskPicture", "ladderId", "$ladderId")
        }
    }

    override fun createViewModel(): HomeworkViewModel {
        return HomeworkViewModel()
    }

    /**
     * Counts the pictures that are not placeholders so the camera screen is asked for the
     * remaining slots: with 3 pictures it starts with 5 - 3 = 2. A null denied list repeats the
     * request, an empty one opens the camera, and a never-ask denial of the first permission opens
     * settings; other denials do nothing.
     */
    private fun requestReadPermission() {
        val n = imageItems.filter { item -> item.type != 2 }
        val size = n.size
        requestPermission({ deniedList ->
            when {
                deniedList == null -> requestReadPermission()
                deniedList.isEmpty() -> {
                    CameraCaptureActivity.startForResult(this, 5 - size)
                }
                deniedList[0].isNeverAsk -> startToSettings()
            }
        }, Manifest.permission.CAMERA, getWriteStoragePermission())
    }

    /**
     * On Confirm, the whole imageItems list, including any placeholder, goes to
     * uploadHomeworkImages, with id 0 if no homework is loaded. Cancel only closes the dialog and
     * hides the system bars again.
     */
    private fun showConfirmDialog() {
        BindingDialog(this, 0f, HomeworkSubmitConfirmBinding::inflate) { binding, dialog ->
            binding.btnCancel.setOnClickListener(
                TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    dialog.dismiss()
                    window.hideSystemBars()
                }
            )
            binding.btnConfirm.setOnClickListener(
                TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    dialog.dismiss()
                    viewModel.uploadHomeworkImages(homework?.homeworkId ?: 0, imageItems)
                }
            )
        }.show()
    }

    /**
     * Decides whether Back asks for confirmation. In state 0 a list holding only the placeholder
     * has size 1, so a larger size counts as unsaved work; in state 4 only edits made since
     * loading count. Before any detail arrives it returns false.
     */
    fun hasUnsavedChanges(): Boolean {
        val hw = homework ?: return false
        val state = hw.recordStatus ?: 0
        return (state == 0 && imageItems.size > 1) || (state == 4 && answerEdited)
    }

    /**
     * 构建图片容器区（State 2、3 之外共用）。
     * State=1 时只展示已提交图片，不追加加号占位。
     */
    fun createAnswerSection(hw: HomeworkFeedback): ImageContainerAdapter? {
        val state = hw.recordStatus ?: 0
        // States 2 and 3 have no editable container, so renderSections adds no answer section and
        // answerSection becomes null.
        if (state == 2 || state == 3) return null

        val adapter = ImageContainerAdapter(bind.rvDetail, photoListener)
        // Appends to imageItems rather than replacing it. Callers that re-render must first clear
        // the list or empty studentAnswer, as the clear button and the submit observer do.
        imageItems.addAll((hw.studentAnswer ?: emptyList()).map { path ->
            HomeworkImageItem().apply {
                this.path = path
                this.type = 1
            }
        })
        val rs = hw.recordStatus ?: 0
        // A placeholder is appended unless the record is in state 1 or already holds five
        // pictures. Example: three server pictures in state 0 give four items, the last of type 2.
        if (rs != 1 && imageItems.size < MAX_PICTURE_COUNT) {
            imageItems.add(HomeworkImageItem().apply {
                this.type = 2
            })
        }
        // Editing is enabled only for states 0 and 4.
        adapter.bindImages(imageItems, hw.containerText(), rs == 0 || rs == 4)
        return adapter
    }

    /**
     * 写作老师批改图片区。
     */
    fun createTeacherMarkSection(hw: HomeworkFeedback): TeacherMarkAdapter? {
        val state = hw.recordStatus ?: 0
        // Built only for states 2 and 3, for writing homework (homeworkType 2), and when
        // teacherMarkImages is non-empty; otherwise it returns null and renderSections skips it.
        if (state != 2 && state != 3) return null
        if (hw.homeworkType != 2) return null
        val images = hw.teacherMarkImages
        if (images.isNullOrEmpty()) return null
        return TeacherMarkAdapter(bind.rvDetail).apply { bindData(hw) }
    }

    /**
     * 老师评价区（State 2、3）。
     */
    fun createSummarySection(hw: HomeworkFeedback): TeacherJudgeAdapter? {
        val state = hw.recordStatus ?: 0
        // Returns null outside states 2 and 3, so the summary section exists only after grading.
        if (state != 2 && state != 3) return null
        return TeacherJudgeAdapter(bind.rvDetail).apply { bindTeacherInfo(hw) }
    }

    fun createTextSection(hw: HomeworkFeedback): SingleViewAdapter {
        // Unlike the other builders, this one does not treat a null recordStatus as 0: null falls
        // to the else branch and shows teacher feedback. State 0 shows the task text (two writing
        // texts for homeworkType 2, one reading text otherwise). State 1 shows a status line, 2
        // and 3 a completion block, and 4 or any other value the feedback.
        return when (hw.recordStatus) {
            0 -> HomeworkTextAdapter(bind.rvDetail).apply {
                if (hw.homeworkType != 2) {
                    bindText(hw.readingText1.orEmpty(), null)
                } else {
                    bindText(hw.writingText1.orEmpty(), hw.writingText2)
                }
            }
            1 -> RecordStatusAdapter(bind.rvDetail).apply {
                bindStatusText(hw.recordStatusText2.orEmpty())
            }
            2, 3 -> HomeworkCompleteAdapter(bind.rvDetail)
            else -> TeacherFeedbackAdapter(bind.rvDetail).apply {
                bindFeedback(hw.teacherFeedback.orEmpty())
            }
        }
    }

    fun createRadarSection(hw: HomeworkFeedback): RadarAdapter? {
        val state = hw.recordStatus ?: 0
        // The radar appears only for states 2 and 3 and only with non-empty radarData.
        if (state != 2 && state != 3) return null
        val data = hw.radarData
        if (data.isNullOrEmpty()) return null
        return RadarAdapter(bind.rvDetail).apply { bindData(data) }
    }

    fun render(hw: HomeworkFeedback) {
        val state = hw.recordStatus ?: 0
        // True for states 2 and 3 and any value above 4; only then are the two tabs shown and the
        // answer carousel filled.
        val hasStudentAnswer = state > 1 && state != 4
        bind.tvPageTitle.text = hw.homeworkTypeText
        bind.tabMine.isVisible = hasStudentAnswer
        bind.tabOrigin.isVisible = hasStudentAnswer
        // 根据作业类型设置 tab 文字
        bind.tabMine.text = if (hw.homeworkType == 2) "我\n的\n作\n文" else "我\n的\n作\n业"
        // 题目原图
        bind.rvQuestion.adapter = questionImgAdapter
        questionImgAdapter.updateAll(hw.contents)
        val viewPager2A = LoopBannerHelper(bind.rvQuestion)
        viewPager2A.setAdapter(questionImgAdapter)

        val viewPager2B = LoopBannerHelper(bind.rvAnswer)
        // The indicator follows the question carousel unless the block below switches it to the
        // answer carousel.
        bind.indicator.setBannerHelper(viewPager2A)

        // 学生答案（批改后显示批改图或自己的答案）
        if (hasStudentAnswer) {
            bind.rvAnswer.adapter = answerImgAdapter
            // Writing homework always shows the student's own pictures; other types show
            // teacher-marked images when there are any.
            if (hw.homeworkType == 2 || hw.teacherMarkImages.isNullOrEmpty()) {
                answerImgAdapter.updateAll(hw.studentAnswer)
            } else {
                answerImgAdapter.updateAll(hw.teacherMarkImages)
            }
            viewPager2B.setAdapter(answerImgAdapter)
            // Starts on the answer pane, which matches currentTab's initial value of 0.
            bind.rvQuestion.visibility = View.INVISIBLE
            bind.rvAnswer.visibility = View.VISIBLE
            bind.indicator.setBannerHelper(viewPager2B)
        }

        // Tab 切换：点击后改变按钮样式，切换显示/隐藏答案区
        bind.tabMine.setOnClickListener {
            // A click on the tab already shown is ignored. Otherwise the backgrounds swap, the
            // panes swap visibility, the indicator binds to the matching carousel, the adapter
            // refreshes and a tracking event is sent.
            if (currentTab == 0) return@setOnClickListener
            bind.tabMine.setBackgroundResource(R.drawable.bg_r7_498b5c_right)
            bind.tabOrigin.setBackgroundResource(R.drawable.bg_r7_82bb93_right)
            // 显示答案
            bind.rvQuestion.visibility = View.INVISIBLE
            bind.rvAnswer.visibility = View.VISIBLE
            bind.indicator.setBannerHelper(viewPager2B)
            answerImgAdapter.notifyDataSetChanged()
            currentTab = 0
            AnalysisApi.clickModItem(this, "", "myTaskTab", "ladderId", "$ladderId")
        }

        bind.tabOrigin.setOnClickListener {
            // Mirror of the mine tab, switching to the question pane.
            if (currentTab == 1) return@setOnClickListener
            bind.tabMine.setBackgroundResource(R.drawable.bg_r7_82bb93_right)
            bind.tabOrigin.setBackgroundResource(R.drawable.bg_r7_498b5c_right)
            bind.rvQuestion.visibility = View.VISIBLE
            bind.rvAnswer.visibility = View.INVISIBLE
            bind.indicator.setBannerHelper(viewPager2A)
            questionImgAdapter.notifyDataSetChanged()
            currentTab = 1
            AnalysisApi.clickModItem(this, "", "taskTab", "ladderId", "$ladderId")
        }

        // 下方区域：使用 Adapter 列表渲染文字/雷达/评语
        renderSections(hw)

        // 底部按钮
        updateButton(hw)
    }

    /**
     * 构建并绑定底部区域的所有 Adapter。
     */
    fun renderSections(hw: HomeworkFeedback) {
        // Rebuilds the whole list on each call with a fresh layout manager and ConcatAdapter, so
        // it can run again after the state changes.
        bind.rvDetail.layoutManager = LinearLayoutManager(this)
        val concatAdapter = ConcatAdapter2()

        val textAdapter = createTextSection(hw)
        // The field is replaced on each call, so photo callbacks rebind the container currently
        // shown, or nothing when it is null.
        answerSection = createAnswerSection(hw)
        val radarAdapter = createRadarSection(hw)
        val summaryAdapter = createSummarySection(hw)
        val teacherMarkAdapter = createTeacherMarkSection(hw)

        // Section order is fixed: text, answer container, radar, teacher summary, teacher marks;
        // absent sections are skipped.
        concatAdapter.addAdapter(textAdapter)
        answerSection?.let { concatAdapter.addAdapter(it) }
        radarAdapter?.let { concatAdapter.addAdapter(it) }
        summaryAdapter?.let { concatAdapter.addAdapter(it) }
        teacherMarkAdapter?.let { concatAdapter.addAdapter(it) }

        bind.rvDetail.adapter = concatAdapter
    }

    fun updateButton(hw: HomeworkFeedback) {
        val state = hw.recordStatus ?: 0
        // The clear button is shown only in state 4.
        bind.btnClear.visibility = if (state == 4) View.VISIBLE else View.GONE
        bind.btnClear.setOnClickListener {
            // Clearing resets the feedback to state 0 with no answers. createAnswerSection then
            // rebuilds the list as just a placeholder, and the text section switches to the task
            // text.
            imageItems.clear()
            hw.studentAnswer = emptyList()
            homework?.recordStatus = 0
            hw.recordStatus = 0
            renderSections(hw)
            bind.btnClear.visibility = View.GONE
            AnalysisApi.clickModItem(this, "", "clearButton", "ladderId", "$ladderId", "knowledgePointID", "${homework?.pointId}")
        }
        when (state) {
            0, 4 -> {
                bind.tvCommit.text = "提交"
                bind.btnCommit.setOnClickListener(
                    TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                        // The tracking key differs between a first submission and a resubmission.
                        val analysisKey = if (state == 4) "submitAgainButton" else "submitButton"
                        AnalysisApi.clickModItem(this, "", analysisKey, "ladderId", "$ladderId", "knowledgePointID", "${homework?.pointId}")
                        // A list holding only the placeholder, or nothing, means no picture, so a
                        // toast stops the submit. In state 4 unchanged pictures are also rejected,
                        // so a resubmission needs at least one delete or add.
                        if (imageItems.size <= 1) {
                            AHToastUtils.showPlainToast("请上传你的作业")
                            return@TrackingDebouncedClickListener
                        }
                        if (state == 4 && !answerEdited) {
                            AHToastUtils.showPlainToast("请修改后再提交哦～")
                            return@TrackingDebouncedClickListener
                        }
                        showConfirmDialog()
                    }
                )
            }
            else -> {
                // Every other state turns the button into one that only finishes the page.
                bind.tvCommit.text = "完成"
                bind.btnCommit.setOnClickListener(
                    TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                        AnalysisApi.clickModItem(this, "", "finishButton", "ladderId", "$ladderId", "knowledgePointID", "${homework?.pointId}")
                        finish()
                    }
                )
            }
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // Record mode loads through getHomeworkRecordDetail, otherwise getHomeworkDetail, both
        // with homeworkId.
        if (isRecord) {
            viewModel.getHomeworkRecordDetail(homeworkId)
        } else {
            viewModel.getHomeworkDetail(homeworkId)
        }
        // Page status codes map to loading (1), error (-1), content (0) and empty (2); other
        // values change nothing.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }
        viewModel.getHomeworkDetailLiveData().observe(this) {
            // Stored before render so the callbacks bound there can read homework; tracking params
            // are then bound with ladderId, pointId and the state.
            homework = it
            render(it!!)
            AnalysisApi.bindOwnerParams(
                this,
                "ladderId",
                "$ladderId",
                "knowledgePointID",
                "${it.pointId}",
                "state",
                "${it.recordStatus}"
            )
        }
        // Errors restore the content view and show a toast; loading and success switch between the
        // loading and content views.
        viewModel.requestStatusLiveData.observe(this) {
            when (it) {
                is ResultState.ErrorState -> {
                    showContent()
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                }
                is ResultState.LoadingState -> {
                    showLoading()
                }
                is ResultState.SuccessState -> {
                    showContent()
                }
            }
        }
        viewModel.getSubmitResultLiveData().observe(this) {
            // After an upload result the feedback becomes state 1. The placeholder is dropped and
            // studentAnswer emptied, so createAnswerSection keeps the current pictures without
            // duplicates and binds them read-only. updateButton then turns the button into a
            // finish button.
            homework?.let { hw ->
                hw.recordStatus = 1
                imageItems.indexOfFirst { item -> item.type == 2 }.let { idx ->
                    if (idx >= 0) imageItems.removeAt(idx)
                }
                hw.studentAnswer = emptyList()
                updateButton(hw)
                renderSections(hw)
            }

            val starResponse = it
            // A missing or zero star count shows LadderResultFragment with a PASSED exam carrying
            // text2; otherwise ObtainStarFragment gets the star counts and both texts. Each
            // fragment receives its detail as a Gson JSON string of a PointDetail.
            if ((starResponse.starNum ?: 0) <= 0) {
                pushFragment(
                    LadderResultFragment.newInstance(
                        0L,
                        "",
                        Gson().toJson(PointDetail().apply {
                            pointExam = PointExamInfo().apply {
                                pointExamStatus = KnowledgeLadderExamStatusEnum.PASSED.code
                                text1 = starResponse.text2
                            }
                        })
                    ), true
                )
            } else {
                pushFragment(
                    ObtainStarFragment.newInstance(
                        starResponse.starNum!!,
                        0,
                        0,
                        0,
                        0,
                        false,
                        Gson().toJson(PointDetail().apply {
                            starNum = starResponse.starNum ?: 0
                            beforeStarNum = starResponse.beforeStarNum
                            pointExam = PointExamInfo().apply {
                                text1 = starResponse.text1
                                text2 = starResponse.text2
                            }
                        })
                    ), true
                )
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Back asks for confirmation only when hasUnsavedChanges() is true, reusing the submit
        // dialog layout with leave texts. Cancel keeps the page and hides the system bars again;
        // Confirm finishes.
        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                if (hasUnsavedChanges()) {
                    BindingDialog(this, 0f, HomeworkSubmitConfirmBinding::inflate) { binding, dialog ->
                        binding.txt.text = "您还未提交，离开后内容将被清空，确认退出吗？"
                        binding.tvCancel.text = "再想想"
                        binding.tvConfirm.text = "离开"
                        binding.btnCancel.setOnClickListener(
                            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                                dialog.dismiss()
                                window.hideSystemBars()
                            }
                        )
                        binding.btnConfirm.setOnClickListener(
                            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                                dialog.dismiss()
                                finish()
                            }
                        )
                    }.show()
                } else {
                    finish()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 888 that carry photo_list are accepted; a failed cast or
        // parse returns without touching the list.
        if (requestCode == 888 && data != null && data.hasExtra("photo_list")) {
            val photos = kotlin.runCatching {
                (data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>)?.map { Uri.parse(it.contentUri) }
            }.getOrNull() ?: return

            // New photos go just before the last entry, the placeholder. Example: [A, B, +] with
            // three new photos gives [A, B, P1, P2, P3, +]. Five real pictures reach the limit, so
            // the last entry, the placeholder, is removed.
            val startPosition = imageItems.size - 1
            imageItems.addAll(startPosition, photos.map {
                HomeworkImageItem().apply {
                    this.path = it.toString()
                    this.type = 0
                }
            })
            if (imageItems.filter { item -> item.type != 2 }.size >= MAX_PICTURE_COUNT) {
                imageItems.removeAt(imageItems.size - 1)
            }
            answerSection?.let { adapter ->
                adapter.bindImages(imageItems, homework?.containerText() ?: "")
            }
            // Marks the answer as edited for the state 4 submit check and the exit prompt.
            answerEdited = true
        }
    }

    override fun onBackPressed() {
        // Hardware back goes through the same unsaved-changes check as the back button.
        bind.btnBack.performClick()
    }

    override fun onResume() {
        super.onResume()
        // Page name for tracking: type 2 is the writing page, any other value the reading page.
        AnalysisApi.bindOwnerTracking(this, if (type == 2) "writingPage" else "readingPage")
    }

    override fun getContainerView(b: Boolean): FragmentContainerView? {
        // Returns the same container whatever the flag.
        return bind.flFragmentContainer
    }

    companion object {

        /**
         * Upper limit on real pictures, used by createAnswerSection and onActivityResult;
         * requestReadPermission computes with the literal 5.
         */
        const val MAX_PICTURE_COUNT = 5

        const val EXTRA_HOMEWORK_ID = "extra_homework_id"

        const val EXTRA_IS_RECORD = "extra_is_record"

        const val EXTRA_TYPE = "extra_type"

        const val EXTRA_LADDER_ID = "extra_ladder_id"

        /**
         * Puts the four extras that the delegated properties read; isRecord defaults to false,
         * which gives the non-record load.
         */
        fun start(activity: Context,
                  homeworkId: Long,
                  type: Int,
                  ladderId: Long,
                  isRecord: Boolean = false
        ) {
            val intent = Intent(activity, HomeWorkDetailActivity::class.java)
            intent.putExtra(EXTRA_HOMEWORK_ID, homeworkId)
            intent.putExtra(EXTRA_IS_RECORD, isRecord)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_LADDER_ID, ladderId)
            activity.startActivity(intent)
        }
    }

}
