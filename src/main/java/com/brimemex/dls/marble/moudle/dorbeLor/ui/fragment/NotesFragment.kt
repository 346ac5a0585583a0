/*
 * Shows the note card for one knowledge point and lets the learner finish its note step. loadData
 * reads the point id from the arguments and asks the view model shared with the host activity for
 * the point's notes. The observers then fill in the title, subject, a level line with its numbers
 * styled, and the list of notes. The submit button stays gray and does nothing until canFinish is
 * set, either when the scratch overlay reports it is erased or when the loaded point already has
 * its MEM action completed. A click then reports completion through onCompleted, which shows a
 * star animation or refreshes status and follows a link. The enPoint flag switches watermarks,
 * button text, analytics page name, the loading call and the host activity type used.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.LadderEnglishProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.MarkerScratchView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.binding.FragmentDorbeLorRecordBinding
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sound.SoundManager
import teen.fragment.BaseTeenFragment
import app.certificate.NoteItem2
import app.editor4.RoundedTagSpan
import app.util.ResUtils

//笔记
@StabilityInferred(parameters = 0)
class NotesFragment : BaseTeenFragment<FragmentDorbeLorRecordBinding>() {
    /**
     * Stays 0 only when the fragment has no arguments at all. Otherwise loadData overwrites it,
     * and a null result stops both loading and onCompleted.
     */
    private var pointId: Long? = 0L
    /**
     * Read under the same "enPoint" key that newInstance writes, with false as its default.
     */
    private val enPoint: Boolean by typedPropertyKeyWithValue("enPoint", false)

    /**
     * Scoped to the activity, so the page status and note result come from the host's instance.
     * The audio model below belongs to this fragment only.
     */
    private val notesViewModel: LearningProcessViewModel by activityViewModels()
    private val audioViewModel: DorbeLorViewModel by viewModels()
    /**
     * This is the only place canFinish becomes true, which the button's click listener depends on.
     * Both the scratch listener and the loaded data can call it, and repeated calls leave the same
     * state.
     */
    fun markCompleted() {
        bind.btnSubmitOrComplete.setBackgroundResource(R.drawable.back_button_yellow)
        bind.btnSubmitOrComplete.setTextColor(resources.getColor(R.color.color_673800))
        canFinish = true
    }

    fun hideEraseView() {
        bind.scratchView.visibility = View.GONE
    }
    /**
     * The Chinese watermarks are set before setEnPointStyle runs, so for English points they are
     * replaced. The button begins gray and only markCompleted turns it yellow.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.viewCard.vMask.isGone = true
        bind.viewCard.ivRobot.isGone = true
        bind.viewCard.tvWrongQuestion.isGone = true
        bind.scratchView.setWatermark(R.drawable.icon_teen_ladder_scratch_unit)
        bind.scratchView.setOtherWatermark(R.drawable.icon_teen_ladder_scratch_tips)
        bind.scratchView.setMaxPercent(50)
        bind.scratchView.setEraseStatusListener(object :
            MarkerScratchView.EraseStatusListener {
            // Erasing the overlay hides the solution mask and unlocks the submit button in the
            // same step.
            override fun onComplete(view: View?) {
                bind.scratchView.complete()
                bind.solMask.visibility = View.GONE
                markCompleted()
            }

            override fun onProgress(percent: Int) {}
        })
        bind.btnSubmitOrComplete.setBackgroundResource(R.drawable.back_button_gray)
        // Taps before canFinish is set are ignored. After that, each tap logs, completes the MEM
        // action and plays the sound.
        bind.btnSubmitOrComplete.setOnClickListener {
            if (canFinish) {
                AnalysisApi.trackItem("", "finishButton")
                onCompleted(YoungLadderProcessRoute.VLadderEnum.MEM.toString())
                SoundManager.playDorbeLorSound()
            }
        }
        setEnPointStyle()
        observeViewModels()
    }

    /**
     * Both observers use the fragment as lifecycle owner, so updates arrive only while it is
     * active.
     */
    fun observeViewModels() {
        // Status codes: 1 loading, 0 content, -1 error, 2 empty. Any other value leaves the page
        // unchanged.
        notesViewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
                2 -> showEmpty()
            }
        }
        notesViewModel.practiceResultLive.observe(this) { noteInfo ->
            bind.viewCard.tvTitle.text = noteInfo.point?.title
            bind.viewCard.tvSubject.isGone = noteInfo.point?.belongSubject.isNullOrEmpty()
            bind.viewCard.tvSubject.text = noteInfo.point?.belongSubject
            // If the point's MEM action is already completed, the scratch overlay is skipped and
            // the button is unlocked right away. Nothing here resets the button when no task
            // matches.
            noteInfo.point?.actionStateList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { task ->
                        if (task.action == YoungLadderProcessRoute.VLadderEnum.MEM.toString() && task.isCompleted == true) {
                            markCompleted()
                            hideEraseView()
                        }
                    }
                }

            }
            // Any missing stage, section or level number is shown as 1.
            val level = ResUtils.getFormattedString(
                R.string.teen_ladder_ladder_level,
                noteInfo.point?.stageNo ?: 1,
                noteInfo.point?.sectionNo ?: 1,
                noteInfo.point?.levelNo ?: 1
            )

            // Highlight the stage, section and level numbers between the unit characters
            val levelSpanned = SpannableStringBuilder(level)
            // The span bounds come from the unit characters in the formatted string. For example,
            // in "第1层2段3级" the first span runs from just after 第 (index 1) to 层 (index 2),
            // covering "1". This relies on all four characters being present in that order.
            levelSpanned.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"), R.dimen.sp_9.getDimen(), -1,
                    ResUtils.dpToPx(4f), ResUtils.dpToPx(1f), ResUtils.dpToPx(4f), ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f), ResUtils.dpToPx(3f), 0f
                ),
                levelSpanned.indexOfFirst { it == '第' } + 1,
                levelSpanned.indexOfFirst { it == '层' },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            levelSpanned.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"), R.dimen.sp_9.getDimen(), -1,
                    ResUtils.dpToPx(4f), ResUtils.dpToPx(1f), ResUtils.dpToPx(4f), ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f), ResUtils.dpToPx(3f), 0f
                ),
                levelSpanned.indexOfFirst { it == '层' } + 1,
                levelSpanned.indexOfFirst { it == '段' },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            levelSpanned.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"), R.dimen.sp_9.getDimen(), -1,
                    ResUtils.dpToPx(4f), ResUtils.dpToPx(1f), ResUtils.dpToPx(4f), ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f), ResUtils.dpToPx(3f), 0f
                ),
                levelSpanned.indexOfFirst { it == '段' } + 1,
                levelSpanned.indexOfFirst { it == '级' },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // TypefaceSpan(Typeface) is only available from API 28. On older devices the numbers
            // get the rounded tag without the bold face.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                levelSpanned.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    levelSpanned.indexOfFirst { it == '第' } + 1,
                    levelSpanned.indexOfFirst { it == '层' },
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                levelSpanned.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    levelSpanned.indexOfFirst { it == '层' } + 1,
                    levelSpanned.indexOfFirst { it == '段' },
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                levelSpanned.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    levelSpanned.indexOfFirst { it == '段' } + 1,
                    levelSpanned.indexOfFirst { it == '级' },
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            bind.viewCard.tvLevel.text = levelSpanned

            // A new adapter is built for every emission, so each result replaces the whole list.
            val noteAdapter = NotesAdapter()
            noteAdapter.updateAll(noteInfo.notes)
            bind.viewCard.rvNotes.adapter = noteAdapter

        }
    }

    /**
     * Missing or empty pointId argument leaves pointId null, so nothing is loaded. A non-numeric
     * string makes toLong throw. With no arguments at all, pointId keeps its initial 0.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // A missing or empty pointId argument leaves pointId null, so nothing is loaded. A non-numeric
            // string makes toLong throw. With no arguments at all, pointId keeps its initial 0.
            pointId = arguments?.getString("pointId")?.takeIf { it.isNotEmpty() }?.toLong()
        }
        // enPoint is passed through so the view model can tell an English point from a regular
        // one.
        pointId?.let { notesViewModel.getPointNoteInfo(it, enPoint) }
    }

    /**
     * The safe casts mean each call runs only under its matching host activity. Under any other
     * host, only the page view is logged.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? LadderLearningProcessActivity)?.run {
            showTipView()
        }
        (requireActivity() as? LadderEnglishProcessActivity)?.run {
            showLoading10()
        }
        // pointId.toString() yields "null" when no id was loaded.
        AnalysisApi.showPage(this, if (enPoint) "englishCornerNotePage" else "teenagerNotesPage", "knowledgepointID", pointId.toString())


    }

    private var canFinish = false
    /**
     * The id is read once into a local, so a missing id ends the coroutine before any request.
     * completeAction may return null, and then nothing happens.
     */
    fun onCompleted(type: String) {
        lifecycleScope.launch {
            val pointId = pointId ?: return@launch
            val actionBean =
                notesViewModel.completeAction(pointId, type, false, enPoint)
            actionBean?.let { action ->
                val startPosition =
                    if (enPoint) (requireActivity() as LadderEnglishProcessActivity).getTagLocation(type)
                    else (requireActivity() as LadderLearningProcessActivity).getTagLocation(type)
                val tagWH =
                    if (enPoint) (requireActivity() as LadderEnglishProcessActivity).getTagSize(type)
                    else (requireActivity() as LadderLearningProcessActivity).getTagSize(type)
                // A null starNum does nothing. With a positive score, the star fragment gets the
                // action as JSON and shows the English caption only for English points. With zero
                // or less, status is refreshed and the action's link, if any, is followed instead.
                action.starNum?.toInt()?.let { score ->
                    if (score > 0) {
                        showFragment(
                            ObtainStarFragment.create(
                                score,
                                startPosition.first.toInt(),
                                startPosition.second.toInt(),
                                tagWH.first.toInt(),
                                tagWH.second.toInt(),
                                false, Gson().toJson(action),
                                if (enPoint) "Great！「Note」is complete" else null
                            ), true
                        )
                    } else {
                        if (enPoint) notesViewModel.refreshEnglishProcessPointStatus(pointId)
                        else notesViewModel.notifyLevelStatusChanged()
                        action.linkUrl?.handleLink()
                    }
                }
            }

        }
    }

    companion object {
        /**
         * With the default empty pointId, loadData turns the id into null, so the fragment loads
         * nothing.
         */
        fun newInstance(pointId: String? = "", enPoint: Boolean = false) =
            NotesFragment().apply {
                arguments = Bundle().apply {
                    putString("pointId", pointId)
                    putBoolean("enPoint", enPoint)
                }
            }
    }

    /**
     * Does nothing for regular points. For English points it swaps in the English scratch
     * watermarks, hides the top-left label, restyles the title and sets the button text to "Done".
     */
    @SuppressLint("SetTextI18n")
    fun setEnPointStyle() {
        if (!enPoint) return
        bind.scratchView.run {
            setWatermark(R.drawable.icon_teen_ladder_scratch_en_unit)
            setOtherWatermark(R.drawable.icon_teen_ladder_scratch_en_tips)
        }
        bind.viewCard.tvBgLeftTop.isGone = true
        bind.viewCard.tvTitle.setBackgroundResource(R.drawable.shape_f9fcff_d8eeff_10_dp)
        bind.btnSubmitOrComplete.text = "Done"
    }

    /**
     * Declared inner so each row can bind its audio button through this fragment's audioViewModel,
     * with the fragment passed along.
     */
    inner class NotesAdapter :
        PreloadingRecyclerAdapter<NoteItem2>(R.layout.item_wrong_book_note) {
        override fun viewBindData(
            viewHolder: RecyclerViewHolder?,
            t: NoteItem2?,
            position: Int
        ) {
            if (t == null || viewHolder == null) return
            val tvTips = viewHolder.getView<TextView>(R.id.tv_rule_tips)
            val tvRule = viewHolder.getView<TextView>(R.id.tv_rule)

            tvTips.text = t.title
            tvRule.text = t.content
            // The note's content is used both as the displayed text and as the audio URL. A null
            // content becomes an empty string.
            val audioUrl = t.content.orEmpty()
            val btnAudioPlay = viewHolder.getView<LottieAnimationView>(R.id.btn_audio_play)
            audioViewModel.bindAudioButton(audioUrl, btnAudioPlay, this@NotesFragment)
            // Only the first row's tip and the last row's rule get their special backgrounds,
            // which frame the list as one card. The last index comes from data.size - 1.
            if (position == 0) tvTips.setBackgroundResource(R.drawable.shape_d3eef9_10_dp)
            if (position == data.size - 1) tvRule.setBackgroundResource(R.drawable.shape_white_bottom_8_dp)
        }
    }
}
