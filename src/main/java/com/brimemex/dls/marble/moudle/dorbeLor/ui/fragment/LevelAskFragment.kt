/*
 * Runs the question-asking step of a ladder lesson. It loads a QuestionRecord through
 * LearningProcessViewModel and rebuilds a concatenated RecyclerView list on every emission. While
 * the record's status is 0 or null, the list holds an AnswerInputHolder where the learner types or
 * records a question. Status 1 shows the submitted question, and any other status adds the
 * teacher's reply. The typed text and the recorded AudioInfo drive two back-press callbacks:
 * updateSubmitEnabled ties skipBackCallback to whether an answer exists, and backPressCallback
 * turns on when boolLive reports true. Finishing or skipping goes through completeAskAction, whose
 * ActionBean decides between a star reward animation and a toast.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import app.timeline7.ActionBean
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dorbelor.AnswerInputHolder
import teen.fragment.BaseTeenFragment
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.logClick
import com.brimemex.dls.marble.common.extensions.logPageParam
import com.brimemex.dls.marble.common.extensions.logPageView
import com.brimemex.dls.marble.common.extensions.toast
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AudioPlayItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import app.binding.FragmentLevelAskBinding
import app.binding.ItemDorbeLorAnswerUserAnswerBinding
import app.binding.ItemDorbeLorAnswerUserInputBinding
import app.binding.TeacherCommentBinding
import app.binding.TeenPracticeTeacherAnswerBinding
import app.browseimage.BrowseImageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.certificate.QuestionRecord
import app.util.ResUtils

class LevelAskFragment :
    BaseTeenFragment<FragmentLevelAskBinding>() {

    /**
     * Activity-scoped, so every fragment of the host that asks for it gets the same instance. It
     * supplies the question record, the page status, the recorded audio and the completion call.
     */
    private val ladderViewModel by activityViewModels<LearningProcessViewModel>()
    /**
     * Fragment-scoped speech model; its session is stopped before the recorder page opens.
     */
    private val speechViewModel: TtsViewModel by viewModels()
    /**
     * Carries an ActionBean as a JSON string; the observer in observeViewModels backs out when it
     * is an ASK action with no link.
     */
    private val askViewModel: StringViewModel by activityViewModels()
    /**
     * Rebuilt from scratch on each pointListLive emission: it is cleared, filled according to
     * status, and then spacerItem is appended last.
     */
    val groupAdapter = ConcatAdapter2()
    /**
     * The first three lazy items read bind.recyclerView, so they must not be touched before the
     * view binding exists. Each is built once and reused across list rebuilds.
     */
    private val submitSucceedItem by lazy { createSubmitSucceedItem() }
    private val userAnswerItem by lazy { createUserAnswerItem() }
    private val teacherCommentItem by lazy { createTeacherCommentItem() }
    private val spacerItem by lazy { createSpacerItem() }
    /**
     * Player for the teacher's voice reply. It is created on the first tap and released and nulled
     * in onStop.
     */
    private var answerPlayer: AudioPlayItem? = null
    /**
     * The learner's recording, set by audioInfoLive and cleared by resetAnswerAudio or by a true
     * boolLive. A non-null value counts as an answer in hasAnswer and selects the submit call that
     * includes a file URL.
     */
    private var audioInfo: AudioInfo? = null
    /**
     * Shared by the submitted question voice in bindUserQuestion and by the fresh recording in
     * toggleAnswerAudio; a null value means the next tap creates a new player.
     */
    private var questionPlayer: AudioPlayItem? = null
    /**
     * Set only after a record with status 0 or null arrives, and replaced on every such emission.
     */
    private var answerItem: AnswerInputHolder? = null
    /**
     * Both callbacks start disabled. initViews registers backPressCallback first, so when both are
     * enabled the dispatcher tries skipBackCallback first.
     */
    val backPressCallback: OnBackPressedCallback by lazy { BeforeBackCallback(this) }
    val skipBackCallback by lazy { SkipBackCallback(this) }

    companion object {
        /**
         * Request key for ClearConfirmFragment's result. A true "result" finishes the activity,
         * until a No-problem tap replaces that listener with one that completes the step as
         * skipped.
         */
        const val NO_PROBLEM_KEY = "NO_PROBLEM"
    }

    /**
     * Turns a back press into an attempt to complete the ASK step without skipping; it is enabled
     * only in the boolLive observer.
     */
    class BeforeBackCallback(private val fragment: LevelAskFragment) :
        OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            fragment.beforeBack()
        }
    }

    /**
     * Enabled while hasAnswer is true, so backing out with unsent text or audio asks for
     * confirmation instead of leaving.
     */
    class SkipBackCallback(private val fragment: LevelAskFragment) : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            fragment.showFragment(ClearConfirmFragment.newInstance(NO_PROBLEM_KEY), true)
        }
    }

    /**
     * Calls completeAskAction(false) on lifecycleScope; a non-null ActionBean goes to the reward
     * path.
     */
    fun beforeBack() {
        lifecycleScope.launch {
            // A null result turns backPressCallback off and passes the press on to the
            // dispatcher.
            ladderViewModel.completeAskAction(false)?.let {
                showRewardFromBeforeBack(it)
            } ?: run {
                backPressCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * A null starNum returns before backPressCallback is disabled, so the next back press runs
     * beforeBack again. With starNum 3, the callback is turned off and ObtainStarFragment receives
     * the star count, the star icon's window position and size, and the bean as JSON. With 0 or
     * less, the press is passed on to the dispatcher.
     */
    fun showRewardFromBeforeBack(it: ActionBean) {
        val buttonLocation = getRecordButtonLocation()
        val userSize = getUserAnswerSize()
        val starNum = it.starNum?.toInt() ?: return
        backPressCallback.isEnabled = false
        if (starNum > 0) {
            // A cleared linkUrl matters if this JSON reaches askViewModel.liveData, because that
            // observer backs out only for an ASK action with an empty link.
            it.linkUrl = null
            it.action = YoungLadderProcessRoute.VLadderEnum.ASK.toString()
            ObtainStarFragment.create(
                starNum,
                buttonLocation.first,
                buttonLocation.second,
                userSize.first,
                userSize.second,
                false,
                com.google.gson.Gson().toJson(it)
            ).let {
                showFragment(it, true)
            }
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Only skipBackCallback is toggled here. It is on while any text or recording exists, so back
     * then opens the clear-confirm dialog.
     */
    fun updateSubmitEnabled() {
        skipBackCallback.isEnabled = hasAnswer()
    }

    fun hasAnswer(): Boolean {
        // The editor is read by rebinding the holder's view. With no holder the text is null, so
        // only audioInfo can make the result true.
        val inputText = answerItem?.view?.let { ItemDorbeLorAnswerUserInputBinding.bind(it) }?.editor?.text
        return (!inputText.isNullOrEmpty()
                || audioInfo != null)
    }

    /**
     * A null bean does nothing. A starNum above 0 opens the reward animation; otherwise linkUrl,
     * if any, is shown as a toast.
     */
    fun complete(isSkip: Boolean) {
        lifecycleScope.launch {
            val data = ladderViewModel.completeAskAction(isSkip)
            data?.let { actionBean ->
                if (actionBean.starNum != null && actionBean.starNum!! > 0) {
                    showRewardDialog(actionBean)
                } else {
                    actionBean.linkUrl?.toast()
                }
            }
        }
    }

    /**
     * Unlike showRewardFromBeforeBack, this keeps linkUrl and leaves backPressCallback alone. For
     * a starNum of 0 or less it asks the model to refresh the level status and toasts linkUrl, and
     * a null starNum returns without doing anything.
     */
    fun showRewardDialog(item: ActionBean) {
        val buttonLocation = getRecordButtonLocation()
        val userSize = getUserAnswerSize()
        val itemStarNum = item.starNum?.toInt() ?: return
        if (itemStarNum > 0) {
            item.action = YoungLadderProcessRoute.VLadderEnum.ASK.toString()
            ObtainStarFragment.create(
                itemStarNum,
                buttonLocation.first,
                buttonLocation.second,
                userSize.first,
                userSize.second,
                false,
                com.google.gson.Gson().toJson(item)
            ).let {
                showFragment(it, true)
            }
        } else {
            ladderViewModel.notifyLevelStatusChanged()
            item.linkUrl?.toast()
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // With this fragment as lifecycle owner, each callback takes part only while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        requireActivity().onBackPressedDispatcher.addCallback(this, skipBackCallback)
        if (requireActivity() is LadderLearningProcessActivity) {
            (requireActivity() as LadderLearningProcessActivity).showTipView()
        }
        // First listener for the clear-confirm dialog opened by skipBackCallback: confirming
        // leaves the activity without completing the step.
        parentFragmentManager.setFragmentResultListener(NO_PROBLEM_KEY, this) { _, bundle: Bundle ->
            val result = bundle.getBoolean("result")
            if (result) {
                requireActivity().finish()
            }
        }
        // Goes through the dispatcher, so the enabled callbacks handle this tap exactly like a
        // system back. Outside LadderLearningProcessActivity the tap does nothing.
        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            if (requireActivity() is LadderLearningProcessActivity) {
                (requireActivity() as LadderLearningProcessActivity).onBackPressedDispatcher.onBackPressed()
            }
        })
        // Opens ConfirmFragment only when an answer exists; its "submit_result" is handled by the
        // listener set in observeViewModels. The analytics type is logged either way: 3 for text
        // plus audio, 2 for audio only, 1 for text only and 0 for nothing.
        bind.btnSubmit.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            if (answerItem != null) {
                if (hasAnswer()) {
                    showFragment(ConfirmFragment(), true)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.you_have_not_entered_a_question_yet))
                }
            }
            val inputItemBinding = answerItem?.view?.let { ItemDorbeLorAnswerUserInputBinding.bind(it) }
            val type = if (hasAnswer()) {
                // Example: an empty editor with a recording gives 2. When hasAnswer is true with
                // no recording, the text must be non-empty, which gives 1.
                if (inputItemBinding?.editor?.text.isNullOrEmpty().not() && audioInfo != null) {
                    3
                } else if (audioInfo != null) {
                    2
                } else {
                    1
                }
            } else {
                0
            }
            AnalysisApi.logClick(
                "",
                "finishButton",
                "type",
                "$type"
            )
        })
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        bind.recyclerView.adapter = groupAdapter
        // With an answer present, the learner must first confirm losing it; without one, the step
        // completes as skipped at once.
        bind.btnNoProblem.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.logClick("", "skipAsk")
            if (hasAnswer()) {
                // 显示弹框
                showFragment(ClearConfirmFragment.newInstance(NO_PROBLEM_KEY), true)
            } else {
                // 显示领取奖励
                complete(true)
            }
            // Replaces the NO_PROBLEM_KEY listener from initViews. After any No-problem tap, a
            // confirmed clear completes the step as skipped instead of finishing the activity,
            // even when skipBackCallback opened the dialog.
            parentFragmentManager.setFragmentResultListener(
                NO_PROBLEM_KEY, this
            ) { _, bundle: Bundle ->
                val result = bundle.getBoolean("result")
                if (result) {
                    //显示领取奖励动画, 并把action传回去
                    complete(true)
                }
            }
        })
        // This button sits in completeGroup, which shows once the record has a non-zero status; it
        // completes the step without skipping.
        bind.btnSubmitOrComplete.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            //直接获取奖励
            AnalysisApi.logClick("", "finishButton")
            complete(false)
        })
        observeViewModels()
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModels() {
        // 1 means loading, 0 content, 2 empty and -1 error; any other value leaves the page state
        // as it is.
        ladderViewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
                else -> {}
            }
        }

        ladderViewModel.pointListLive
            .observe(this) { detail ->
                AnalysisApi.logPageParam(this, "state", detail.status.toString())

                bind.tvTipsContent.text = detail.questionDesc
                bind.tvFamousPerson.text = "${detail.questionHuman}:"
                bind.tvFamousWord.text = detail.questionSaying
                // The speech text joins person, saying and description. If questionHuman is null,
                // the whole text is empty even when the other two fields are set.
                speechViewModel.bindAudioButton(
                    detail.questionHuman?.plus(detail.questionSaying)
                        ?.plus(detail.questionDesc) ?: "",
                    bind.btnAudio, this
                )
                // Any non-null, non-zero status hides the submit bar and shows completeGroup; 0 or
                // null does the reverse.
                if (detail.status != null && detail.status != 0) {
                    bind.llSubmit.isVisible = false
                    bind.completeGroup.isVisible = true
                } else {
                    bind.llSubmit.isVisible = true
                    bind.completeGroup.isVisible = false
                }
                // Both branches show starNum; only the star image and the text colour mark
                // completion.
                if (detail.isCompleted == true) {
                    bind.ivStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
                    bind.tvStarNumber.text = "${detail.starNum}"
                    bind.tvStarNumber.setTextColor(ResUtils.getColor(R.color.color_ffffaf14))
                } else {
                    bind.ivStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
                    bind.tvStarNumber.text = "${detail.starNum}"
                    bind.tvStarNumber.setTextColor(ResUtils.getColor(R.color.color_ff689ca3))
                }
                // Cleared first so repeated emissions never stack items; spacerItem is appended
                // after every branch.
                groupAdapter.clearAdapters()
                when (detail.status) {
                    1 -> {
                        groupAdapter.addAdapter(submitSucceedItem)
                        groupAdapter.addAdapter(userAnswerItem)
                        val tvTip =
                            submitSucceedItem.view.findViewById<TextView>(R.id.txt_subTitle)
                        tvTip.text =
                            ResUtils.getString(R.string.teen_ladder_ask_submit_succeed_tip)
                        bindUserQuestion(detail)
                    }

                    0, null -> {
                        // Each emission builds a fresh holder that gets the fragment's callbacks
                        // for recording, playback, reset and answer changes; the previous holder
                        // is no longer referenced.
                        answerItem = AnswerInputHolder(
                            bind.recyclerView,
                            detail,
                            ::startRecord,
                            ::toggleAnswerAudio,
                            ::resetAnswerAudio,
                            ::updateSubmitEnabled
                        )
                        groupAdapter.addAdapter(answerItem!!)
                        // Registered again on each emission under the same key, replacing the
                        // previous listener. On a true result exactly one submit runs: text only
                        // when no recording exists, otherwise text plus the recording's fileUrl.
                        parentFragmentManager.setFragmentResultListener("submit_result", this) { _, bundle ->
                            if (bundle.getBoolean("result")) {
                                if (audioInfo == null) {
                                    ladderViewModel.submitLevelAsk(
                                        answerItem?.inputText
                                    )
                                }
                                audioInfo?.let { info ->
                                    ladderViewModel.submitLevelAsk(
                                        answerItem?.inputText, info.fileUrl
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Statuses other than 0, 1 and null show the learner's question followed
                        // by the teacher's reply.
                        groupAdapter.addAdapter(userAnswerItem)
                        bindUserQuestion(detail)
                        groupAdapter.addAdapter(teacherCommentItem)
                        bindTeacherComment(detail)
                    }
                }
                groupAdapter.addAdapter(spacerItem)
            }
        // A finished recording means an answer exists, so skipBackCallback turns on. The recording
        // panel switches to its recorded state, showing "12s" for a duration of 12, for example.
        ladderViewModel.audioInfoLive.observe(this) { audioInfo ->
            this.audioInfo = audioInfo
            updateSubmitEnabled()
            answerItem?.binding?.soundRecording?.groupNotRecord?.isGone = true
            answerItem?.binding?.soundRecording?.groupRecord?.isVisible = true
            answerItem?.binding?.soundRecording?.txtDuration?.text = "${audioInfo.duration}s"
        }
        // A true value clears the text and the recording, so skipBackCallback turns off, and
        // enables backPressCallback, the only place in this class where it is turned on.
        ladderViewModel.boolLive.observe(this) {
            if (it) {
                answerItem?.binding?.editor?.setText(null)
                audioInfo = null
                updateSubmitEnabled()
                backPressCallback.isEnabled = true
            }
        }
        // An empty string is ignored. Only an ASK action with a null or empty linkUrl causes a
        // back press, and the enabled callbacks may still intercept that press.
        askViewModel.liveData.observe(this) {
            if (it.isNotEmpty()) {
                val item = Gson().fromJson(it, ActionBean::class.java)
                if (item.action.equals(YoungLadderProcessRoute.VLadderEnum.ASK.toString())) { //提问阶段
                    if (item.linkUrl.isNullOrEmpty()) requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Fills the shared user-answer item from the record. The text and voice rows appear only when
     * their field is non-empty, so a record with both fields empty shows just the title.
     */
    private fun bindUserQuestion(detail: QuestionRecord) {
        val binding = ItemDorbeLorAnswerUserAnswerBinding.bind(userAnswerItem.view)
        binding.titleText.text = ResUtils.getString(R.string.teen_ladder_my_question)
        if (detail.questionContent.isNullOrEmpty()) {
            binding.userAnswerText.isVisible = false
        } else {
            binding.userAnswerText.isVisible = true
            binding.userAnswerText.text = detail.questionContent
        }

        if (detail.questionVoice.isNullOrEmpty()) {
            binding.voiceGroup.isVisible = false
        } else {
            binding.voiceGroup.isVisible = true
            binding.audioAnimation.pauseAnimation()
            binding.button.background = ResUtils.getDrawable(
                R.drawable.icon_teen_ladder_sound_play_selector
            )
            // The first tap creates the player and switches to the pause look. The completion
            // listener resets the look but keeps the player, so later taps pause or resume it
            // according to isPlaying. After onStop releases it, the next tap starts over.
            binding.button.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                if (questionPlayer == null) {
                    questionPlayer = ladderViewModel.createPlayerRequest(
                        detail.questionVoice!!
                    )
                    binding.audioAnimation.playAnimation()
                    binding.button.background =
                        ResUtils.getDrawable(
                            R.drawable.icon_teen_ladder_sound_pause_selector
                        )
                    questionPlayer!!.setOnCompletionListener { mediaPlayer ->
                        binding.audioAnimation.pauseAnimation()
                        binding.button.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_play_selector
                            )
                    }
                } else {
                    if (questionPlayer!!.isPlaying()) {
                        questionPlayer?.pause()
                        binding.audioAnimation.pauseAnimation()
                        binding.button.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_play_selector
                            )
                    } else {
                        questionPlayer?.resume()
                        binding.audioAnimation.playAnimation()
                        binding.button.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_pause_selector
                            )
                    }
                }
            })
            // The duration is fetched off the main thread and written back through workOnMain,
            // because views must be touched on the main thread; a duration of 8 shows as "8s".
            lifecycleScope.launch(Dispatchers.IO) {
                val duration = ladderViewModel.prepareAudioDuration(detail.questionVoice!!)
                val durationStr = "${duration.toString()}s"
                workOnMain {
                    binding.durationText.text = durationStr
                }
            }
        }
    }

    /**
     * Fills the teacher-reply item: avatar, name and title always, and the text, voice and image
     * rows only when their field is non-empty. The text row also gets a speech button.
     */
    private fun bindTeacherComment(detail: QuestionRecord) {
        val binding = TeacherCommentBinding.bind(teacherCommentItem.view)
        binding.imgAvatar.loadImageSuccessOnly(detail.replayTeacherImage)
        binding.txtTeacherName.text = detail.replayTeacherName
        binding.txtTeacherTitle.text = detail.replayTeacherTitle
        if (detail.answerContent.isNullOrEmpty()) {
            binding.groupTeacherAnswer.isVisible = false
        } else {
            binding.groupTeacherAnswer.isVisible = true
            binding.txtTeacherAnswer.text = detail.answerContent
            speechViewModel.bindAudioButton(detail.answerContent ?: "", binding.btnTeacherAnswerTts, this)
        }

        if (detail.answerVoice.isNullOrEmpty()) {
            binding.groupTeacherVoice.isVisible = false
        } else {
            binding.groupTeacherVoice.isVisible = true
            binding.lottieAudio.pauseAnimation()
            binding.btn.background = ResUtils.getDrawable(
                R.drawable.icon_teen_ladder_sound_play_selector
            )
            // Same tap cycle as the question voice, but using answerPlayer, which onStop releases.
            binding.btn.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                if (answerPlayer == null) {
                    answerPlayer = ladderViewModel.createPlayerRequest(
                        detail.answerVoice!!
                    )
                    binding.lottieAudio.playAnimation()
                    binding.btn.background =
                        ResUtils.getDrawable(
                            R.drawable.icon_teen_ladder_sound_pause_selector
                        )
                    answerPlayer!!.setOnCompletionListener { mediaPlayer ->
                        binding.lottieAudio.pauseAnimation()
                        binding.btn.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_play_selector
                            )
                    }
                } else {
                    if (answerPlayer!!.isPlaying()) {
                        answerPlayer?.pause()
                        binding.lottieAudio.pauseAnimation()
                        binding.btn.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_play_selector
                            )
                    } else {
                        answerPlayer?.resume()
                        binding.lottieAudio.playAnimation()
                        binding.btn.background =
                            ResUtils.getDrawable(
                                R.drawable.icon_teen_ladder_sound_pause_selector
                            )
                    }
                }
            })
            lifecycleScope.launch(Dispatchers.IO) {
                val duration = ladderViewModel.prepareAudioDuration(detail.answerVoice!!)
                val durationStr = "${duration.toString()}s"
                workOnMain {
                    binding.txtDuration.text = durationStr
                }
            }
        }

        if (detail.answerImgs.isNullOrEmpty()) {
            binding.flexbox.isVisible = false
        } else {
            binding.flexbox.isVisible = true
            // Emptied first because the same item view is rebound on each emission and would
            // otherwise collect duplicate images.
            binding.flexbox.removeAllViews()
            // Posted so that flexbox has been measured before the tile width is derived.
            binding.flexbox.post {
                // two images per row with three gaps
                val width =
                    ((binding.flexbox.measuredWidth - R.dimen.dp_6.getDimen() * 3) / 2).toInt()
                // Example: a 330 px wide flexbox with dp_6 at 18 px gives (330 - 54) / 2 = 138 px
                // square tiles.
                detail.answerImgs!!.forEachIndexed { _, mediaItem ->
                    TeenPracticeTeacherAnswerBinding.inflate(
                        LayoutInflater.from(requireContext()), binding.flexbox, false
                    ).apply {
                        (this.root.layoutParams).apply {
                            this.width = width
                            this.height = width
                        }
                        this.root.loadImageWithPlaceholder(mediaItem.url)
                        // A tap opens the image browser on that single URL, with no enter or exit
                        // transition.
                        this.root.setOnClickListener {
                            BrowseImageBuilder.fromFragment(this@LevelAskFragment)
                                .setUrls(mediaItem.url).setNeedTransformIn(
                                    false
                                ).setNeedTransformOut(false).show()
                        }
                    }.also {
                        binding.flexbox.addView(it.root)
                    }
                }
            }
        }
    }

    /**
     * Releases questionPlayer because toggleAnswerAudio plays the recording through it. It then
     * clears the recording, so hasAnswer depends on the text alone, and returns the panel to its
     * not-recorded state.
     */
    fun resetAnswerAudio() {
        releaseQuestionPlayer()
        audioInfo = null
        updateSubmitEnabled()
        answerItem?.binding?.apply {
            updateSubmitEnabled()
            this.soundRecording.lottieAudio.pauseAnimation()
            this.soundRecording.btn.background =
                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
            this.soundRecording.groupNotRecord.isVisible = true
            this.soundRecording.groupRecord.isVisible = false
        }
    }

    /**
     * Does nothing without a recording. Without an input item view the player is still created,
     * but no animation, icon or completion listener is set.
     */
    fun toggleAnswerAudio() {
        audioInfo?.let { info ->
            val itemBinding =
                answerItem?.view?.let { ItemDorbeLorAnswerUserInputBinding.bind(it) }
            if (questionPlayer == null) {
                questionPlayer = ladderViewModel.createPlayerRequest(info.fileUrl)
                if (itemBinding != null) {
                    itemBinding.soundRecording.lottieAudio.playAnimation()
                    itemBinding.soundRecording.btn.background =
                        ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                    questionPlayer!!.setOnCompletionListener { mediaPlayer ->
                        itemBinding.soundRecording.lottieAudio.pauseAnimation()
                        itemBinding.soundRecording.btn.background =
                            ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                    }
                }
            } else {
                if (questionPlayer!!.isPlaying()) {
                    questionPlayer?.pause()
                    itemBinding?.soundRecording?.lottieAudio?.pauseAnimation()
                    itemBinding?.soundRecording?.btn?.background =
                        ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                } else {
                    questionPlayer?.resume()
                    itemBinding?.soundRecording?.lottieAudio?.playAnimation()
                    itemBinding?.soundRecording?.btn?.background =
                        ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                }
            }
        }
    }

    /**
     * runCatching drops any failure from awaitRecordResult without notice. On a successful start
     * the speech session stops before the recorder page opens; otherwise the failure reason is
     * toasted. The click is logged immediately, before the result arrives.
     */
    fun startRecord() {
        lifecycleScope.launch {
            kotlin.runCatching {
                ladderViewModel.awaitRecordResult().let {
                    if (it.startResult) {
                        speechViewModel.stopSession()
                        showFragment(
                            AudioRecordFragment(),
                            true
                        )
                    } else {
                        AHToastUtils.showPlainToast(it.startFailedReason)
                    }
                }
            }
        }
        AnalysisApi.logClick("", "voiceInput")
    }

    /**
     * Window position of the star icon, passed to ObtainStarFragment as the animation's position.
     */
    fun getRecordButtonLocation(): Pair<Int, Int> {
        val buttonLocation = IntArray(2)
        bind.ivStar.getLocationInWindow(buttonLocation)
        return Pair(buttonLocation[0], buttonLocation[1])
    }

    /**
     * Measured size of the star icon, which is 0 by 0 before layout.
     */
    fun getUserAnswerSize(): Pair<Int, Int> {
        val size = intArrayOf(bind.ivStar.measuredWidth, bind.ivStar.measuredHeight)
        return Pair(size[0], size[1])
    }

    private fun createUserAnswerItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_user_answer
        )
    }

    private fun createTeacherCommentItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_teacher_comment
        )
    }

    private fun createSubmitSucceedItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_submit_succeed
        )
    }

    /**
     * A blank row 69dp tall kept at the end of the list, built in code rather than from a layout.
     */
    private fun createSpacerItem() = SingleViewAdapter(View(requireContext()).apply {
        layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                R.dimen.dp_69.getDimen().toInt()
            )
    })


    override fun loadData(savedInstanceState: Bundle?) {
        // The speech engine is set up by TtsViewModel when an audio button is bound.
        ladderViewModel.questionDetail()
    }

    override fun onResume() {
        super.onResume()
        // The top tip bar is shown here and in initViews, so returning to this page shows it again.
        if (requireActivity() is LadderLearningProcessActivity) {
            (requireActivity() as LadderLearningProcessActivity).showTipView()
        }
        AnalysisApi.logPageView(this, "teenagerAskPage")
    }

    /**
     * Both players are released and nulled whenever the page stops, so the next tap on any voice
     * button builds a new player.
     */
    override fun onStop() {
        super.onStop()
        releaseAnswerPlayer()
        releaseQuestionPlayer()
    }

    private fun releaseAnswerPlayer() {
        answerPlayer?.release()
        answerPlayer = null
    }

    private fun releaseQuestionPlayer() {
        questionPlayer?.release()
        questionPlayer = null
    }
}
