/*
 * Binds each Question1 into one row of a question explanation list. The row shows difficulty
 * stars, a favorite toggle, a number badge colored by whether the answer was correct, the question
 * text, image and TTS button, an options list, and the user's and correct answer letters. It also
 * shows the subject tag and a spoken resolution. Favoriting goes through the injected collection
 * and unCollection callbacks, which receive a block that onFavored or onUnfavored uses to update
 * the icon and flag and post a wrong-book refresh signal. Tapping the image opens a full-screen
 * preview.
 */
package app.ladder.explanation

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.LadderQuestionExplanationItemBinding
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.question.entity.convert2Items
import com.brimemex.dls.marble.moudle.question.entity.listLetter
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

/**
 * 题目解析列表
 */
class QuestionExplanationHolder(
    val lifecycleOwner: LifecycleOwner,
    val ttsViewModel: TtsViewModel,
    val ladderId: Long? = 0,
    private val collection:  (questionId:Long, collectBlock: (() -> Unit)?) -> Unit,
    private val unCollection: (questionId:Long, onCanceledEvent: (() -> Unit)?) -> Unit,
):
        PreloadingRecyclerAdapter<Question1>(R.layout.item_ws_ladder_question_explanation) {

    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder?, item: Question1?, position: Int) {
        // A null item or holder skips binding entirely, so the row keeps whatever a previous
        // binding set.
        if (item == null || holder == null) return

        if (!item.question?.tag1.isNullOrEmpty()) {
            holder.setVisibility(R.id.group_level_stars, View.VISIBLE)
            holder.setText(R.id.tv_tag, "${item.question?.tag1}·${item.question?.tag2} | 难度")
            val levelStarGroup = holder.itemView.findViewById<LinearLayout>(R.id.ll_level_stars)
            // Rows are recycled, so stars from an earlier binding must be cleared first; otherwise
            // a level-3 row reused for a level-2 question would show five stars.
            if (levelStarGroup.childCount > 0) {
                levelStarGroup.removeAllViews()
            }
            item.question?.let {
                // One star per difficulty level, e.g. level 3 adds three 10dp stars, each 2dp from
                // the previous one; a level of 0 or below adds none.
                for (i in 0 until it.difficultyLevel.toInt()) {
                    val iv = ImageView(holder.context)
                    iv.setImageResource(R.drawable.icon_ws_difficulty_levelstar)
                    val ll = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    ll.marginStart = ResUtils.dpToPx(2f).toInt()
                    // These width and height values replace the WRAP_CONTENT passed to the
                    // constructor.
                    ll.width = R.dimen.dp_10.getDimen().toInt()
                    ll.height = R.dimen.dp_10.getDimen().toInt()
                    iv.layoutParams = ll
                    levelStarGroup.addView(iv)
                }
            }
        }
        else {
            holder.setVisibility(R.id.group_level_stars, View.GONE)
        }

        val binding = LadderQuestionExplanationItemBinding.bind(holder.itemView)

        if (item.isFavorite)
            binding.favorIcon.setImageResource(R.drawable.icon_ws_ladder_result_favor)
        else
            binding.favorIcon.setImageResource(R.drawable.icon_ws_ladder_result_no_favor)
        // The icon reflects isFavorite at bind time, while the listener reads item.isFavorite at
        // click time, so after a completed toggle the next click takes the opposite branch.
        binding.favorIcon.setOnClickListener(ClickTrackingListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click
        ){ v: View? ->
            val state: Int
            // The tracked state is 1 when removing an existing favorite and 0 when adding one; the
            // event is sent right after invoking the callback, without waiting for its block to
            // run.
            if (item.isFavorite) {
                state = 1
                // Icon and flag change only if unCollection runs this block; the same holds for
                // collection below.
                unCollection.invoke(item.questionId) {
                    onUnfavored(holder, item)
                }
            }
            else {
                state = 0
                collection.invoke(item.questionId) {
                    onFavored(holder, item)
                }
            }
            AnalysisApi.trackItem("", "collect",
                "ladderID", ladderId.toString(),
                "state", state.toString())
        })

        // The badge shows the 1-based adapter position, so position 0 is labelled "1".
        binding.questionNumberText.text = "${position+1}"
        // Every state other than correct, including unanswered, gets the red badge and label.
        binding.questionNumberText.setBackgroundResource(
            if (item.state == AnswerState.ANSWER_STATE_CORRECT.state)
                R.drawable.bg_ws_question_explain_number_green
            else
                R.drawable.bg_ws_question_explain_number_red
        )
        binding.bgQuestion.setBackgroundResource(
            if (item.state == AnswerState.ANSWER_STATE_CORRECT.state)
                R.drawable.bg_ws_question_explain_label_green
            else
                R.drawable.bg_ws_question_explain_label_red
        )

        binding.questionText.text = item.question?.title?:""

        // Visibility depends on the whole list, but only the first image URL is loaded.
        binding.questionPic.visibility =
            if (!item.question?.imageUrls.isNullOrEmpty()) View.VISIBLE else View.GONE
        item.question?.imageUrls?.firstOrNull()?.let { pic ->
            loadQuestionImage(binding.questionPic, pic)
        }
        ttsViewModel.bindWsLadderButton(item.question?.title?:"", binding.questionTtsAudio, lifecycleOwner)

        // A new options adapter is created on every bind and replaces the previous one.
        val optionsAdapter = LadderOptionItem(ttsViewModel, lifecycleOwner)
        // The guard stops a recycled RecyclerView from stacking another 10dp spacing decoration on
        // each bind.
        if (binding.optionsList.itemDecorationCount == 0) {
            binding.optionsList.addItemDecoration(
                SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(10f))
            )
        }
        binding.optionsList.adapter = optionsAdapter
        // 选项转换结果缓存在题目上
        if (item.savedOptions == null) {
            item.savedOptions = item.question?.let {
                it.options?.convert2Items(item, null, QuestionViewPatternFactory
                    .create(QuestionViewPattern.MODEL_ANALYSIS))
            }
        }
        optionsAdapter.updateAll(item.savedOptions)

        // Correct answers show only the "correct" label; any other state shows both the user's
        // answer and the right answer.
        if (item.state == AnswerState.ANSWER_STATE_CORRECT.state) {
            binding.correctAnswerText.visibility = View.VISIBLE
            binding.myAnswerText.visibility = View.GONE
            binding.rightAnswerText.visibility = View.GONE
        }
        else {
            binding.correctAnswerText.visibility = View.GONE
            binding.myAnswerText.visibility = View.VISIBLE
            binding.rightAnswerText.visibility = View.VISIBLE

            // Letters follow option order, not answer order: if the options' ids are [a, b, c, d]
            // and userAnswer holds d and b, the result is listLetter[1] followed by listLetter[3].
            val myAnswer = item.userAnswer.let { answer ->
                return@let if (answer.isNullOrEmpty()) ""
                else buildString {
                    item.question?.let { question ->
                        question.options?.forEachIndexed { index, option ->
                            if (answer.any { it == option.id })
                                append(listLetter[index])
                        }
                    }
                }
            }
            // An empty or missing user answer is shown as "--".
            binding.myAnswerText.text = "我的答案：${myAnswer.ifEmpty { "--" }}"

            // The letters are prefixed with one space; a null answer list gives an empty string.
            val rightAnswer = item.question?.let { question ->
                if (question.answer == null) ""
                else buildString {
                    append(" ")
                    question.options?.forEachIndexed { index, option ->
                        if (question.answer!!.any { it == option.id })
                            append(listLetter[index])
                    }
                }
            }
            binding.rightAnswerText.text = "正确答案： ${rightAnswer}"
        }

        // The subject text is assigned even when the view is hidden.
        binding.questionTagText.visibility =
            if (item.subject.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.questionTagText.text = "题目学科：${item.subject}"

        // The resolution audio button appears only when there is resolution text to read aloud.
        if (!item.question?.resolution.isNullOrEmpty()) {
            binding.answerText.text = item.question?.resolution
            binding.answerAudio.visibility = View.VISIBLE
            ttsViewModel.bindWsLadderButton(
                item.question?.resolution ?: "",
                binding.answerAudio,
                lifecycleOwner
            )
        }
        else {
            binding.answerAudio.visibility = View.GONE
        }

    }


    /**
     * Called through the collection callback: shows the favored icon, marks the item, then posts a
     * non-persisted value on the wrong-book refresh channel so its observers reload.
     */
    private fun onFavored(holder: RecyclerViewHolder, item: Question1) {
        LadderQuestionExplanationItemBinding.bind(holder.itemView).favorIcon
            .setImageResource(R.drawable.icon_ws_ladder_result_favor)
        item.isFavorite = true
        // 通知错题本刷新
        PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java)
            .setValueNoPersist("WS_WRONG_BOOK_REFRESH")
    }

    /**
     * Mirror of onFavored for removal: shows the unfavored icon, clears the flag and sends the
     * same refresh signal.
     */
    private fun onUnfavored(holder: RecyclerViewHolder, item: Question1) {
        LadderQuestionExplanationItemBinding.bind(holder.itemView).favorIcon
            .setImageResource(R.drawable.icon_ws_ladder_result_no_favor)
        item.isFavorite = false
        // 通知错题本刷新
        PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java)
            .setValueNoPersist("WS_WRONG_BOOK_REFRESH")
    }

    /**
     * The load is attempted even for a null or empty URL, but a preview click listener is attached
     * only when there is a URL.
     */
    fun loadQuestionImage(view: ImageView, imgUrl: String?) {
        view.loadBigPic(imgUrl)
        if (imgUrl.isNullOrEmpty()) return
        view.setOnClickListener{ showImagePreview(view, imgUrl, it) }
    }

    /**
     * The view's context is cast to Activity, and a single-image preview is opened at index 0 with
     * enter and exit transitions from the source view.
     */
    private fun showImagePreview(sourceView: ImageView, imgUrl: String, it: View) {
        BrowseImageBuilder(sourceView.context as Activity).apply {
            setSourceImage(sourceView)
            setUrls(imgUrl)
            setFirstPosition(0)
            setNeedTransformIn(true)
            setNeedTransformOut(true)
            show()
        }
    }

}
