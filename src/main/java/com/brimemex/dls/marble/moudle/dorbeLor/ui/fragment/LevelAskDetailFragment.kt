/*
 * Shows one question record inside the ladder flow: a header with the question's description, a
 * person and their saying plus a text-to-speech button, followed by a vertical list of cards that
 * depends on the record's status. loadData asks the activity-scoped view model for the detail, and
 * the two observers set up in initViews route the page status to handleLoadState and the record to
 * bindDetail. bindDetail rebuilds the concatenated adapter from four lazily created single-view
 * cards, then fills them through bindUserQuestion and bindTeacherReply. The question and answer
 * voice players start as null, are created on the first tap, are toggled between pause and resume
 * after that, and are released in onStop.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentLevelAskDetailBinding
import app.binding.ItemDorbeLorAnswerUserAnswerBinding
import app.binding.TeacherCommentBinding
import app.binding.TeenPracticeTeacherAnswerBinding
import app.browseimage.BrowseImageBuilder
import app.certificate.QuestionRecord
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AudioPlayItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import teen.fragment.BaseTeenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LevelAskDetailFragment : BaseTeenFragment<FragmentLevelAskDetailBinding>() {

    /**
     * Scoped to the host activity, so the loading state and the question record are shared with
     * it; questionViewModel is scoped to this fragment and only drives the TTS buttons.
     */
    private val ladderViewModel: LearningProcessViewModel by activityViewModels()
    private val questionViewModel: TtsViewModel by viewModels()


    /**
     * Emptied and refilled on every bindDetail call, so its contents always reflect the latest
     * record.
     */
    val groupAdapter = ConcatAdapter2()


    /**
     * Each card is created once per fragment instance and reused across rebinds. Creation reads
     * bind.recyclerView, so the first access must happen after the binding exists.
     */
    private val submitSucceedItem by lazy {
        createSubmitSucceedItem()
    }

    private val userQuestionItem by lazy {
        createUserAnswerItem()
    }

    private val teacherCommentItem by lazy {
        createTeacherCommentItem()
    }

    private val spacerItem by lazy {
        createSpacerItem()
    }



    /**
     * Stays null until the first tap on that voice button, and is set back to null by the release
     * helpers, so the next tap builds a fresh player.
     */
    private var questionPlayer: AudioPlayItem? = null
    private var answerPlayer: AudioPlayItem? = null

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        // Only a LadderLearningProcessActivity host has its tip view hidden; any other host is
        // left untouched.
        if (requireActivity() is LadderLearningProcessActivity){
            val activity = requireActivity() as LadderLearningProcessActivity
            activity.hideTipView()
        }
        bind.recyclerView.layoutManager =  LinearLayoutManager(requireActivity())
        bind.recyclerView.adapter = groupAdapter
        // Observers are registered after the adapter is attached, so a record that arrives
        // immediately can already be laid out in the list.
        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Starts the request; the page status and the record come back through the observers set
        // up in observeViewModel.
        ladderViewModel.questionDetail()
        questionViewModel.setVoice(TtsViewModel.defaultVoice())
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        ladderViewModel.pageStatusLiveData.observe(this) {
            handleLoadState(it)
        }
        ladderViewModel.pointListLive.observe(this) {
            bindDetail(it)
        }
    }

    /**
     * Maps 0 to content, 1 to loading, 2 to empty and -1 to error. A null status or any other
     * value leaves the current page state unchanged.
     */
    private fun handleLoadState(status: Int?) {

        when(status){
            0->{
                showContent()
            }

            2->{
                showEmpty()
            }

            1->{
                showLoading()
            }
            -1->{
                showError()
            }
        }
    }

    private fun bindDetail(record: QuestionRecord) {
        bind.tvTipsContent.text = record.questionDesc
        bind.tvFamousPerson.text = "${record.questionHuman}:"
        bind.tvFamousWord.text = record.questionSaying

        // The person, the saying and the description are joined in that order with no separator.
        // The text falls back to an empty string only when questionHuman is null.
        val contentStr = record.questionHuman?.plus(record.questionSaying)?.plus(record.questionDesc) ?: ""

        questionViewModel.bindAudioButton(contentStr, bind.btnAudio, this)

        // Clearing first keeps the reused singleton cards from being added twice when the record
        // is delivered again.
        groupAdapter.clearAdapters()
        // Status 1 shows the success card and the user's question. Statuses 2 and 3 show the
        // user's question and the teacher's comment. Any other status shows only the spacer.
        when(record.status){
            1->{//已提交
                // 提交成功
                groupAdapter.addAdapter(submitSucceedItem)
                // 我的问题
                groupAdapter.addAdapter(userQuestionItem)
                submitSucceedItem.view.findViewById<TextView>(R.id.txt_subTitle).let {
                    it.text = ResUtils.getString(R.string.teen_ladder_ask_submit_succeed_tip)
                }
                bindUserQuestion(record)
            }

            2,3->{
                groupAdapter.addAdapter(userQuestionItem)
                bindUserQuestion(record)

                groupAdapter.addAdapter(teacherCommentItem)
                bindTeacherReply(record)
            }
        }
        // Always appended last, whatever the status, so the list ends with fixed padding.
        groupAdapter.addAdapter(spacerItem)

    }


    /**
     * Fills the teacher card in three independent sections: the text answer, the voice answer and
     * the image grid. Each section is hidden when its field is null or empty.
     */
    private fun bindTeacherReply(record: QuestionRecord) {

        val binding = TeacherCommentBinding.bind(teacherCommentItem.view)
        binding.imgAvatar.loadImageSuccessOnly(record.replayTeacherImage)
        binding.txtTeacherName.text = record.replayTeacherName
        binding.txtTeacherTitle.text = record.replayTeacherTitle

        if (!record.answerContent.isNullOrEmpty()) {
            binding.groupTeacherAnswer.visibility = View.VISIBLE
            binding.txtTeacherAnswer.text = record.answerContent

            questionViewModel.bindAudioButton(
                record.answerContent ?: "",
                binding.btnTeacherAnswerTts,
                this
            )

        } else {
            binding.groupTeacherAnswer.visibility = View.GONE
        }

        if (!record.answerVoice.isNullOrEmpty()) {
            binding.groupTeacherVoice.visibility = View.VISIBLE
            // Resets the animation and the play icon on every bind, because the card view is
            // reused from an earlier record.
            binding.lottieAudio.cancelAnimation()
            binding.btn.background =
                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)

            binding.btn.setOnClickListener(
                ClickTrackingListener(
                    "dorbeLor",
                    R.raw.sound_click
                ) { view ->
                    if (answerPlayer == null) {//first time
                        // The first tap creates the player and treats playback as already started,
                        // so it switches to the animation and the pause icon. The completion
                        // listener only resets the UI and keeps the player, so the next tap goes
                        // to the resume branch.
                        answerPlayer = ladderViewModel.createPlayerRequest(record.answerVoice!!)
                        binding.lottieAudio.playAnimation()
                        binding.btn.background =
                            ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                        answerPlayer!!.setOnCompletionListener { player ->
                            binding.lottieAudio.cancelAnimation()
                            binding.btn.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                        }
                    } else {
                        // Later taps read the current playing state, so the icon and the animation
                        // follow the player rather than a separate flag.
                        if (answerPlayer!!.isPlaying()) {
                            answerPlayer!!.pause()
                            binding.lottieAudio.cancelAnimation()
                            binding.btn.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                        } else {
                            answerPlayer!!.resume()
                            binding.lottieAudio.playAnimation()
                            binding.btn.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                        }
                    }

                })
            //读取语音时长并显示
            lifecycleScope.launch(Dispatchers.IO) {
                // The duration is read on the IO dispatcher and written back on the main thread. A
                // result of 12, for example, is shown as "12s".
                val best = ladderViewModel.prepareAudioDuration(record.answerVoice!!)
                val str ="${best}s"
                workOnMain {
                    binding.txtDuration.text =str
                }

            }

        } else {
            binding.groupTeacherVoice.visibility = View.GONE
        }

        if (!record.answerImgs.isNullOrEmpty()) {
            binding.flexbox.visibility = View.VISIBLE
            // Old tiles are removed before the deferred layout work, so a rebind does not stack a
            // second set of images.
            binding.flexbox.removeAllViews()
            // Runs after layout so that measuredWidth is known. The grid has two columns and three
            // gaps of dp_6. For example, a 600px flexbox with dp_6 at 18px gives (600 − 54) / 2 =
            // 273px square tiles.
            binding.flexbox.post {
                val w =
                    ((binding.flexbox.measuredWidth - 3 * R.dimen.dp_6.getDimen()) / 2).toInt()
                record.answerImgs!!.forEach { img ->
                    val imageBinding = TeenPracticeTeacherAnswerBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.flexbox,
                        false
                    )
                    imageBinding.root.layoutParams.let { params ->
                        params.width = w
                        params.height = w
                    }
                    imageBinding.root.loadImageWithPlaceholder(img.url)
                    // A tap opens the image browser with only this tile's URL, with the enter and
                    // exit transitions turned off.
                    imageBinding.root.setOnClickListener { view ->

                        BrowseImageBuilder.fromFragment(this@LevelAskDetailFragment)
                            .setUrls(img.url)
                            .setNeedTransformIn(false)
                            .setNeedTransformOut(false)
                            .show()
                    }

                    binding.flexbox.addView(imageBinding.root)
                }
            }
        } else {
            binding.flexbox.visibility = View.GONE
        }

    }

    /**
     * Built against bind.recyclerView, so it shares the lazy card's rule that the binding must
     * already exist.
     */
    private fun createTeacherCommentItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_teacher_comment
        )
    }


    private fun createUserAnswerItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_user_answer
        )
    }


    private fun createSubmitSucceedItem(): SingleViewAdapter {
        return SingleViewAdapter(
            bind.recyclerView,
            R.layout.item_teen_ladder_answer_submit_succeed
        )
    }

    /**
     * A plain full-width view with a fixed dp_69 height, wrapped directly without inflating a
     * layout.
     */
    private fun createSpacerItem(): SingleViewAdapter {
        val view = View(requireContext())
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            R.dimen.dp_69.getDimen().toInt()
        )
        return SingleViewAdapter(view)
    }


    /**
     * Works like the voice part of bindTeacherReply but uses questionPlayer and the user-answer
     * card. The card title is reset to the fixed "my question" string on every bind.
     */
    private fun bindUserQuestion(record: QuestionRecord) {

        val binding = ItemDorbeLorAnswerUserAnswerBinding.bind(userQuestionItem.view)

        binding.titleText.text = ResUtils.getString(R.string.teen_ladder_my_question)

        // The question text is hidden when it is null or empty, and the voice row is handled
        // separately, so a record can show text, voice, both or neither.
        if (!record.questionContent.isNullOrEmpty()) {

            binding.userAnswerText.visibility = View.VISIBLE
            binding.userAnswerText.text = record.questionContent


        } else {
            binding.userAnswerText.visibility = View.GONE
        }

        if (!record.questionVoice.isNullOrEmpty()) {
            binding.voiceGroup.visibility = View.VISIBLE
            binding.audioAnimation.cancelAnimation()
            binding.button.background =
                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
            binding.button.setOnClickListener(
                ClickTrackingListener(
                    "dorbeLor",
                    R.raw.sound_click
                ) { view ->
                    if (questionPlayer == null) {//first time
                        // Same first-tap flow as the answer player: create the player, show the
                        // pause state, and reset the UI on completion while keeping the player for
                        // later resumes.
                        questionPlayer = ladderViewModel.createPlayerRequest(record.questionVoice!!)
                        binding.audioAnimation.playAnimation()
                        binding.button.background =
                            ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                        questionPlayer!!.setOnCompletionListener { player ->
                            binding.audioAnimation.cancelAnimation()
                            binding.button.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                        }
                    } else {
                        if (questionPlayer!!.isPlaying()) {
                            questionPlayer!!.pause()
                            binding.audioAnimation.cancelAnimation()
                            binding.button.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_play_selector)
                        } else {
                            questionPlayer!!.resume()
                            binding.audioAnimation.playAnimation()
                            binding.button.background =
                                ResUtils.getDrawable(R.drawable.icon_teen_ladder_sound_pause_selector)
                        }
                    }
                })

            //读取语音时长并显示
            lifecycleScope.launch(Dispatchers.IO) {
                // Duration lookup runs off the main thread, and the result is written to
                // durationText with an "s" suffix.
                val best = ladderViewModel.prepareAudioDuration(record.questionVoice!!)
                val str ="${best}s"
                workOnMain {
                    binding.durationText.text =str
                }

            }




        } else {
            binding.voiceGroup.visibility = View.GONE
        }


    }

    /**
     * Both players are released whenever the fragment stops. The click listeners read the fields
     * at tap time, so a tap after returning creates new players and does not resume the old ones.
     */
    override fun onStop() {
        super.onStop()
        releaseQuestionPlayer()
        releaseAnswerPlayer()
    }

    private fun releaseAnswerPlayer() {
        answerPlayer?.release()
        answerPlayer =null
    }

    private fun releaseQuestionPlayer() {
        questionPlayer?.release()
        questionPlayer =null
    }



}
