/*
 * Renders the answer options of one question in a list and keeps their selection state in step
 * with taps. A full bind fills the option letter, title, image and audio button, then picks
 * colours and background. When the item's entry pattern marks options as not clickable, selection
 * is cleared and the background shows right or wrong by comparing the option id with the user's
 * answer and the correct answer. Taps reach the registered click event only for clickable options.
 * The caller then uses the notify methods, which change isSelected on the data and request a
 * partial rebind with the select-state payload that redraws only colours, selection and the
 * default background.
 */
package dorbelor

import app.view.inflateView
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import app.binding.DorbeLorTestContentBinding
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import java.util.HashMap

/**
 * ttsViewModel drives the per-option audio buttons; lifecycleOwner is passed along with each audio
 * binding and is exposed through getLifecycleOwner.
 */
class DorbeLorTestContentAdapter(
    val ttsViewModel: DorbeLorViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    BaseImAdapter<QuestionDetailOptionItem>() {

    /**
     * Used for both letter labels, the text one and the image one, so both labels always take the
     * same colour.
     */
    private fun setChoiceLetterColor(view: TextView, isSelected: Boolean) {
        view.setTextColorRes(if (isSelected) R.color.color_option_new_letter_selected else R.color.color_option_new_letter_usual)
    }

    fun setChoiceTextColor(view: TextView, isSelected: Boolean) {
        view.setTextColorRes(if (isSelected) R.color.color_option_new_text_selected else R.color.color_option_new_text_usual)
    }

    /**
     * Receives option taps; while it is null, taps that pass the clickable check are dropped.
     */
    var itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    /**
     * Returns the adapter so the setter can be chained after construction.
     */
    fun withItemChoiceClickEvent(event: ItemClickEvent<QuestionDetailOptionItem>?): DorbeLorTestContentAdapter {
        itemChoiceClickEvent = event
        return this
    }

    override fun viewBindData(
        helper: RecyclerViewHolder?,
        item: QuestionDetailOptionItem?,
        position: Int
    ) {
        // binding is null when helper is null, and every step that goes through it is then skipped
        // by the safe calls.
        val binding = helper?.let { DorbeLorTestContentBinding.bind(it.itemView) }
        with(binding) {
            // The same option name goes into both labels; the visibility rules below decide which
            // one shows.
            this?.tvQuestionAnsweredNum?.text = item?.ext?.optionName
            this?.tvImageQuestionAnsweredNum?.text = item?.ext?.optionName
            this?.tvTitle?.text = item?.optionItem?.title ?: ""
            // An option with no title is treated as an image option: the title group is hidden,
            // the audio button keeps its space through INVISIBLE, and the image letter label is
            // shown instead.
            if (item?.optionItem?.title.isNullOrEmpty()) {
                this?.titleGroup?.visibility = View.GONE
                this?.ivItemAudio?.visibility = View.INVISIBLE
                this?.tvImageQuestionAnsweredNum?.visibility = View.VISIBLE
            } else {
                this?.titleGroup?.visibility = View.VISIBLE
                this?.ivItemAudio?.visibility = View.VISIBLE
                this?.tvImageQuestionAnsweredNum?.visibility = View.INVISIBLE
            }

            if (item?.optionItem?.imageUrl.isNullOrEmpty()) {
                this?.questionSetmPic?.visibility = View.GONE
            } else {
                this?.questionSetmPic?.visibility = View.VISIBLE
            }

            // The title is what gets read aloud; a missing title binds with an empty string.
            this?.ivItemAudio?.let {
                ttsViewModel.bindAudioButton(item?.optionItem?.title ?: "", it, lifecycleOwner)
            }
        }
        // Review mode means an entry pattern is present with optionClickable false. Selection is
        // cleared on the data itself, so selectedOptionIds no longer counts this option.
        if (item?.ext?.enterParamPattern != null && !item.ext.enterParamPattern.optionClickable) {
            item.isSelected = false
            helper?.getViewTry<TextView>(R.id.tv_question_answered_num)
                ?.also { setChoiceLetterColor(it, item.isSelected) }
            helper?.getViewTry<TextView>(R.id.tv_image_question_answered_num)
                ?.also { setChoiceLetterColor(it, item.isSelected) }
            helper?.getViewTry<TextView>(com.folioreader.R.id.tv_title)?.also { setChoiceTextColor(it, item.isSelected) }
            helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                ?.also { it.isSelected = item.isSelected }
            // Example with correct answer [2] and user answer [3]: option 2 gets the right
            // background through the third branch, option 3 the wrong one through the second, and
            // any other option the default selector. An option both chosen and correct also gets
            // the right background.
            if (item.ext.userAnswer?.isNotEmpty() == true && item.ext.userAnswer!!.contains(item.optionItem.id) && item.ext.answer?.isNotEmpty() == true && (item.ext.answer!!.contains(item.optionItem.id))
            ) {
                helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                    ?.also {
                        it.background =
                            ResUtils.getDrawable(R.drawable.bg_question_seleted_right)

                    }
            } else if (item.ext.userAnswer?.isNotEmpty() == true && (item.ext.userAnswer!!.contains(item.optionItem.id))
            ) {
                helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                    ?.also { it.background = ResUtils.getDrawable(R.drawable.bg_question_seleted_wrong) }
            } else if (item.ext.answer?.isNotEmpty() == true && item.ext.answer!!.contains(item.optionItem.id)
            ) {
                helper?.getViewTry<ConstraintLayout>(R.id.item_question)?.also { it.background = ResUtils.getDrawable(R.drawable.bg_question_seleted_right) }
            } else {
                helper?.getViewTry<ConstraintLayout>(R.id.item_question)?.also { it.background = ResUtils.getDrawable(R.drawable.question_selector) }
            }
        } else {
            // Answering mode: colours and the selected flag follow isSelected, and the background
            // goes back to the default selector.
            helper?.getViewTry<TextView>(R.id.tv_question_answered_num)
                ?.also { setChoiceLetterColor(it, item?.isSelected ?: false) }
            helper?.getViewTry<TextView>(R.id.tv_image_question_answered_num)
                ?.also { setChoiceLetterColor(it, item?.isSelected ?: false) }

            helper?.getViewTry<TextView>(com.folioreader.R.id.tv_title)
                ?.also {
                    setChoiceTextColor(it, item?.isSelected ?: false)

                }

            helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                ?.also { it.isSelected = item?.isSelected ?: false }
            //恢复默认选择框
            helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                ?.also { it.background = ResUtils.getDrawable(R.drawable.question_selector) }
        }

        // The image is loaded only when a URL exists; tapping it opens an image browser on that
        // single URL.
        val answerImageUrl = item?.optionItem?.imageUrl
        with(binding?.questionSetmPic) {
            this?.visibility = if (answerImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!answerImageUrl.isNullOrEmpty() && answerImageUrl.isNotEmpty() == true) {
                this?.loadBigPic(answerImageUrl)
                this?.setOnClickListener {
                    showImagePreview(this, answerImageUrl, it)
                }
            }
        }

        // Taps play the click sound and are tracked under "dorbeLor". The selection itself only
        // happens in dispatchItemClick.
        helper?.getItemView()?.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    // this is the adapter here, passed in because dispatchItemClick lives in the
                    // companion object.
                    dispatchItemClick(item, this, position, it)
                })
        )

    }

    /**
     * Every option uses the same layout; the holder gets the fixed string "messageDialogue_show"
     * and an empty map.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflate: View =
            parent.inflateView(R.layout.item_teen_ladder_test_content)
        inflate.layoutParams = inflate.layoutParams
        return ModuleItemHolder(inflate, parent.context, "messageDialogue_show", HashMap())
    }

    companion object {
        /**
         * Payload that tells the partial bind to redraw the selection state only.
         */
        const val PAYLOADS_SELECT_STATE = "PAYLOADS_SELECT_STATE"

        /**
         * A tap is forwarded only when the item carries an entry pattern with optionClickable
         * true. Items with no pattern ignore taps, as do review-mode items.
         */
        private fun dispatchItemClick(
            item: QuestionDetailOptionItem?,
            adapter: DorbeLorTestContentAdapter,
            position: Int,
            view: View
        ) {
            item?.ext?.enterParamPattern?.let {
                if ((it.optionClickable)) {
                    adapter.itemChoiceClickEvent?.onItemClicked(item, position)
                }
            }
        }

        /**
         * The image view is the source for the browser, so its context must be an Activity or the
         * cast fails. Enter and exit transitions are turned off.
         */
        private fun showImagePreview(imageView: ShapeableImageView, url: String, view: View) {
            val builder = BrowseImageBuilder(imageView.context as Activity)
            builder.setSourceImage(imageView)
            builder.setUrls(url)
            builder.setFirstPosition(0)
            builder.setNeedTransformIn(false)
            builder.setNeedTransformOut(false)
            builder.show()
        }
    }

    fun getLifecycleOwner() = lifecycleOwner


    /**
     * Toggles rather than sets, so two calls restore the old state. An item not found in the
     * adapter (position -1) is left unchanged and nothing is redrawn.
     */
    fun notifyItemSelectChanged(item: QuestionDetailOptionItem) {
        val position = getItemPosition(item)
        if (position != -1) {
            item.isSelected = !item.isSelected
            notifyItemChanged(position, PAYLOADS_SELECT_STATE)
        }
    }

    /**
     * Copies the state already set on item to the item at position instead of toggling, so the
     * caller must set isSelected first. The redraw is requested even when position holds no item.
     */
    fun notifyItemSelectChangedWithoutRevertData(item: QuestionDetailOptionItem, position: Int) {
        val answerItem = getItemOrNull(position)
        if (answerItem != null) {
            answerItem.isSelected = item.isSelected
        }
        notifyItemChanged(position, PAYLOADS_SELECT_STATE)
    }

    /**
     * item is toggled, not set, so calling this on an already selected option deselects it while
     * still clearing all others.
     */
    fun notifyItemSelectStateAndOthersUnSelected(item: QuestionDetailOptionItem) {
        notifyItemSelectChanged(item)
        notifyOthersUnSelected(item)
    }

    /**
     * Each other selected item is toggled off through notifyItemSelectChanged and gets its own
     * partial redraw; items that equalsItem matches with item are skipped.
     */
    fun notifyOthersUnSelected(item: QuestionDetailOptionItem) {
        val resultAll = mDatas.toMutableList()
        for (result in resultAll) {
            if (!result.equalsItem(item)) {
                if (result.isSelected) {
                    notifyItemSelectChanged(result)
                }
            }
        }
    }

    /**
     * Example for single choice: A is selected, the caller sets B.isSelected to true and calls
     * this; B is stored and redrawn, then A is toggled off. With multipleSelect, A stays selected.
     */
    fun performClickEvent(item: QuestionDetailOptionItem, position: Int) {
        notifyItemSelectChangedWithoutRevertData(item, position)
        if (!item.ext.multipleSelect) {
            notifyOthersUnSelected(item)
        }
    }


    override fun viewBindData(
        helper: RecyclerViewHolder?,
        item: QuestionDetailOptionItem?,
        position: Int,
        payloads: List<Any>
    ) {
        // A null item gets no redraw, even for the select-state payload.
        if (item == null) {
            return
        }
        // Payloads are handled in order. Unknown payloads do nothing, and a repeated select-state
        // payload redraws the same state again.
        payloads.forEach {
            when (it) {
                PAYLOADS_SELECT_STATE -> {
                    helper?.getViewTry<TextView>(R.id.tv_question_answered_num)
                        ?.also { setChoiceLetterColor(it, item.isSelected) }
                    helper?.getViewTry<TextView>(R.id.tv_image_question_answered_num)
                        ?.also { setChoiceLetterColor(it, item.isSelected) }

                    helper?.getViewTry<TextView>(com.folioreader.R.id.tv_title)
                        ?.also { setChoiceTextColor(it, item.isSelected) }

                    // This path has no review-mode branch: in any mode it applies the isSelected
                    // colours and the default background.
                    helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                        ?.also { it.isSelected = item.isSelected }
                    //恢复默认选择框
                    helper?.getViewTry<ConstraintLayout>(R.id.item_question)
                        ?.also { it.background = ResUtils.getDrawable(R.drawable.question_selector) }
                }
                else -> {

                }
            }

        }
    }

    /**
     * Ids of selected options in list order, e.g. options 5, 7 and 9 with 5 and 9 selected give
     * [5, 9]. Returns null when nothing is selected or there is no data, and null ids are dropped.
     */
    val selectedOptionIds: List<Long>?
        get() {
            val resultAll = mDatas?.toMutableList()
            if (resultAll != null) {
                val selectData = ArrayList<QuestionDetailOptionItem>()
                resultAll.forEach {
                    if (it.isSelected) {
                        selectData.add(it)
                    }
                }
                return if (selectData.isEmpty()) null else selectData.mapNotNull { it.optionItem.id }
            }
            return null
        }
}
