/*
 * Renders one reviewed quiz question per row: number, text, optional image, lettered options, the
 * verdict and an optional explanation. For each option, bindOption picks its background by
 * checking the option id against the correct and user answer lists, and appends its letter to two
 * builders that viewBindData then shows as the user's answer and the right answer. One audio
 * helper, tied to the given lifecycle owner, serves the question title, every option title and the
 * explanation.
 */
package dorbelor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.DorbeLorQuestionExplanationBinding
import app.binding.DorbeLorTestContentBinding
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class DorbeLorQuestionAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    list: List<Question1>?
): PreloadingRecyclerAdapter<Question1>(R.layout.item_teen_ladder_question_explanation , list){

    /**
     * A single instance serves all rows, so every audio button in the list goes through the same
     * helper.
     */
    val audioPlayer = DorbeLorViewModel()

    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder?, question: Question1?, position: Int) {
        val binding = holder?.itemView?.let { DorbeLorQuestionExplanationBinding.bind(it) }
        val optionParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT)
        optionParam.topMargin = R.dimen.dp_17.getDimen().toInt()

        if (question != null) {
            // questionIndex is zero-based, so index 0 shows as "1".
            binding?.tvQuestionNumber?.text = "${question.questionIndex + 1}"
        }
        binding?.tvQuestion?.text = "${question?.question?.title ?: ""}"

        // Shown only when there is at least one URL, and only the first URL is loaded.
        binding?.questionSetmPic?.isVisible = !question?.question?.imageUrls.isNullOrEmpty()
        question?.question?.imageUrls?.firstOrNull()?.let { url ->
            binding?.questionSetmPic?.let { loadImage(it , url) }
        }
        binding?.tvQuestionTts?.let { audioPlayer.bindAudioButton(question?.question?.title ?: "" , it, lifecycleOwner) }
        // bindOption fills both builders in option order, e.g. a user pick of the first and third
        // options yields "A C " with a trailing space.
        val ChooseId = StringBuilder()
        val ChooseIdRight = StringBuilder()
        // Recycled rows still hold the previous question's option views, so they are cleared
        // before new ones are added.
        binding?.optionsContainer?.removeAllViews()
        question?.question?.options?.forEachIndexed { index, questionOption ->
            val optionBinding = DorbeLorTestContentBinding.inflate(LayoutInflater.from(holder?.context))
            // 该题的正确答案
            val answer = question.question?.answer ?: arrayListOf()
            // 用户该题选的答案
            val userAnswer = question.userAnswer ?: arrayListOf()
            // Missing answer lists fall back to empty lists, so no option is marked and both
            // builders stay empty.
            bindOption(index ,optionBinding , questionOption!! , answer ,
                userAnswer, ChooseId,ChooseIdRight)
            // Each option fills the width and sizes to its content.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = R.dimen.dp_13.getDimen().toInt()
            binding?.optionsContainer?.addView(optionBinding.root , params)
        }
        // 处理状态展示
        if (question?.state == AnswerState.ANSWER_STATE_CORRECT.state) {
            binding?.tvQuestionNumber?.setTextColor(Color.parseColor("#047200"))
            binding?.tvQuestionNumber?.setBackgroundResource(R.drawable.shape_challenge_green_tag)
            binding?.tvMyAnswer?.text = ResUtils.getString(R.string.teen_ladder_right)
            binding?.tvMyAnswer?.setTextColor(ResUtils.getColor(R.color.color_option_text_right))
            // Cleared so a recycled row that last showed a wrong answer does not keep its
            // right-answer text.
            binding?.tvRightAnser?.text = ""
        }else {
            // Every state other than the correct one, a null question included, lands here and
            // shows the letters collected from the options.
            binding?.tvQuestionNumber?.setTextColor(Color.parseColor("#E74B38"))
            binding?.tvQuestionNumber?.setBackgroundResource(R.drawable.shape_challenge_red_tag)
            binding?.tvMyAnswer?.setTextColor(ResUtils.getColor(R.color.color_option_text_wrong))
            binding?.tvMyAnswer?.text = "我的答案：${ChooseId}"
            binding?.tvRightAnser?.text = "正确答案： $ChooseIdRight"
        }
        binding?.tvQuestionTag?.text = "题目学科：${question?.subject}"
        if (!question?.question?.resolution.isNullOrEmpty()) {
            binding?.tvAnswer?.text = question?.question?.resolution
            // The audio button appears only when there is an explanation to read aloud.
            binding?.tvAnserAudio?.isVisible = true
            binding?.tvAnserAudio?.let { audioPlayer.bindAudioButton(question?.question?.resolution ?: "", it , lifecycleOwner) }
        }else {
            binding?.tvAnserAudio?.isVisible = false
        }
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        // The image is loaded even for an empty URL; only the click handler is skipped then.
        imageView.loadBigPic(url)
        if (url.isNullOrEmpty()) return
        imageView.setOnClickListener { view ->
            val builder = BrowseImageBuilder(view.context as Activity)
            builder.setSourceImage(imageView)
            builder.setUrls(url)
            builder.setFirstPosition(0)
            builder.setNeedTransformIn(true)
            builder.setNeedTransformOut(true)
            builder.show()
        }
    }


    /**
     * Records the option's letter into ChooseId when its id is in the user's answers and into
     * ChooseIdRight when it is in the correct answers; callers pass the same builders for every
     * option of a question.
     */
    fun bindOption(index: Int, binding: DorbeLorTestContentBinding,
                           question: QuestionOption , answer:MutableList<Long>,
                           userAnswer:MutableList<Long> , ChooseId:StringBuilder ,ChooseIdRight:StringBuilder) {
        // 65 is the code of 'A', so index 0 gives "A" and 1 gives "B"; the image label gets the
        // same letter.
        binding.tvQuestionAnsweredNum.text = (65 + index).toChar().toString()
        audioPlayer.bindAudioButton(question.title ?: "" , binding.ivItemAudio, lifecycleOwner)
        binding.tvImageQuestionAnsweredNum.text = (65 + index).toChar().toString()
        // 设置选项标题
        binding.tvTitle.text = question.title ?: ""
        if (!question.title.isNullOrEmpty()) {
            binding.titleGroup.visibility = View.VISIBLE
            binding.ivItemAudio.visibility = View.VISIBLE
            // With a title the letter sits in the title group; an image-only option shows it in
            // the separate image label instead.
            binding.tvImageQuestionAnsweredNum.visibility = View.INVISIBLE
        } else {
            binding.titleGroup.visibility = View.GONE
            binding.ivItemAudio.visibility = View.INVISIBLE
            binding.tvImageQuestionAnsweredNum.visibility = View.VISIBLE
        }

        // 设置选项图片
        if (!question.imageUrl.isNullOrEmpty()) {
            binding.questionSetmPic.visibility = View.VISIBLE
            loadImage(binding.questionSetmPic, question.imageUrl!!)
        } else {
            binding.questionSetmPic.visibility = View.GONE
        }
        if (userAnswer.contains(question.id)){
            ChooseId.append((65 + index).toChar()).append(" ")
        }
        if (answer.contains(question.id)){
            ChooseIdRight.append((65 + index).toChar()).append(" ")
        }

        // 根据答案状态设置背景
        when {
            // The combined check must come first, since a correct pick also matches each single
            // check below.
            answer.contains(question.id) && userAnswer.contains(question.id) -> {
                // 正确答案 - 绿色背景
                binding.root.background = ResUtils.getDrawable(R.drawable.bg_question_seleted_right_dark_green)
            }
            // Correct but not picked, i.e. an answer the user missed.
            answer.contains(question.id) -> {
                binding.root.background = ResUtils.getDrawable(R.drawable.bg_question_seleted_right)
            }
            userAnswer.contains(question.id) -> {
                // 当前选中 - 错误
                binding.root.background = ResUtils.getDrawable(R.drawable.bg_question_seleted_wrong)
            }
            else -> {
                // 默认状态
                binding.root.background = ResUtils.getDrawable(R.drawable.question_selector)
            }
        }
    }
}
