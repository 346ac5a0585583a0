/*
 * Runs one news practice session as a chat. The fragment reads its ids from its arguments and asks
 * the activity-scoped NewsViewModel for a step, then observes questionData. A finished step shows
 * the star animation (when stars were earned) and then the report, or the report directly. Any
 * other step adds chat bubbles, and ChatAdapter reads the teacher bubbles aloud one at a time.
 * When its queue runs empty it calls onQueueEmpty, which each show method sets to the builder of
 * that type's bottom answer panel. Answers, skips and balance weights all go through the private
 * loadStep extension, whose reply is the next questionData emission.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ItemNewsPracticeChatAiLadderBinding
import app.binding.NewsPracticeAiLadderBinding
import app.binding.TeenNewsBalanceTipBinding
import app.binding.TeenNewsChoiceOptionAiLadderBinding
import app.binding.TeenNewsTextAiLadderBinding
import app.binding.ViewTeenNewsMultipleChoiceAiLadderBinding
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissionsFromFragment
import com.brimemex.dls.marble.common.view.libraView.AILadderLibraView
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import app.recycler.index.scrollToOffset
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import libra.LibraTextData
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * AI 天梯 - 新闻事件练习题 Fragment
 *
 * 支持 4 种题型:
 *  - SINGLE_CHOICE   : 单选题
 *  - TEXT            : 文字提交题 - 语音识别后提交文字
 *  - BALANCE         : 天平题 - 拖动星星选择正反方
 *  - MULTIPLE_CHOICE : 多选题
 */
class AILadderNewsPracticeQuestionFragment : BaseTeenFragment<NewsPracticeAiLadderBinding>() {

    // 主 ViewModel — 共用（观察加载数据 + 提交时带 newsId/pointId/nextStep）
    private val ladderViewModel: NewsViewModel by activityViewModels()

    // TTS 朗读 — 独立实例
    private val ttsViewModel: TtsViewModel by viewModels()

    /**
     * A single adapter serves the whole session. Most question types add their chat lists to it
     * with addAll, while the balance type calls updateAll. It is lazy and inner because it uses
     * the fragment's ttsViewModel and lifecycleScope.
     */
    private val chatAdapter: ChatAdapter by lazy {
        ChatAdapter()
    }

    /**
     * These stay 0 until loadData reads the arguments. They are sent with every loadStep call and
     * passed on to the report fragment.
     */
    private var newsId: Long = 0
    private var pointId: Long = 0
    private var step: Int = 0

    /**
     * These must equal the questionType strings in NewsQuestionBean. The when in initViews has no
     * else branch, so an unknown type shows no new bubbles and no panel.
     */
    companion object {
        const val TYPE_SINGLE_CHOICE = "SINGLE_CHOICE"
        const val TYPE_TEXT = "TEXT"
        const val TYPE_BALANCE = "BALANCE"
        const val TYPE_MULTIPLE_CHOICE = "MULTIPLE_CHOICE"

        @JvmStatic
        fun newInstance(newsId: Long, pointId: Long, step: Int): AILadderNewsPracticeQuestionFragment {
            val fragment = AILadderNewsPracticeQuestionFragment()
            // The keys newsId, pointId and step must match the ones loadData reads back.
            fragment.arguments = Bundle().apply {
                putLong("newsId", newsId)
                putLong("pointId", pointId)
                putInt("step", step)
            }
            return fragment
        }
    }

    /**
     * 滚动到列表最底部
     */
    private fun scrollToLastItem() {
        // The target is the last index, so a list of 5 bubbles scrolls to position 4.
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)
    }

    /**
     * The observer fires once for every step the view model publishes. Each emission either ends
     * the practice or hands the bean to the show method for its type.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.recyclerview.adapter = chatAdapter

        // 观察当前题目数据
        ladderViewModel.questionData.observe(this) { nonNullBean: NewsQuestionBean ->
            // --- 检查是否已完成所有问题 ---
            if (nonNullBean.isIsCompleted) {
                // ✅ 已完成，检查是否获得了星星
                if (nonNullBean.starNum > 0) {
                    // 获得星星 → 调用 StarUpAnimPage 展示动画
                    bind.composeView.setContent {
                        // The animation receives the star count before this practice and the count
                        // just earned. Its finish callback opens the report with the same ids the
                        // no-star branch uses.
                        StarUpAnimPage(
                            nonNullBean.beforeStarNum,
                            nonNullBean.starNum
                        ) { // 动画播放完毕，跳转到报告页
                            showFragment(
                                AILadderNewsPracticeReportFragment.newInstance(
                                    newsId, nonNullBean.examRecordId, true, pointId, step
                                )
                            )
                        }
                    }
                } else {
                    // 没有获得星星 → 直接进入报告页
                    showFragment(
                        AILadderNewsPracticeReportFragment.newInstance(
                            newsId, nonNullBean.examRecordId, true, pointId, step
                        )
                    )
                }
            } else {
                // --- 未完成：显示对应题型 ---
                when (nonNullBean.questionType) {
                    // For single choice the onQueueEmpty callback is left empty, so no bottom
                    // panel is built.
                    TYPE_SINGLE_CHOICE -> showSingleChoiceQuestion(nonNullBean)

                    TYPE_TEXT -> showTextQuestion(nonNullBean)
                    TYPE_BALANCE -> showBalanceQuestion(nonNullBean)
                    TYPE_MULTIPLE_CHOICE -> showMultipleChoiceQuestion(nonNullBean)
                }
            }
        }
    }


    override fun loadData(savedInstanceState: Bundle?) {
        // 从 Arguments 获取 newsId 和 pointId 参数
        newsId = arguments?.getLong("newsId") ?: 0
        // A missing arguments bundle leaves each id at 0, and loadStep is still called with those
        // zeros.
        pointId = arguments?.getLong("pointId") ?: 0
        // step is not sent to the view model here; it is only passed on to the report fragment.
        step = arguments?.getInt("step", 0) ?: 0

        // 调用 ladderViewModel.loadStep()，拉取当前传入参数对应的事件问题
        ladderViewModel.loadStep(newsId, pointId)
        // The voice is set before any bubble is bound, so that the first auto-played message uses
        // it.
        ttsViewModel.setVoice(TtsViewModel.defaultVoice())
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs a page view carrying the view model's audioItemId and this fragment's
        // pointId.
        AnalysisApi.showPage(
            this,
            "criticalThinkingQuestion",
            "ladderID", ladderViewModel.audioItemId.toString(),
            "knowledgePointID", pointId.toString()
        )
    }

    /**
     * ChatAdapter
     * 渲染对话气泡 (TEACHER / 用户), 教师消息 TTS 按顺序自动播放
     */
    inner class ChatAdapter : PreloadingRecyclerAdapter<NewsQuestionBean.ChatList>(R.layout.item_news_practice_chat_ai_ladder) {

        // TTS 自动播放队列: 教师消息按顺序逐条入队
        private val ttsQueue by lazy { LinkedBlockingQueue<LottieAnimationView>(8) }
        /**
         * Only one queued button plays at a time. autoPlayNext sets this flag after a click, and
         * the polling coroutine clears it.
         */
        var autoPlaying = false
        /**
         * The latest show method replaces this callback. autoPlayNext calls it every time it finds
         * the queue empty, which happens after each run of queued messages has finished.
         */
        var onQueueEmpty: (() -> Unit)? = null

        override fun viewBindData(
            holder: RecyclerViewHolder,
            chatBean: NewsQuestionBean.ChatList,
            position: Int
        ) {
            // Holders are recycled, so both bubble groups and all their contents are set again on
            // every bind.
            val binding = ItemNewsPracticeChatAiLadderBinding.bind(holder.itemView)

            // The role must be exactly "TEACHER"; every other role is drawn as the user's bubble.
            if (chatBean.role == "TEACHER") {
                // ========== 教师消息 ==========
                binding.groupTeacher.visibility = View.VISIBLE
                binding.groupMe.visibility = View.GONE

                val avatarImageView: ImageFilterView = binding.imgTeacherAvatar
                avatarImageView.loadImage(chatBean.avatar)
                binding.txtContentTeacher.text = chatBean.content

                // 朗读按钮交给 TtsViewModel 绑定
                ttsViewModel.bindWsLadderButton(chatBean.content, binding.btnAudioPlay, this@AILadderNewsPracticeQuestionFragment)
            } else {
                // ========== 用户消息 ==========
                binding.groupTeacher.visibility = View.GONE
                binding.groupMe.visibility = View.VISIBLE

                // 头像框叠加
                binding.imgMeAvatar.bindAvatarFrames(chatBean.avatar, chatBean.avatarFrames, R.drawable.default_avatar_frame_white)
                binding.txtContentMe.text = chatBean.content
            }
        }

        /**
         * 教师消息入队，ViewHolder 附加到窗口时调用
         * 将未自动播放过的教师消息按滚动顺序加入队列
         */
        override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The item is looked up by the holder's absolute position in mDatas, the same list the
            // bind uses.
            val item = mDatas[holder.absoluteAdapterPosition]
            // Only teacher bubbles that have not been auto-played are queued. autoPlayNext sets
            // the flag, so a bubble that scrolls out and back in is not read again.
            if (item.role == "TEACHER" && !item.isHasTtsAutoPlayed) {
                val btnAudio = holder.getView<LottieAnimationView>(R.id.btn_audio_play)
                // The bean travels on the button's tag so that autoPlayNext can mark it as played
                // when the button is taken from the queue.
                btnAudio.tag = item
                // offer never blocks: once 8 buttons are waiting, a ninth is not added to the
                // queue.
                ttsQueue.offer(btnAudio)
                // If a message is already playing this call returns at once. The new button waits
                // until the polling coroutine calls autoPlayNext again.
                autoPlayNext()
            }
        }

        /**
         * 取出下一条消息并触发其播放按钮；
         * 播放动画结束后继续下一条，队列为空时回调 onQueueEmpty。
         */
        fun autoPlayNext() {
            if (autoPlaying) return
            // poll returns null instead of waiting when the queue is empty, and that null leads to
            // the onQueueEmpty branch.
            val btn = ttsQueue.poll()
            if (btn == null) {
                onQueueEmpty?.invoke()
                return
            }

            // 触发播放按钮
            if (!btn.isAnimating) {
                // A button whose animation is already running gets no second click.
                btn.performClick()
            }

            // 标记已自动播放，防止 ViewHolder 重入逻辑重复入队
            (btn.tag as? NewsQuestionBean.ChatList)?.isHasTtsAutoPlayed = true

            // The flag is set before the coroutine starts, so bubbles attaching during playback
            // only queue their buttons.
            autoPlaying = true
            // 等待播放动画结束后再播放下一条
            lifecycleScope.launch {
                // The first wait of 500 ms keeps a button whose animation has not yet started from
                // counting as finished. For example, with a 2.3 s clip the loop checks at 0.5 s,
                // 0.6 s and so on, and moves on at about 2.4 s.
                delay(500)
                while (btn.isAnimating) {
                    delay(100)
                }
                autoPlaying = false
                // The recursion walks the whole queue. The coroutine belongs to lifecycleScope, so
                // it stops when the fragment is destroyed.
                autoPlayNext()
            }
        }
    }

    /**
     * 显示单选题
     */
    private fun showSingleChoiceQuestion(nonNullBean: NewsQuestionBean) {
        // 单选题：清空底部区域
        bind.flBottom.removeAllViews()
        // Single choice clears the bottom area and adds bubbles, but builds no answer panel.
        chatAdapter.addAll(nonNullBean.chatList)
        chatAdapter.onQueueEmpty = {
            
        }
    }

    /**
     * 显示文字提交题
     */
    private fun showTextQuestion(nonNullBean: NewsQuestionBean) {
        // Animation stays off while the bubbles are read, and each setup method turns it on again.
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()
        chatAdapter.addAll(nonNullBean.chatList)
        // The scroll happens right after adding, so the new bubbles attach, and attaching is what
        // queues their audio.
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)
        chatAdapter.onQueueEmpty = {
            setupTextQuestion(nonNullBean)
        }
    }

    /**
     * 显示天平题 (拖动星星选择正反方)
     */
    private fun showBalanceQuestion(nonNullBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()
        // This type uses updateAll, not addAll, for its chat list.
        chatAdapter.updateAll(nonNullBean.chatList)
        chatAdapter.onQueueEmpty = {
            setupBalanceView(nonNullBean)
        }
    }

    /**
     * 显示多选题
     */
    private fun showMultipleChoiceQuestion(nonNullBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(false)
        bind.flBottom.removeAllViews()
        chatAdapter.addAll(nonNullBean.chatList)
        bind.recyclerview.scrollToOffset(chatAdapter.itemCount - 1, 0)
        chatAdapter.onQueueEmpty = {
            setupMultipleChoice(nonNullBean)
        }
    }

    // ================ 天平题 ================

    private fun setupBalanceView(nonNullBean: NewsQuestionBean) {
        // The panel is built only from onQueueEmpty, so it appears after the teacher's messages
        // have been read.
        bind.aal.setNeedAnimate(true)
        // 创建天平 View: AILadderLibraView
        val libraView = AILadderLibraView(requireContext())
        // The height comes from the dp_265 dimension resource, converted to pixels by getDimen.
        libraView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            R.dimen.dp_265.getDimen().toInt()
        )
        // The positive option goes to the left tray and the negative option to the right, the same
        // mapping the tip text reads out.
        val libraData = LibraTextData()
        libraData.setPositiveOption(nonNullBean.positiveOption)
        libraData.setNegativeOption(nonNullBean.negativeOption)
        libraView.bindData(libraData)

        // 设置回调: 用户确认权重后通过 activityViewModel 提交
        libraView.libraListener = object : AILadderLibraView.LibraListener {
            // The two tray positions are sent as firstWeight and secondWeight, in left-then-right
            // order.
            override fun onWeightsConfirmed(leftPos: Int, rightPos: Int) {
                AnalysisApi.trackItem(
                    "", "confirm",
                    "newsID", newsId.toString(),
                    "nextStep", nonNullBean.nextStep,
                    "questionType", nonNullBean.questionType
                )
                // The examRecordId and nextStep from the current bean tie the answer to this step.
                // The reply arrives as the next questionData emission.
                ladderViewModel.loadStep(newsId, pointId, nonNullBean.examRecordId,
                    nonNullBean.nextStep, firstWeight = leftPos, secondWeight = rightPos)
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            }

                // Picking up a star plays the shared click sound.
                override fun onStarPicked() {
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            }

                // Dropping a star plays the same click sound.
                override fun onStarDropped() {
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            }
        }
        bind.flBottom.addView(libraView)

        // 提示语: 标题 + 左右托盘分别代表的选项
        val tipBinding = TeenNewsBalanceTipBinding.inflate(layoutInflater, bind.flBottom, false)
        val leftOption = nonNullBean.positiveOption
        val rightOption = nonNullBean.negativeOption
        // The tip text joins a string resource with both option texts, so the spoken tip names
        // what each tray means.
        val tipText = ResUtils.getString(R.string.drag_the_star_to_select_your_viewpoint) + "，拖到左侧托盘表示：$leftOption，拖到右侧托盘表示：$rightOption"
        ttsViewModel.bindWsLadderButton(tipText, tipBinding.btnAudioPlay, this)
        bind.flBottom.addView(tipBinding.root)
        // The tip is read aloud at once with a programmatic click on its bound audio button.
        tipBinding.btnAudioPlay.performClick()
    }

    // ================ 多选题 ================

    private fun setupMultipleChoice(nonNullBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(true)
        val choiceBinding = ViewTeenNewsMultipleChoiceAiLadderBinding.inflate(layoutInflater, bind.flBottom, false)
        // 标题播放按钮
        val titleText = ResUtils.getString(R.string.teen_news_multiple_choice_title)
        ttsViewModel.bindWsLadderButton(titleText, choiceBinding.btnAudioPlay, this@AILadderNewsPracticeQuestionFragment)

        // The adapter holds the submit button so that each tap on an option can enable or disable
        // it.
        val adapter = OptionAdapter(choiceBinding.btnSubmit)
        adapter.updateAll(nonNullBean.options)
        choiceBinding.recyclerview.adapter = adapter
        // Submit starts disabled, and only OptionAdapter turns it on, once at least one option is
        // selected.
        choiceBinding.btnSubmit.isEnabled = false
        choiceBinding.btnSubmit.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click, {
            AnalysisApi.trackItem(
                "", "confirmButton",
                "newsID", newsId.toString(),
                "nextStep", nonNullBean.nextStep,
                "questionType", nonNullBean.questionType
            )
            // The answer is read from the adapter at click time, so it holds whatever is selected
            // when submit is pressed.
            ladderViewModel.loadStep(newsId, pointId, nonNullBean.examRecordId,
                nonNullBean.nextStep, selectedOptions = (choiceBinding.recyclerview.adapter as OptionAdapter).selectedOptions)
        }))
        // Skip is shown only when the bean allows it.
        choiceBinding.btnSkip.visibility = if (nonNullBean.isCanSkip) View.VISIBLE else View.GONE
        choiceBinding.btnSkip.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click, {
            AnalysisApi.trackItem(
                "", "skipButton",
                "newsID", newsId.toString(),
                "nextStep", nonNullBean.nextStep,
                "questionType", nonNullBean.questionType
            )
            // A skip sends isSkip = true and the default empty answer values.
            ladderViewModel.loadStep(newsId, pointId, nonNullBean.examRecordId, nonNullBean.nextStep, isSkip = true)
        }))
        bind.flBottom.addView(choiceBinding.root)

        // 延迟滚动对话列表到底部
        bind.recyclerview.postDelayed({ scrollToLastItem() }, 370)

        // 自动触发题目 TTS
        choiceBinding.btnAudioPlay.performClick()
    }


    // ================ 文字提交题 ================

    private fun setupTextQuestion(nonNullBean: NewsQuestionBean) {
        bind.aal.setNeedAnimate(true)
        val textBinding = TeenNewsTextAiLadderBinding.inflate(layoutInflater, bind.flBottom, false)
        // Skip is visible only when isCanSkip is true, the same rule the multiple choice panel
        // uses.
        textBinding.btnSkip.visibility = if (nonNullBean.isCanSkip) View.VISIBLE else View.GONE
        textBinding.btnSkip.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click, {
            AnalysisApi.trackItem(
                "", "recordingSkip",
                "newsID", newsId.toString(),
                "nextStep", nonNullBean.nextStep,
                "questionType", nonNullBean.questionType
            )
            ladderViewModel.loadStep(newsId, pointId, nonNullBean.examRecordId, nonNullBean.nextStep, isSkip = true)
        }))
        textBinding.btnRecord.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click, {
            AnalysisApi.trackItem(
                "", "recordingButton",
                "newsID", newsId.toString(),
                "nextStep", nonNullBean.nextStep,
                "questionType", nonNullBean.questionType
            )
            // Recognition starts only from the grant callback, so without the microphone
            // permission nothing opens.
            requestPermissionsFromFragment(
                arrayOf(Manifest.permission.RECORD_AUDIO)
            ) {
                // 权限已获取，启动语音识别
                startSpeechRecognition(textBinding, nonNullBean)
            }
        }))

        // Unlike the balance and multiple choice panels, this one is not read aloud when it
        // appears.
        bind.flBottom.addView(textBinding.root)

        // 延迟滚动对话列表到底部
        bind.recyclerview.postDelayed({ scrollToLastItem() }, 370)
    }

    /**
     * 启动语音识别，识别结果通过 "stt_result" 回传
     */
    private fun startSpeechRecognition(textBinding: TeenNewsTextAiLadderBinding, nonNullBean: NewsQuestionBean) {
        showFragment(SpeechRecognitionFragment()
            .apply {
                // The recognizer opens with empty text and a limit of 300 characters.
                setParam(SpeechRecognitionParam(
                    inputText = "",
                    textLimit = 300,
                ))
            }, true)
        // The panel is hidden while recognition runs, and onSttResult shows it again.
        textBinding.root.visibility = View.INVISIBLE
        // The recognizer must post its result to this same parent FragmentManager under
        // "stt_result". Registering again for that key replaces the earlier listener, so repeated
        // recordings do not stack handlers.
        parentFragmentManager.setFragmentResultListener("stt_result", this@AILadderNewsPracticeQuestionFragment) { _, result ->
            onSttResult(nonNullBean, textBinding, nonNullBean.nextStep, result)
        }
    }

    private fun onSttResult(
        nonNullBean: NewsQuestionBean,
        textBinding: TeenNewsTextAiLadderBinding,
        nextStep: String,
        result: Bundle
    ) {
        // When "result" is false nothing is submitted. The panel simply reappears, so the learner
        // can record again.
        val success = result.getBoolean("result")
        if (success) {
            // A missing "text" entry is submitted as an empty string.
            val text = result.getString("text") ?: ""
            // 通过主 activityViewModel 提交 (包含 newsId/pointId)
            ladderViewModel.loadStep(newsId, pointId, nonNullBean.examRecordId, nextStep, text = text)
        }
        textBinding.root.visibility = View.VISIBLE
        // Clearing the stored result keeps an old recognition from being delivered again.
        parentFragmentManager.clearFragmentResult("stt_result")
    }


    // ================ 选项 Adapter (多选题) ================

    /**
     * 选项 Adapter (用于多选题)
     */
    inner class OptionAdapter(private val submitBtn: AppCompatButton) :
        PreloadingRecyclerAdapter<String>(R.layout.item_teen_news_choice_option_ai_ladder) {

        /**
         * Options are tracked by their text in the order they were tapped. Two options with
         * identical text therefore share one entry.
         */
        val selectedOptions: MutableList<String> by lazy { java.util.ArrayList() }

        @SuppressLint("SetTextI18n")
        override fun viewBindData(holder: RecyclerViewHolder, s: String, position: Int) {
            val opBinding: TeenNewsChoiceOptionAiLadderBinding = TeenNewsChoiceOptionAiLadderBinding.bind(holder.itemView)
            // The letter is counted from 'A' by position, so the third option (position 2) shows
            // C.
            opBinding.txtOption.text = ('A' + position).toString()
            opBinding.txtContent.text = s
            // 选项内容播放按钮
            ttsViewModel.bindWsLadderButton(s, opBinding.btnAudioPlay, this@AILadderNewsPracticeQuestionFragment)
            // Each tap toggles both membership in selectedOptions and the row's selected state,
            // which keeps the two in step.
            opBinding.getRoot().setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click, {
                if (selectedOptions.contains(s)) {
                    selectedOptions.remove(s)
                    opBinding.getRoot().isSelected = false
                } else {
                    selectedOptions.add(s)
                    opBinding.getRoot().isSelected = true
                }
                // 更新提交按钮状态
                submitBtn.isEnabled = selectedOptions.isNotEmpty()
                // The background follows the enabled state: dark green when enabled, light gray
                // when not.
                submitBtn.setBackgroundResource(if (submitBtn.isEnabled) R.drawable.back_button_green_dark else R.drawable.back_button_gray_light)
            }))
        }
    }
}

/**
 * Asks for the practice's next step: with the learner's answer (typed text, chosen options or the
 * balance's two weights), or as a skip.
 */
private fun NewsViewModel.loadStep(
    newsId: Long,
    pointId: Long?,
    examRecordId: Long? = null,
    nextStep: String? = "",
    isSkip: Boolean = false,
    text: String = "",
    selectedOptions: List<String> = emptyList(),
    firstWeight: Int = 0,
    secondWeight: Int = 0,
) = requestQuestion(text, newsId, pointId, nextStep ?: "", isSkip, firstWeight, secondWeight, selectedOptions, examRecordId)
