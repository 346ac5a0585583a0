/*
 * Binds one answer option of a ladder question into a RecyclerView row: option letter, title with
 * a text-to-speech button, an optional zoomable image, and a background that shows selection or,
 * when options are not clickable, correctness. The text-to-speech binding arrives as a function,
 * which either secondary constructor takes from a view model's bindWsLadderButton. viewBindData
 * does the full bind and routes row clicks to onOptionClicked. The payload overload repaints only
 * selection state for "PAYLOADS_SELECT_STATE". createViewHolderInternal inflates the row that both
 * overloads then bind.
 */
package app.ladder.explanation

import app.view.inflateView
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.LadderTestOptionBinding
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.airbnb.lottie.LottieAnimationView
import question.ladder2.SelectableQuestionAdapter

/**
 * 小初高选项item
 */
class LadderOptionItem(private val bindTtsButton: (String, LottieAnimationView, LifecycleOwner) -> Unit,
                       val lifecycleOwner: LifecycleOwner) : SelectableQuestionAdapter() {
    /**
     * Passes the view model's bindWsLadderButton as the bindTtsButton function, so the adapter
     * calls it per row without knowing which view model supplied it.
     */
    constructor(ttsViewModel: DorbeLorViewModel, lifecycleOwner: LifecycleOwner) :
            this(ttsViewModel::bindWsLadderButton, lifecycleOwner)

    constructor(ttsViewModel: TtsViewModel, lifecycleOwner: LifecycleOwner) :
            this(ttsViewModel::bindWsLadderButton, lifecycleOwner)

    companion object {
        // Declared as an extension inside the companion so it can reach the adapter's
        // itemChoiceClickEvent. Clicks are forwarded only when ext and enterParamPattern exist and
        // optionClickable is true; otherwise they are dropped.
        private fun LadderOptionItem.onOptionClicked(item: QuestionDetailOptionItem?, position: Int, v: View) {
            if (null != item?.ext?.enterParamPattern && item.ext?.enterParamPattern?.optionClickable == true) {
                itemChoiceClickEvent?.onItemClicked(item, position)
            }
        }

        // Opens the image browser on this single URL at position 0 with no enter or exit
        // transition. The view's context is cast to Activity, so the row must be hosted in an
        // Activity context or the cast throws.
        private fun showZoomImage(img: ShapeableImageView, url: String, v: View) {
            val builder = BrowseImageBuilder(img.context as Activity)
            builder.setSourceImage(img)
            builder.setUrls(url)
            builder.setFirstPosition(0)
            builder.setNeedTransformIn(false)
            builder.setNeedTransformOut(false)
            builder.show()
        }
    }

    /**
     * Shared by the full bind and the payload bind, so both paint the title identically for a
     * given selected flag; a null view is skipped.
     */
    fun setOptionTextColor(mTextView: TextView?, isSelected: Boolean) {
        mTextView ?: return
        if (isSelected) {
            mTextView.setTextColor(ResUtils.getColor(R.color.white))
        } else {
            mTextView.setTextColor(ResUtils.getColor(R.color.color_302E2B))
        }
    }

    /**
     * Same pattern as setOptionTextColor, but for the option letter, whose unselected color
     * differs from the title's.
     */
    fun setChoiceLetterColor(mTextView: TextView?, isSelected: Boolean) {
        mTextView ?: return
        if (isSelected) {
            mTextView.setTextColor(ResUtils.getColor(R.color.white))
        } else {
            mTextView.setTextColor(ResUtils.getColor(R.color.color_CE770D))
        }
    }

    /**
     * Order of steps: texts and visibilities, then the TTS button, then selection or correctness
     * styling, then the image, then the row click listener. With a null holder every binding step
     * becomes a no-op.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: QuestionDetailOptionItem?, position: Int) {
        // The binding is rebuilt from the existing itemView on each bind rather than cached on the
        // holder.
        val binding = if (holder?.itemView != null) {
            LadderTestOptionBinding.bind(holder.itemView!!) // 转换为binding对象
        } else null
        //标题序号设置
        binding?.tvQuestionAnsweredNum?.text = item?.ext?.optionName
        //标题文字设置
        binding?.tvTitle?.text = " " + item?.optionItem?.title

        // Title and audio button are shown together; the audio button becomes INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if (!item?.optionItem?.title.isNullOrEmpty()) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.ivItemAudio?.visibility = View.VISIBLE
        } else {
            binding?.tvTitle?.visibility = View.GONE
            binding?.ivItemAudio?.visibility = View.INVISIBLE
        }


        if (!item?.optionItem?.imageUrl.isNullOrEmpty()) {
            binding?.questionSetmPic?.visibility = View.VISIBLE
        } else {
            binding?.questionSetmPic?.visibility = View.GONE
        }

        //播放icon
        binding?.ivItemAudio?.let { playBT -> bindTtsButton(item?.optionItem?.title ?: "", playBT, lifecycleOwner) }

        // 选中时变色，题目解析时显示正确
        if (null != item && null != item.ext && item.ext?.enterParamPattern != null && !item.ext?.enterParamPattern!!.optionClickable) {
            // Non-clickable mode: the item's own selected flag is cleared, so letter, title and
            // row all paint as unselected and only the background conveys the result.
            item.isSelected = false
            setChoiceLetterColor(holder?.getViewTry(R.id.tv_question_answered_num), item.isSelected)
            setOptionTextColor(holder?.getViewTry(com.folioreader.R.id.tv_title), item.isSelected)
            holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.isSelected = item.isSelected

            val userAnswer = item.ext?.userAnswer
            val answer = item.ext?.answer

            // Each test uses indexOf on the option id as a containment check. Cases: chosen and in
            // answer gives the right background; chosen but not in answer gives wrong; not chosen
            // but in answer gives right; otherwise the default selector.
            if (null != userAnswer && !userAnswer.isEmpty() && userAnswer.indexOf(item.optionItem!!.id) != -1 && answer != null && !answer.isEmpty() && answer.indexOf(item.optionItem!!.id) != -1) {
                //选中题目，且正确
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.bg_ws_ladder_option_right)
            } else if (null != userAnswer && !userAnswer.isEmpty() && userAnswer.indexOf(item.optionItem!!.id) != -1) {
                //选中题目，选错
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.bg_ws_ladder_option_wrong)
            } else if (null != answer && !answer.isEmpty() && answer.indexOf(item.optionItem!!.id) != -1) {
                //未选中的正确题目
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.bg_ws_ladder_option_right)
            } else {
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.ws_ladder_question_selector)
            }

        } else {
            // Clickable mode: colors and the row's selected state follow item.isSelected, and the
            // selector drawable supplies the selected look.
            setChoiceLetterColor(holder?.getViewTry(R.id.tv_question_answered_num), item!!.isSelected)
            setOptionTextColor(holder?.getViewTry(com.folioreader.R.id.tv_title), item.isSelected)
            holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.isSelected = item.isSelected
            holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.ws_ladder_question_selector)
        }

        // 设置图片
        val imgUrl: String? = item?.optionItem?.imageUrl

        // The image is loaded, and the tap-to-zoom listener set, only when the URL is non-empty.
        binding?.questionSetmPic?.apply {
            visibility = if (imgUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (!imgUrl.isNullOrEmpty() && imgUrl.length > 0) {
                loadBigPic(imgUrl)
                setOnClickListener { v ->
                    showZoomImage(this, imgUrl, v)
                }
            }
        }

        // The row click is wrapped in ClickTrackingListener with the click sound resource; whether
        // it counts as a choice is decided in onOptionClicked.
        holder?.getItemView()?.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { v ->
            onOptionClicked(item, position, v)
        }))
    }

    /**
     * Inflates the option row; viewBindData later wraps this view with LadderTestOptionBinding.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val mBinding: View = parent.inflateView(R.layout.item_ws_ladder_test_option)
        return RecyclerViewHolder(mBinding, parent.context)
    }

    /**
     * Partial bind for payload updates: only "PAYLOADS_SELECT_STATE" is handled, repainting letter
     * color, title color, selected state and selector background without touching texts, image or
     * TTS. Other payloads do nothing, and a null item returns at once.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: QuestionDetailOptionItem?, position: Int, payloads: List<Any>) {
        if (null == item) {
            return
        }
        for (payload in payloads) {
            if (payload == "PAYLOADS_SELECT_STATE") {
                setChoiceLetterColor(holder?.getViewTry(R.id.tv_question_answered_num), item.isSelected)
                setOptionTextColor(holder?.getViewTry(com.folioreader.R.id.tv_title), item.isSelected)
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.isSelected = item.isSelected
                holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.background = ResUtils.getDrawable(R.drawable.ws_ladder_question_selector)
            }
        }
    }
}
