/*
 * Shows one practice question for a knowledge point and, depending on the reply status returned by
 * the activity-scoped view model, an answer form, the submitted answer, or the submitted answer
 * followed by the teacher's reply. loadData asks the view model for the detail, and the
 * practiceDetailLive observer passes it to refreshPractice, which rebuilds the list from lazily
 * created single-view sections and rewires the bottom buttons. Typed text, the recording held in
 * userAudio and the back callback stay in step through hasAnswer and refreshSubmitState.
 * Confirmation dialogs reply through fragment results, and finishing the point goes through
 * complete, which may show a star animation. The two audio players are created on first tap and
 * released in onStop.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import app.util.ResUtils
import app.util.KeyboardUtils
import app.binding.ItemDorbeLorAnswerUserAnswerBinding
import app.binding.ItemDorbeLorAnswerUserInputBinding
import app.binding.TeacherCommentBinding
import app.binding.TeenPracticeBinding
import app.binding.TeenPracticeTeacherAnswerBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.withMain
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.LadderEnglishProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AudioPlayItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import com.google.gson.Gson
import app.browseimage.BrowseImageBuilder
import teen.fragment.BaseTeenFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TeenPracticeFragment : BaseTeenFragment<TeenPracticeBinding>() {
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this type gets
     * the same instance; page status, practice detail, recorded audio, submit and completion calls
     * all go through it.
     */
    private val ladderViewModel by activityViewModels<LearningProcessViewModel>()
    /**
     * Scoped to this fragment; it reads the stem and the teacher's text aloud through buttons
     * bound to it.
     */
    private val ttsViewModel by viewModels<TtsViewModel>()
    /**
     * Holds the section adapters that make up the list; refreshPractice clears it and adds
     * sections in display order.
     */
    private val answerAdapter = ConcatAdapter2()
    /**
     * Set in loadData from the "pointId" argument, or an empty string when missing; complete
     * parses it with toLong, so it must be numeric there.
     */
    private lateinit var pointId: String
    /**
     * Only used as the upper bound shown in the character counter label.
     */
    private val maxLength = 500
    /**
     * Current text watcher on the answer editor, kept so it can be taken off before a new one is
     * added.
     */
    private var inputWatcher: TextWatcher? = null
    /**
     * Request key for the discard confirmation opened by the back callback.
     */
    private val backResultKey="onBack"
    /**
     * Request key for the discard confirmation opened by the later-answer button.
     */
    private val answerResultKey="latterAnswer"

    /**
     * Read from the "enPoint" argument, false by default; it switches labels, artwork, the
     * tracking page name and the no-star completion path to the English variant.
     */
    private val enPoint: Boolean by typedPropertyKeyWithValue<Boolean>("enPoint",false)
    /**
     * Recording delivered through audioInfoLive; while non-null it counts as an answer in
     * hasAnswer, and its fileUrl is sent on submit.
     */
    private var userAudio: AudioInfo? = null

    /**
     * Starts disabled so back behaves normally; refreshSubmitState enables it only while an unsent
     * answer exists, and then back opens a discard confirmation instead of leaving.
     */
    val backCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                showFragment(ClearConfirmFragment.newInstance(backResultKey), true)
            }
        }
    }
    /**
     * Each section holder is built lazily over bind.recyclerview, so the binding must exist on
     * first use; the same view is reused across refreshes, which is why typed text survives a
     * rebuild.
     */
    private val userInputHolder by lazy {
        SingleViewAdapter(bind.recyclerview, R.layout.item_teen_ladder_answer_user_input)
    }

    private val submitSucceedHolder by lazy {
        SingleViewAdapter(bind.recyclerview, R.layout.item_teen_ladder_answer_submit_succeed)
    }

    val teacherCommentHolder by lazy {
        SingleViewAdapter(bind.recyclerview, R.layout.item_teen_ladder_answer_teacher_comment)
    }

    private val userAnswerHolder by lazy {
        SingleViewAdapter(bind.recyclerview, R.layout.item_teen_ladder_answer_user_answer)
    }
    /**
     * Blank item of fixed dp_69 height, appended after every other section.
     */
    private val spacerHolder by lazy {
        SingleViewAdapter(
            View(requireContext()).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    R.dimen.dp_69.getDimen().toInt()
                )
            }
        )
    }

    /**
     * Route name used both for completeAction and to look up the tag location and size in the host
     * activity.
     */
    private fun getAnswerRouteName():String{
        return YoungLadderProcessRoute.VLadderEnum.ANSWER.toString()
    }

    companion object {

        /**
         * Page status values matched against pageStatusLiveData in initViews.
         */
        const val STATE_CONTENT = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_FAILURE = 3

        /**
         * A null showButton leaves the key out of the bundle, so initViews falls back to true and
         * shows the submit bar; only an explicit false hides it.
         */
        @JvmStatic
        fun newInstance(
            pointId: String,
            showButton: Boolean?
    = true,enPoint:Boolean = false
        ): TeenPracticeFragment {
            val fragment = TeenPracticeFragment()
            val bundle = Bundle()
            bundle.putString("pointId", pointId)
            if(showButton!=null){
                bundle.putBoolean("showButton", showButton)
            }
            bundle.putBoolean("enPoint", enPoint)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Plays the teacher's voice reply; created on the first tap in teacherCommentSetup and nulled
     * only by releaseQuestionPlayer.
     */
    private var teacherPlayer: AudioPlayItem? = null
    private fun releaseQuestionPlayer() {
        teacherPlayer?.release()
        teacherPlayer = null
    }
    /**
     * Used both by the recording preview in inputSetup and by the submitted-answer playback in
     * userAnswerSetup; each reply status shows at most one of those sections.
     */
    private var userPlayer: AudioPlayItem? = null

    private fun releaseUserPlayer() {
        userPlayer?.release()
        userPlayer = null
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        //初始化视图
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
        // Result from the discard confirmation opened by back; true means drop the answer and
        // close the activity, anything else keeps the page.
        parentFragmentManager.setFragmentResultListener(backResultKey, this) { requestKey, result ->
            if (result.getBoolean("result")) {
                requireActivity().finish()
            }
        }
        // A missing key reads as true, so the submit bar is hidden only when false was passed.
        if(arguments?.getBoolean("showButton",true)==true){
            bind.llSubmit.visibility=View.VISIBLE
        }else{
            bind.llSubmit.visibility=View.GONE
        }
        bind.recyclerview.adapter = answerAdapter
        // Maps the view model's page status to the base fragment's views; -1 shows the error view,
        // and a value matched by none of the branches changes nothing.
        ladderViewModel.pageStatusLiveData.observe(this) {
            when (it) {
                STATE_LOADING -> {
                    showLoading()
                }

                -1 -> {
                    showError()
                }

                STATE_EMPTY -> {
                    showEmpty()
                }

                STATE_CONTENT -> {
                    showContent()
                }
            }
        }

        // Every new detail rebuilds the list; the value must not be null, and its replyStatus is
        // attached to the tracking parameters as "state".
        ladderViewModel.practiceDetailLive.observe(this) {
            refreshPractice(it!!)
            AnalysisApi.bindOwnerParams(this,"state" , it.replyStatus.toString())
        }
        // A finished recording swaps the recorder row from the record button to the playback row
        // with the duration in seconds, for example 12 becomes "12s", and re-checks the back
        // callback.
        ladderViewModel.audioInfoLive.observe(this) { audioInfo: AudioInfo ->
            userAudio = audioInfo
            refreshSubmitState()
            val holder = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
            holder.soundRecording.groupNotRecord.visibility = View.GONE
            holder.soundRecording.groupRecord.visibility = View.VISIBLE
            holder.soundRecording.txtDuration.text = "${audioInfo.duration}s"
        }
        // English variant: replaces texts and artwork, resizes the record button to 74 by 21 dp
        // and the delete button to 48 dp wide at a 48:32 ratio. Touching the lazy holders here
        // creates their views before refreshPractice adds them to the list.
        if (enPoint) {
            bind.askAskYou.setBackgroundResource(R.drawable.icon_teen_en_think)
            bind.btnSubmit.text = "Submit"
            bind.btnLatterAnswer.text = "Next Time"
            val holder = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
            holder.txtTitle.text = "Write Down Your Ideas"
            holder.editor.hint = "Write Answer"
            holder.soundRecording.btnRecord
                .setBackgroundResource(R.drawable.icon_teen_en_press_record)
            val layoutParamsPlay = holder.soundRecording.btnRecord.layoutParams
            layoutParamsPlay.width = R.dimen.dp_74.getDimen().toInt()
            layoutParamsPlay.height = R.dimen.dp_21.getDimen().toInt()
            holder.soundRecording.btnRecord.layoutParams = layoutParamsPlay
            holder.soundRecording.btnDelete
                .setBackgroundResource(R.drawable.icon_teen_ladder_sound_delete_en_selector)
            val layoutParamsDelete =
                holder.soundRecording.btnDelete.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsDelete.dimensionRatio = "48:32"
            layoutParamsDelete.width = R.dimen.dp_48.getDimen().toInt()
            holder.soundRecording.btnDelete.layoutParams = layoutParamsDelete
            userAnswerHolder.findViewById<TextView>(R.id.txt_title).text="My Ideas"
            teacherCommentHolder.findViewById<TextView>(R.id.txt_teacher_reply).text="Teacher's reply"
            submitSucceedHolder.findViewById<TextView>(R.id.txt_title).text="Submission successful"
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        //初始化数据
        pointId = arguments?.getString("pointId") ?: ""
        // Starts the load; results come back through pageStatusLiveData and practiceDetailLive
        // observed in initViews.
        ladderViewModel.refreshPractice(pointId,enPoint)

        ttsViewModel.setVoice(TtsViewModel.voiceJielidou)
    }

    /**
     * All sections are removed first so a second detail, for example after a successful submit,
     * does not stack on the old one; only the first entry of practiceImages is shown and opened in
     * the image browser.
     */
    fun refreshPractice(practiceDetailBean: PracticeDetailBean) {
        answerAdapter.clearAdapters()
        bind.txtStem.text = practiceDetailBean.practiceTitle
        if (practiceDetailBean.practiceImages?.isNotEmpty() == true) {
            bind.imgStem.visibility = View.VISIBLE
            bind.imgStem.loadImageWithPlaceholder(practiceDetailBean.practiceImages[0].url)
            bind.imgStem.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                BrowseImageBuilder.fromFragment(this)
                    .setUrls(practiceDetailBean.practiceImages[0].url)
                    .setNeedTransformIn(false)
                    .setNeedTransformOut(false)
                    .show()
            })
        } else {
            bind.imgStem.visibility = View.GONE
        }
        // A null title is read aloud as empty text.
        ttsViewModel.bindAudioButton(practiceDetailBean.practiceTitle ?: "", bind.btnStemAudioPlay, this)
        // replyStatus 0 means not answered, 1 submitted and waiting, any other value replied; each
        // case picks the sections and replaces btnSubmit's click listener.
        when (practiceDetailBean.replyStatus) {
            0 -> {
                //答题
                answerAdapter.addAdapter(userInputHolder)
                inputSetup()
                bind.btnLatterAnswer.visibility = View.VISIBLE
                bind.btnSubmit.text = if(enPoint) "Submit" else ResUtils.getString(R.string.question_submit)
                // Registered again on each status-0 refresh; a result under "submit_result" goes
                // to onSubmitResult with this detail's practiceId.
                parentFragmentManager.setFragmentResultListener("submit_result", this) { _, result ->
                    onSubmitResult(practiceDetailBean, result)
                }
                bind.btnSubmit.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                    // Tracking type: 0 nothing entered, 1 text only (the default), 2 audio only, 3
                    // text and audio. Example: text "hi" with no recording makes hasAnswer true,
                    // the both-present test fails, userAudio is null, so type stays 1.
                    var type=1;
                    if(hasAnswer()){
                        // Submission happens only after the confirmation fragment answers; the
                        // soft keyboard is closed at the same time.
                        showFragment(ConfirmFragment(), true);
                        KeyboardUtils.hideSoftInput(bind.btnSubmit.windowToken)
                    }else{
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.you_have_not_entered_an_idea_yet))
                    }
                    val holder = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
                    if (!hasAnswer()) {
                        type=0
                    } else if (holder.editor.text?.isNotEmpty() == true && userAudio!=null) {
                        type=3
                    } else {
                        if(userAudio!=null){
                            type=2
                        }
                    }
                    AnalysisApi.trackItem("","finishButton","knowledgepointID",pointId,"type",type.toString())

                })
                bind.btnLatterAnswer.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                    // Skipping would lose an unsent answer, so a discard confirmation comes first;
                    // with nothing entered the point is completed as skipped at once.
                    if(hasAnswer()){
                        showFragment(ClearConfirmFragment.newInstance(answerResultKey), true);
                    }else{
                        complete(true)
                    }
                    AnalysisApi.trackItem("","skipExercise","knowledgepointID",pointId)

                })
                // True from the confirmation completes the point as skipped; false leaves the
                // answer in place.
                parentFragmentManager.setFragmentResultListener(answerResultKey, this) { result, bundle ->
                    if(bundle.getBoolean("result")){
                        complete(true);
                    }
                }
            }

            // Submitted state: a success banner and the stored answer; the only action frees the
            // answer player and completes the point without skipping.
            1 -> {
                //已提交
                answerAdapter.addAdapter(submitSucceedHolder)
                answerAdapter.addAdapter(userAnswerHolder)
                userAnswerSetup(practiceDetailBean)
                bind.btnLatterAnswer.visibility = View.GONE
                bind.btnSubmit.text = if(enPoint) "Done" else ResUtils.getString(R.string.complete)
                bind.btnSubmit.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                    releaseUserPlayer()
                    complete();
                })
            }

            else -> {
                //已回复
                answerAdapter.addAdapter(userAnswerHolder)
                // Replied state: the teacher's section follows the user's answer, and both players
                // are released before completing.
                userAnswerSetup(practiceDetailBean)
                answerAdapter.addAdapter(teacherCommentHolder)
                teacherCommentSetup(practiceDetailBean)
                bind.btnLatterAnswer.visibility = View.GONE
                bind.btnSubmit.text = if(enPoint) "Done" else ResUtils.getString(R.string.complete)
                bind.btnSubmit.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                    releaseUserPlayer()
                    releaseQuestionPlayer()
                    complete();
                })
            }
        }
        // Added after the switch, so the spacer ends the list in every state.
        answerAdapter.addAdapter(spacerHolder)
    }

    private fun refreshSubmitState() {
        // The back confirmation is only needed while something would be lost.
        backCallback.isEnabled = hasAnswer()
    }

    private fun hasAnswer(): Boolean {
        val holder = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
        // Text counts whenever it is non-empty, whitespace included; either text or a recording is
        // enough.
        return holder.editor.text?.isNotEmpty() == true || userAudio != null
    }

    private fun onSubmitResult(practiceDetailBean: PracticeDetailBean, result: Bundle) {
        // Only a true result submits; missing text is sent as an empty string and a missing
        // recording as an empty URL.
        if (result.getBoolean("result")) {
            val binding = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
            lifecycleScope.launch {
                val success = ladderViewModel.submitPractice(
                    practiceDetailBean.practiceId,
                    binding.editor.text?.toString() ?: "",
                    userAudio?.fileUrl ?: "",enPoint,
                    )
                if (success) {
                    // The reloaded detail reaches refreshPractice through the practiceDetailLive
                    // observer.
                    ladderViewModel.refreshPractice(pointId,enPoint)
                    releaseUserPlayer()
                    // Clearing the text fires the watcher while userAudio is still set, so
                    // refreshSubmitState must run again after userAudio is nulled to disable the
                    // back callback.
                    binding.editor.setText(null)
                    userAudio = null
                    refreshSubmitState()
                }
            }

        }
    }

    /**
     * isSkipped is true only from the later-answer path. A null bean does nothing, and a null
     * starNum also ends the coroutine without any visible change.
     */
    fun complete(isSkipped: Boolean = false) {
        lifecycleScope.launch {
            val bean = ladderViewModel.completeAction(pointId.toLong(), getAnswerRouteName(), isSkipped,enPoint);
            if(bean!=null){
                // A null starNum returns from the coroutine; a positive count shows the star
                // animation, zero or less takes the else branch.
                if((bean.starNum ?: return@launch )>0){
                    // The host activity must be one of the two ladder activities; any other host
                    // makes the cast in the else branch throw ClassCastException. The stars fly
                    // from the tab tag registered under the answer route.
                    val location = if (requireActivity() is LadderLearningProcessActivity) {
                        (requireActivity() as LadderLearningProcessActivity).getTagLocation(getAnswerRouteName())
                    } else {
                        (requireActivity() as LadderEnglishProcessActivity).getTagLocation(getAnswerRouteName())
                    }
                    val size = if (requireActivity() is LadderLearningProcessActivity) {
                        (requireActivity() as LadderLearningProcessActivity).getTagSize(getAnswerRouteName())
                    } else {
                        (requireActivity() as LadderEnglishProcessActivity).getTagSize(getAnswerRouteName())
                    }
                    // The whole completion bean goes to the star fragment as JSON, with the tag's
                    // position and size for the animation; the English variant adds its tip text.
                    showFragment(
                        ObtainStarFragment.create(
                            starNum = bean.starNum!!,
                            locationX = location.first,
                            locationY = location.second,
                            width = size.first,
                            height = size.second,
                            dialog = false,
                            actionBean = Gson().toJson(bean),
                            tip = if (enPoint) "Great！「Think」is complete" else null
                        ),
                        true
                    );

                }else{
                    // No stars: the English variant refreshes the point status and closes the
                    // activity, the other variant notifies a level status change; in both cases
                    // linkUrl is followed when present.
                    if (enPoint) {
                        ladderViewModel.refreshEnglishProcessPointStatus(pointId.toLong())
                        requireActivity().finish()
                    } else {
                        ladderViewModel.notifyLevelStatusChanged()
                    }
                    bean.linkUrl?.handleLink2()

                }
            }
        }
    }

    /**
     * Fills the teacher's reply section; text, voice and images each show only when non-empty.
     */
    @SuppressLint("SetTextI18n")
    fun teacherCommentSetup(practiceDetailBean: PracticeDetailBean) {
        val binding = TeacherCommentBinding.bind(teacherCommentHolder.view)
        binding.imgAvatar.loadImage(practiceDetailBean.teacherAvatar)
        binding.txtTeacherName.text = practiceDetailBean.teacherName
        binding.txtTeacherTitle.text = practiceDetailBean.teacherTitle
        if (practiceDetailBean.teacherAnswerText?.isNotEmpty() == true) {
            binding.groupTeacherAnswer.visibility = View.VISIBLE
            binding.txtTeacherAnswer.text = practiceDetailBean.teacherAnswerText
            ttsViewModel.bindAudioButton(
                practiceDetailBean.teacherAnswerText,
                binding.btnTeacherAnswerTts,
                this
            )
        } else {
            binding.groupTeacherAnswer.visibility = View.GONE
        }
        if (practiceDetailBean.teacherAnswerVoice?.isNotEmpty() == true) {
            binding.groupTeacherVoice.visibility = View.VISIBLE
            // Animation and icon are reset because the section view is reused across refreshes.
            binding.lottieAudio.cancelAnimation()
            binding.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
            // First tap creates the player and starts it, with a completion callback that restores
            // the play icon; later taps toggle pause and resume on that same instance.
            binding.btn.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                if(teacherPlayer==null){
                    teacherPlayer= ladderViewModel.createPlayerRequest(practiceDetailBean.teacherAnswerVoice)
                    binding.lottieAudio.playAnimation()
                    binding.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                    teacherPlayer!!.play{
                        binding.lottieAudio.cancelAnimation()
                        binding.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                    }
                }else{
                    if(teacherPlayer!!.isPlaying()){
                        teacherPlayer!!.pause()
                        binding.lottieAudio.cancelAnimation()
                        binding.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                    }else{
                        teacherPlayer!!.resume()
                        binding.lottieAudio.playAnimation()
                        binding.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                    }
                }
            })
            // The duration is looked up on the IO dispatcher and written to the label back on the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val seconds = ladderViewModel.prepareAudioDuration(
                    practiceDetailBean.teacherAnswerVoice
                )
                val duration = "${seconds}s"
                withMain {
                    binding.txtDuration.text = duration
                }
            }

        } else {
            binding.groupTeacherVoice.visibility = View.GONE
        }
        if (practiceDetailBean.teacherAnswerImages?.isNotEmpty() == true) {
            binding.flexbox.visibility = View.VISIBLE
            // Old thumbnails are removed so a repeated refresh does not add them twice.
            binding.flexbox.removeAllViews()
            // Posted so measuredWidth is available after layout.
            binding.flexbox.post {
                // width of one image when two images share a row
                val perLine = (binding.flexbox.measuredWidth - R.dimen.dp_6.getDimen() * 3) / 2
                practiceDetailBean.teacherAnswerImages.forEach { cover ->
                    val itemBinding = TeenPracticeTeacherAnswerBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.flexbox,
                        false
                    )
                    itemBinding.root.layoutParams.let {
                        it.width = perLine.toInt()
                        it.height = perLine.toInt()
                    }
                    itemBinding.root.loadImageWithPlaceholder(cover.url)
                    itemBinding.root.setOnClickListener {
                        BrowseImageBuilder.fromFragment(this)
                            .setUrls(cover.url)
                            .setNeedTransformIn(false)
                            .setNeedTransformOut(false)
                            .show()
                    }
                    binding.flexbox.addView(itemBinding.root)
                }
            }
        } else {
            binding.flexbox.visibility = View.GONE
        }

    }

    /**
     * Shows the user's stored text and voice, each hidden when empty; voice playback uses
     * userPlayer with the same create-then-toggle flow as the teacher's voice.
     */
    @SuppressLint("SetTextI18n")
    fun userAnswerSetup(practiceDetailBean: PracticeDetailBean) {
        val binding = ItemDorbeLorAnswerUserAnswerBinding.bind(userAnswerHolder.view)
        if (practiceDetailBean.userAnswerText?.isNotEmpty() == true) {
            binding.userAnswerText.visibility = View.VISIBLE
            binding.userAnswerText.text = practiceDetailBean.userAnswerText
        } else {
            binding.userAnswerText.visibility = View.GONE
        }
        if (practiceDetailBean.userAnswerVoice?.isNotEmpty() == true) {
            binding.voiceGroup.visibility = View.VISIBLE
            binding.audioAnimation.cancelAnimation()
            binding.button.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
            binding.button.setOnClickListener(ThrottleClickListener {
                if(userPlayer==null){
                    userPlayer= ladderViewModel.createPlayerRequest(practiceDetailBean.userAnswerVoice)
                    binding.audioAnimation.playAnimation()
                    binding.button.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                    userPlayer!!.play{
                        binding.audioAnimation.cancelAnimation()
                        binding.button.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                    }
                }else{
                    if(userPlayer!!.isPlaying()){
                        userPlayer!!.pause()
                        binding.audioAnimation.cancelAnimation()
                        binding.button.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                    }else{
                        userPlayer!!.resume()
                        binding.audioAnimation.playAnimation()
                        binding.button.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                    }
                }
            })
            // Duration lookup runs off the main thread and only the label update returns to it.
            lifecycleScope.launch(Dispatchers.IO) {
                val seconds = ladderViewModel.prepareAudioDuration(
                    practiceDetailBean.userAnswerVoice
                )
                val duration = "${seconds}s"
                withMain {
                    binding.durationText.text = duration
                }
            }
        } else {
            binding.voiceGroup.visibility = View.GONE
        }

    }

    /**
     * Runs on every status-0 refresh; the counter starts from the editor's current length because
     * the reused view may already hold text.
     */
    private fun inputSetup() {
        val binding = ItemDorbeLorAnswerUserInputBinding.bind(userInputHolder.view)
        binding.txtWordLimit.text = ResUtils.getFormattedString(
            R.string.limit_format,
            binding.editor.text.length,
            maxLength
        )


        // Without removing the previous watcher, each refresh would add one more to the same
        // editor.
        inputWatcher?.let { binding.editor.removeTextChangedListener(it) }
        binding.editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.txtWordLimit.text = ResUtils.getFormattedString(
                    R.string.limit_format,
                    s?.length ?: 0,
                    maxLength
                )
                // Typing or clearing text turns the back confirmation on or off.
                refreshSubmitState()
            }
        }.also { inputWatcher = it })

        // when the text is taller than the editor, keep the parent from stealing the scroll gesture
        binding.editor.setOnTouchListener { v, event ->
            val isEdittextBouncy: Boolean = binding.editor.layout.height > binding.editor.measuredHeight

            if (isEdittextBouncy) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> binding.editor.parent.requestDisallowInterceptTouchEvent(true)

                    MotionEvent.ACTION_UP -> binding.editor.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the editor handle the touch itself as well.
            false
        }

        // Resets the recorder row to its not-recorded state; audioInfoLive switches it back once a
        // recording arrives.
        binding.soundRecording.groupNotRecord.visibility = View.VISIBLE
        binding.soundRecording.groupRecord.visibility = View.GONE

        // runCatching keeps any exception from the permission check or the fragment transaction
        // inside this coroutine. TTS playback is stopped before the recorder is shown.
        binding.soundRecording.btnRecord.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            lifecycleScope.launch {
                runCatching {
                    AnalysisApi.trackItem("","voiceInput")
                    // Suspends until the view model reports whether recording may start; a failure
                    // shows its reason as a toast.
                    val permission = ladderViewModel.awaitRecordResult();
                    if(permission.startResult){
                        ttsViewModel.stopSession()
                        showFragment(AudioRecordFragment(),true);

                    }else{
                        AHToastUtils.showPlainToast(permission.startFailedReason)
                    }
                }
            }

        })
        binding.soundRecording.btn.setOnClickListener(ThrottleClickListener{
            // Taps before a recording exists do nothing.
            if(userAudio!=null){
                  if(userPlayer==null){
                      userPlayer= ladderViewModel.createPlayerRequest(userAudio!!.fileUrl)
                      binding.soundRecording.lottieAudio.playAnimation()
                      binding.soundRecording.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                      userPlayer!!.play{
                          binding.soundRecording.lottieAudio.cancelAnimation()
                          binding.soundRecording.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                      }
                  }else{
                      if(userPlayer!!.isPlaying()){
                          userPlayer!!.pause()
                          binding.soundRecording.lottieAudio.cancelAnimation()
                          binding.soundRecording.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                      }else{
                          userPlayer!!.resume()
                          binding.soundRecording.lottieAudio.playAnimation()
                          binding.soundRecording.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                      }
                  }
            }

        })
        // Deleting frees the preview player, drops the recording and returns the row to its record
        // state; with an empty editor this also disables the back confirmation.
        binding.soundRecording.btnDelete.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            releaseUserPlayer()
            userAudio = null
            refreshSubmitState()
            binding.soundRecording.lottieAudio.cancelAnimation()
            binding.soundRecording.btn.background=ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
            binding.soundRecording.groupNotRecord.visibility = View.VISIBLE
            binding.soundRecording.groupRecord.visibility = View.GONE
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the owner-less addCallback in initViews.
        backCallback.remove()
    }
    override fun onPause() {
        super.onPause()
        // Only the learning activity hides its top tip bar on pause. The English activity is told
        // only on resume.
        if(requireActivity() is LadderLearningProcessActivity){
            (requireActivity() as LadderLearningProcessActivity).hideTipView()
        }
    }
    /**
     * On resume the learning activity shows its top tip bar again and re-checks its share entrance;
     * the English activity hides its loading view.
     */
    override fun onResume() {
        super.onResume()
        if(requireActivity() is LadderLearningProcessActivity){
            (requireActivity() as LadderLearningProcessActivity).showTipView()
            (requireActivity() as LadderLearningProcessActivity).tryToShowShare()
        }
        if ((requireActivity() is LadderEnglishProcessActivity)) {
            (requireActivity() as LadderEnglishProcessActivity).hideLoading()
        }
        // Tracking page name depends on the variant, with the point id attached.
        val pageName = if (enPoint) "englishCornerThinkPage" else "teenagerExercisePage"
        AnalysisApi.bindOwnerTracking(this,pageName,"knowledgepointID",pointId)

    }
    /**
     * Both players are freed whenever the fragment stops, and a later tap creates a new one.
     */
    override fun onStop() {
        super.onStop()
        releaseUserPlayer()
        releaseQuestionPlayer()
    }
}
