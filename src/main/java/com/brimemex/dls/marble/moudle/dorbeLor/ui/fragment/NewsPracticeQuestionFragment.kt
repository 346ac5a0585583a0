/*
 * Loads the practice question for one news item and renders it as chat bubbles plus an answer
 * control chosen by question type. Each emission of the activity-shared questionData is handled by
 * handleQuestion, which either leaves for the star reward or report screen when the exam is
 * completed, or renders the current question. ChatAdapter auto-plays unplayed teacher bubbles one
 * at a time through a queue; when that queue drains, its one-shot onQueueEmpty callback adds the
 * balance, recording or multiple-choice control to flBottom. Every answer or skip calls
 * requestQuestion again with the current examRecordId and nextStep, and the next emission repeats
 * the cycle.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import navigation.pushFragmentWithAnim
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import teen.fragment.BaseTeenFragment
import app.binding.FragmentNewsPracticeQuestionBinding
import app.binding.ItemTeenNewsChoiceOptionBinding
import app.binding.NewsPracticeChatBinding
import app.binding.TeenNewsBalanceTipBinding
import app.binding.TeenNewsTextBinding
import app.binding.ViewTeenNewsMultipleChoiceBinding
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissionsFromFragment
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.common.view.libraView.LibraView
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libra.LibraTextData
import app.recycler.index.scrollToOffset
import sound.SoundManager
import app.util.ResUtils

/**
 * 新闻练习 - 题目页面。
 *
 * 展示聊天气泡列表 + 底部输入控件：
 * - SINGLE_CHOICE：底部无控件
 * - MULTIPLE_CHOICE：多选列表 + 提交/跳过按钮
 * - TEXT：语音输入按钮
 * - BALANCE：天平输入控件
 */
class NewsPracticeQuestionFragment : BaseTeenFragment<FragmentNewsPracticeQuestionBinding>() {

    /**
     * These strings are compared with questionType in handleQuestion; any other value renders
     * nothing.
     */
    companion object {
        const val TYPE_SINGLE_CHOICE = "SINGLE_CHOICE"
        const val TYPE_MULTIPLE_CHOICE = "MULTIPLE_CHOICE"
        const val TYPE_TEXT = "TEXT"
        const val TYPE_BALANCE = "BALANCE"

        /**
         * Stores newsId under the key "newsId", which loadData reads back.
         */
        @JvmStatic
        fun newInstance(newsId: Long): NewsPracticeQuestionFragment {
            val fragment = NewsPracticeQuestionFragment()
            val bundle = Bundle()
            bundle.putLong("newsId", newsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until loadData runs, and is then sent with every request and analytics event.
     */
    private var newsId: Long = 0
    /**
     * Activity-scoped, so the question data and learning state are shared with the host activity
     * and its other fragments.
     */
    private val newsViewModel: NewsViewModel by activityViewModels()
    /**
     * Fragment-scoped; it holds the voice setting and binds every audio button on this page.
     */
    private val dorbeLorViewModel: DorbeLorViewModel by viewModels()

    /**
     * Lazy, so one adapter and its TTS queue state are kept for every question shown by this
     * fragment.
     */
    private val chatAdapter: ChatAdapter by lazy { ChatAdapter() }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.recyclerview.adapter = chatAdapter

        // Observed with the fragment as lifecycle owner; each new question bean re-renders the
        // page.
        newsViewModel.questionData.observe(this) {
            handleQuestion(it)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A missing "newsId" argument leaves the id at 0.
        newsId = arguments?.getLong("newsId") ?: 0
        newsViewModel.requestQuestion(newsId)
        dorbeLorViewModel.voice = DorbeLorViewModel.defaultVoice()
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is only shown when the host is NewsLearningProcessActivity; any other
        // host skips it.
        if (requireActivity() is NewsLearningProcessActivity) {
            (requireActivity() as NewsLearningProcessActivity).showBottomBar()
        }
        AnalysisApi.showPage(this, "newsExercisePage", "newsID", newsId.toString())
    }

    /**
     * A completed exam ends the flow, and the question type is ignored; otherwise the type picks
     * the renderer.
     */
    private fun handleQuestion(questionBean: NewsQuestionBean) {
        if (questionBean.isIsCompleted) {
            // With stars earned, the report waits for reportViewModel to emit; with zero stars, it
            // opens at once.
            if (questionBean.starNum > 0) {
                // 获得了新星星 -> 显示 ObtainStarFragment 领取动画
                val activity = requireActivity()
                if (activity is NewsLearningProcessActivity) {
                    // The first and second values of the located position and measured size of the
                    // TEST tag are passed to ObtainStarFragment.create, together with the star
                    // count.
                    val postionData = activity.locateTagInWindow(YoungLadderProcessRoute.VLadderEnum.TEST.toString())
                    val sizeData = activity.measureTagSize(YoungLadderProcessRoute.VLadderEnum.TEST.toString())
                    showFragment(ObtainStarFragment.create(questionBean.starNum.toInt(), postionData.first, postionData.second, sizeData.first, sizeData.second, false), true)

                    // Any value emitted by this activity-scoped liveData opens the report for the
                    // current examRecordId.
                    reportViewModel.liveData.observe(this) {
                        openReport(questionBean, it)
                    }
                }
            } else {
                // The learning state is refreshed before the report is pushed.
                newsViewModel.refreshNewsLearningState(newsId)
                pushFragmentWithAnim(NewsPracticeReportFragment.newInstance(newsId, questionBean.examRecordId, true))
            }
            return
        } else {
            when (questionBean.questionType) {
                TYPE_SINGLE_CHOICE -> showSingleChoice(questionBean)
                TYPE_TEXT -> showTextQuestion(questionBean)
                TYPE_BALANCE -> showBalanceQuestion(questionBean)
                TYPE_MULTIPLE_CHOICE -> showMultipleChoice(questionBean)
            }
        }
    }

    /**
     * Activity-scoped, so a value posted by another fragment of the same activity reaches the
     * observer in handleQuestion.
     */
    private val reportViewModel: StringViewModel by activityViewModels()

    private fun openReport(questionBean: NewsQuestionBean, result: String) {
        pushFragmentWithAnim(NewsPracticeReportFragment.newInstance(newsId, questionBean.examRecordId, true))
    }

    // ======================== 天平 Balance 类型 ========================

    private fun showBalanceQuestion(questionBean: NewsQuestionBean) {
        // Animation stays off while the bubbles play and is turned back on in addBalanceView.
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()

        // This type calls updateAll, while the other three types call addAll.
        chatAdapter.updateAll(questionBean.chatList)

        // This callback runs once: playNextTts clears it before invoking it, so the control is
        // added a single time per question.
        chatAdapter.onQueueEmpty = {
            addBalanceView(questionBean)
        }
    }

    private fun addBalanceView(questionBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(true)

        bind.flBottom.addView(
            LibraView(requireContext()).apply {

                // Dimension resources are truncated to whole pixels by toInt.
                val height = R.dimen.dp_265.getDimen().toInt()
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    marginStart = R.dimen.dp_20.getDimen().toInt()
                    marginEnd = R.dimen.dp_20.getDimen().toInt()
                }

                val libraTextData = LibraTextData()
                libraTextData.putPositiveOption(questionBean.positiveOption)
                libraTextData.putNegativeOption(questionBean.negativeOption)
                bindData(libraTextData)

                libraListener = object : LibraView.LibraListener {

                    override fun onWeightLifted() {
                        SoundManager.getConfig("dorbeLor")
                            ?.play("dorbeLor", R.raw.sound_click)
                    }

                    override fun onDragSettled() {
                        SoundManager.getConfig("dorbeLor")
                            ?.play("dorbeLor", R.raw.sound_click)
                    }

                    // The deviation in permille is sent as selectedIndex and the normalized angle
                    // as inputOption, with the examRecordId and nextStep of this question.
                    override fun onConfirm(deviationPermille: Int, angleNormalized: Int) {
                        AnalysisApi.trackItem(
                            "", "balancConfirmButton", "newsID", newsId.toString(),
                            "nextStep", questionBean.nextStep, "questionType", questionBean.questionType
                        )
                        newsViewModel.requestQuestion(newsId, examRecordId = questionBean.examRecordId, nextStep = questionBean.nextStep, selectedIndex = deviationPermille, inputOption = angleNormalized)
                        SoundManager.getConfig("dorbeLor")
                            ?.play("dorbeLor", R.raw.sound_click)
                    }
                }
            }
        )

        val balanceTipView = TeenNewsBalanceTipBinding.inflate(layoutInflater, bind.flBottom, false)

        // The spoken tip is the localized instruction followed by the positive option (left tray)
        // and the negative option (right tray).
        val tip = ResUtils.getString(R.string.drag_the_weight_to_select_your_viewpoint) +
                "，拖到左侧托盘表示：${questionBean.positiveOption}，拖到右侧托盘表示：${questionBean.negativeOption}"
        dorbeLorViewModel.bindAudioButton(tip, balanceTipView.btnAudioPlay, this)

        bind.flBottom.addView(balanceTipView.root)

        // The simulated click starts the tip audio as soon as the control appears.
        balanceTipView.btnAudioPlay.performClick()
    }

    // ======================== 单选题 SINGLE_CHOICE 类型 ========================

    /**
     * 单选题：底部无控件，只追加聊天气泡，队列播放完毕后不做额外操作。
     *
     * @param questionBean 完整题目数据
     */
    private fun showSingleChoice(questionBean: NewsQuestionBean) {
        // Bubbles are appended with no scroll and no bottom control; the empty callback only
        // clears itself when the queue drains.
        bind.flBottom.removeAllViews()

        chatAdapter.addAll(questionBean.chatList)
        chatAdapter.onQueueEmpty = { }
    }

    // ======================== 写作题 TEXT 类型 ========================

    /**
     * 写作题：展示「语音提交」按钮，用户点击录音并提交转写文本。
     *
     * 流程：
     * 1. 停用聊天区域动画，追加聊天气泡并滚动到底部
     * 2. chatAdapter 队列播放完毕后，注入语音提交按钮视图
     *
     * @param questionBean 完整题目数据，包含 canSkip、examRecordId、nextStep 等
     */
    private fun showTextQuestion(questionBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()

        chatAdapter.addAll(questionBean.chatList)
        // Scrolls to the last index; with 5 items, that is position 4 at offset 0.
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)

        chatAdapter.onQueueEmpty = {
            addTextQuestionView(questionBean)
        }
    }

    /**
     * 向底部容器注入写作题语音提交按钮。
     *
     * @param questionBean 题目数据，用于提交参数
     */
    private fun addTextQuestionView(questionBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(true)

        val binding = TeenNewsTextBinding.inflate(layoutInflater, bind.flBottom, false)
        // The skip button is shown only when the question allows skipping.
        binding.btnSkip.visibility = if (questionBean.isCanSkip) View.VISIBLE else View.GONE
        binding.btnSkip.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { v ->
            AnalysisApi.trackItem("", "recordingSkip", "newsID", newsId.toString())
            // A skip sends skip = true with the same examRecordId and nextStep in place of an
            // answer.
            newsViewModel.requestQuestion(newsId, examRecordId = questionBean.examRecordId, nextStep = questionBean.nextStep, skip = true)
        })
        binding.btnRecord.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { v ->
            AnalysisApi.trackItem("", "recordingButton", "newsID", newsId.toString(), "nextStep", questionBean.nextStep, "questionType", questionBean.questionType)
            // Speech recognition opens only from the callback of the RECORD_AUDIO permission
            // request.
            requestPermissionsFromFragment(arrayOf(Manifest.permission.RECORD_AUDIO)) {
                openSpeechRecognition(binding, questionBean)
            }
        })
        bind.flBottom.addView(binding.root)

        // The scroll runs after 350 + 20 = 370 ms, once the newly added bottom view has been laid
        // out.
        bind.recyclerview.postDelayed({
            scrollToBottom()
        }, 350+20L)
    }

    private fun openSpeechRecognition(binding: TeenNewsTextBinding, questionBean: NewsQuestionBean) {
        // The record controls are hidden while the recognition fragment is on top and are shown
        // again when a result arrives.
        showFragment(SpeechRecognitionFragment(), true)
        binding.root.visibility = View.INVISIBLE

        // The result arrives on parentFragmentManager under "stt_result", with a "result" boolean
        // and a "text" string; an unsuccessful result sends nothing.
        parentFragmentManager.setFragmentResultListener("stt_result", this) { _, result ->
            val success = result.getBoolean("result")
            if (success) {
                // A missing text is sent as an empty string.
                val text = result.getString("text") ?: ""
                newsViewModel.requestQuestion(newsId, examRecordId = questionBean.examRecordId, nextStep = questionBean.nextStep, inputText = text)
            }
            binding.root.visibility = View.VISIBLE
            // The listener is removed after the first result, so each recording registers a fresh
            // one.
            parentFragmentManager.clearFragmentResultListener("stt_result")
        }
    }

    private fun scrollToBottom() {
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)
    }

    // ======================== 多选题 MULTIPLE_CHOICE 类型 ========================

    /**
     * 多选题（MULTIPLE_CHOICE）：展示多选选项列表、提交按钮（含音频播放），以及可选的跳过按钮。
     *
     * 流程：
     * 1. 停用聊天区域动画，追加聊天气泡并滚动到底部
     * 2. chatAdapter 队列播放完毕后，注入多选提交视图
     *
     * @param questionBean 完整题目数据
     */
    private fun showMultipleChoice(questionBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()

        chatAdapter.addAll(questionBean.chatList)
        // Same last-item scroll as the text question, done before the bottom control exists.
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)

        chatAdapter.onQueueEmpty = {
            addMultipleChoiceView(questionBean)
        }
    }

    /**
     * 向底部容器注入多选提交视图，初始化选项列表、提交按钮和跳过按钮，并触发音频提示播放。
     *
     * @param questionBean 题目数据，包含 options、canSkip、nextStep 等
     */
    private fun addMultipleChoiceView(questionBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(true)
        val binding = ViewTeenNewsMultipleChoiceBinding.inflate(layoutInflater, bind.flBottom, false)

        val title = ResUtils.getString(R.string.teen_news_multiple_choice_title)
        dorbeLorViewModel.bindAudioButton(title, binding.btnAudioPlay, this)

        // 初始化选项列表，提交时从列表的 OptionAdapter 读取已选中项
        val adapter = OptionAdapter(binding.btnSubmit)
        // The option strings fill the list; the selection is kept inside the adapter, not in the
        // bean.
        adapter.updateAll(questionBean.options)
        binding.recyclerview.adapter = adapter

        // Submit stays disabled until the first option is selected in OptionAdapter.
        binding.btnSubmit.isEnabled = false

        binding.btnSubmit.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { v ->
            AnalysisApi.trackItem("", "confirmButton", "newsID", newsId.toString(), "nextStep", questionBean.nextStep, "questionType", questionBean.questionType)

            // The list is read back from the adapter, in the order the options were clicked.
            val selectedOptions: MutableList<String> = (binding.recyclerview.adapter as OptionAdapter).selectedOptions
            newsViewModel.requestQuestion(newsId, examRecordId = questionBean.examRecordId, nextStep = questionBean.nextStep, inputOptionList = selectedOptions)
        })

        binding.btnSkip.visibility = if (questionBean.isCanSkip) View.VISIBLE else View.GONE
        binding.btnSkip.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { v ->
            AnalysisApi.trackItem("", "skipButton", "newsID", newsId.toString())
            newsViewModel.requestQuestion(newsId, examRecordId = questionBean.examRecordId, nextStep = questionBean.nextStep, skip = true)
        })

        bind.flBottom.addView(binding.root)

        bind.recyclerview.postDelayed({
            scrollToBottomDelayed()
        }, 350+20L)

        // The simulated click reads the title prompt aloud right away.
        binding.btnAudioPlay.performClick()
    }


    private fun scrollToBottomDelayed() {
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)
    }

    // ======================== 内部适配器 ========================

    /**
     * 多选题选项列表适配器，支持多选高亮状态，并动态控制"提交"按钮的可用状态。
     *
     * 用户点击任意选项后，若选中列表非空，「提交」按钮激活（黄色）；
     * 若全部取消选择，再次置灰（灰色）。
     *
     * @param submitBtn 多选题"提交"按钮引用，用于随选中状态切换可用性
     * @see addMultipleChoiceView
     */
    inner class OptionAdapter(val submitBtn: PressEffectButton) : PreloadingRecyclerAdapter<String>(R.layout.item_teen_news_choice_option) {

        /**
         * Options are tracked by their text, so two options with identical text share one
         * selection entry.
         */
        val selectedOptions: MutableList<String> by lazy{
            mutableListOf()
        }

        @SuppressLint("SetTextI18n")
        override fun viewBindData(holder: RecyclerViewHolder, s: String, index: Int) {
            val binding = ItemTeenNewsChoiceOptionBinding.bind(holder.itemView)
            // Labels come from the index: 0 gives "A" and 2 gives "C".
            binding.txtOption.text = ('A' + index).toString()
            binding.txtContent.text = s
            dorbeLorViewModel.bindAudioButton(s, binding.btnAudioPlay, this@NewsPracticeQuestionFragment)

            binding.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {

                if (selectedOptions.contains(s)) {
                    selectedOptions.remove(s)
                    binding.root.isSelected = false
                } else {
                    selectedOptions.add(s)
                    binding.root.isSelected = true
                }
                // Submit is enabled only while at least one option is selected; the yellow or gray
                // background and the text color follow that state.
                submitBtn.isEnabled = selectedOptions.isNotEmpty()
                submitBtn.setBackgroundResource(if (submitBtn.isEnabled) R.drawable.back_button_yellow else R.drawable.back_button_gray)
                submitBtn.setTextColor(ResUtils.getColor(if (submitBtn.isEnabled) R.color.color_673800 else R.color.white))
            })
        }
    }

    /**
     * 聊天消息列表适配器，对接 RecyclerView 展示问答对话气泡。
     *
     * 继承 [PreloadingRecyclerAdapter]。每条数据为 [NewsQuestionBean.ChatList]，
     * 根据 role 字段区分教师气泡和学生气泡。
     *
     * **TTS 队列播放**：
     * 当 [onViewAttachedToWindow] 检测到角色为 TEACHER 且 [NewsQuestionBean.ChatList.isHasTtsAutoPlayed]
     * 为 false 时，将对应 Lottie 音频按钮放入 [ttsQueue]，由 [playNextTts] 调用 performClick 自动触发播放。
     * 队列中同一时刻只播放一条：触发后先等待 500ms，再每 100ms 检查一次动画是否结束，
     * 结束后再取下一条，确保多条教师消息不会同时朗读。
     *
     * @see PreloadingRecyclerAdapter
     */
    inner class ChatAdapter : PreloadingRecyclerAdapter<NewsQuestionBean.ChatList>(R.layout.item_news_practice_chat) {
        /** 队列容量 */
        private val MAX_TTS_QUEUE_SIZE = 8

        /**
         * Holds up to 8 buttons; offer returns false and drops the button once 8 are already
         * waiting.
         */
        private val ttsQueue: LinkedBlockingQueue<LottieAnimationView> by lazy { LinkedBlockingQueue(MAX_TTS_QUEUE_SIZE) }
        /**
         * Set while one clip plays, so that a second attach only enqueues its button and does not
         * start playback.
         */
        private var isTtsPlaying = false

        /** TTS 队列取空时触发，用于通知外部注入底部输入控件等操作 */
        var onQueueEmpty: (() -> Unit)? = null

        override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The chat item is stored as the button tag, so playNextTts can mark it as played
            // after the click.
            val chatItem = mDatas[holder.absoluteAdapterPosition]
            // Only teacher bubbles not yet auto-played are queued; once played, re-attaching them
            // on scroll does not queue them again.
            if (chatItem.role == "TEACHER" && !chatItem.isHasTtsAutoPlayed) {
                val btn = holder.getView<LottieAnimationView>(R.id.btn_audio_play)
                btn.tag = chatItem
                ttsQueue.offer(btn)
                playNextTts()
            }
        }

        /**
         * Plays one queued button at a time; an empty queue fires onQueueEmpty instead.
         */
        private fun playNextTts() {
            if (isTtsPlaying) return
            val btn = ttsQueue.poll()
            if (btn == null) {
                // The callback is cleared before it is invoked, so it runs at most once even if
                // invoking it leads back here.
                val callback = onQueueEmpty
                onQueueEmpty = null
                callback?.invoke()
                return
            }
            // A button that is already animating is not clicked again, but it is still marked as
            // played and waited on.
            if (!btn.isAnimating) btn.performClick()
            (btn.tag as? NewsQuestionBean.ChatList)?.isHasTtsAutoPlayed = true
            isTtsPlaying = true
            // Runs in the fragment's lifecycleScope; for a 2 s clip, the wait is 500 ms and then
            // polls every 100 ms, so the next clip starts within about 100 ms after the animation
            // ends.
            lifecycleScope.launch {
                delay(500)
                while (btn.isAnimating) delay(100)
                isTtsPlaying = false
                playNextTts()
            }
        }

        /**
         * The role chooses which bubble group is visible; every value other than "TEACHER" shows
         * the student bubble.
         */
        override fun viewBindData(holder: RecyclerViewHolder, chatBean: NewsQuestionBean.ChatList, position: Int) {
            val chatBinding = NewsPracticeChatBinding.bind(holder.itemView)

            if (chatBean.role == "TEACHER") {
                // 教师：气泡头像 + 文字
                chatBinding.groupTeacher.visibility = View.VISIBLE
                chatBinding.groupMe.visibility = View.GONE
                chatBinding.imgTeacherAvatar.loadImageWithPlaceholder( url = chatBean.avatar)
                chatBinding.txtContentTeacher.text = chatBean.content
                // The teacher bubble's audio button reads its content aloud, and this is the
                // button the TTS queue clicks.
                dorbeLorViewModel.bindAudioButton(chatBean.content, chatBinding.btnAudioPlay, this@NewsPracticeQuestionFragment)
            } else {
                // 学生：气泡头像框 + 头像 + 文字
                chatBinding.groupTeacher.visibility = View.GONE
                chatBinding.groupMe.visibility = View.VISIBLE

                // The student avatar is drawn with its frames, and a white default frame is
                // supplied.
                chatBinding.imgMeAvatar.bindAvatarFrames(
                    chatBean.avatar,
                    chatBean.avatarFrames,
                    R.drawable.default_avatar_frame_white
                )
                chatBinding.txtContentMe.text = chatBean.content
            }
        }
    }
}
