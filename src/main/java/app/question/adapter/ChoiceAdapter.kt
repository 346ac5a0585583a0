/*
 * Shows a question's options as rows with a letter, text, optional image, background, right/wrong
 * description and select mark. Each item's isSelected holds the selection. performClickEvent
 * copies the clicked choice's flag onto the item at that position and, for single-select
 * questions, flips off every other selected item, refreshing each row with PAYLOADS_SELECT_STATE.
 * onBindViewHolder styles a row by enterParamPattern: clickable first, then right-and-wrong, then
 * the fallback. viewBindData handles the select payload by recoloring only the letter, text and
 * row selection, and getSelectedOptionIds reads the result.
 */
package app.question.adapter

import app.view.inflateView
import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionModel

class ChoiceAdapter : BaseImAdapter<QuestionDetailOptionItem>() {

    companion object {
        /**
         * Sent with notifyItemChanged so that viewBindData can recolor just the
         * selection-dependent views of a row.
         */
        private const val PAYLOADS_SELECT_STATE = "PAYLOADS_SELECT_STATE"
    }

    /**
     * Called from a row's click listener set in onBindViewHolder, only for clickable options, with
     * the item and its bound position. When it is null, taps are ignored.
     */
    var itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_question_choice_text_pic)
        return ModuleItemHolder(
            view = view,
            context = parent.context,
            name = "messageDialogue_show",
            paramMap = HashMap()
        )
    }

    /**
     * 获取选中选项的id，没有选中项时返回null
     */
    fun getSelectedOptionIds(): List<Long>? {
        // Returns null rather than an empty list when mDatas is null or nothing is selected.
        // mapNotNull drops null ids, so selected ids 3, null and 7 give [3, 7].
        val selectData = mDatas?.filter { it.isSelected }
        if (selectData.isNullOrEmpty()) return null
        return selectData.mapNotNull { it.optionItem.id }
    }

    /**
     * 传入的数据对应的item的选中状态取反
     */
    fun notifyItemSelectChanged(choice: QuestionDetailOptionItem) {
        // 刷新数据
        val position = getItemPosition(choice)
        // A choice not found in the list gives NO_POSITION, and then neither its flag nor any row
        // changes.
        if (position != RecyclerView.NO_POSITION) {
            //更新选择的状态
            choice.isSelected = !choice.isSelected
            // The flag is flipped before the notify so that the payload bind reads the new value.
            notifyItemChanged(position, PAYLOADS_SELECT_STATE)
        }
    }

    fun notifyItemSelectChangedWithoutRevertData(choice: QuestionDetailOptionItem, position: Int) {
        // Unlike notifyItemSelectChanged, this does not flip anything. It copies choice.isSelected
        // onto the item at position, so the caller must set the new value on choice first. If
        // getItemOrNull yields nothing, the row at position is still notified.
        getItemOrNull(position)?.isSelected = choice.isSelected
        // 刷新数据
        notifyItemChanged(position, PAYLOADS_SELECT_STATE)
    }

    /**
     * 更新选中状态和其他item未选择一致
     */
    fun notifyItemSelectStateAndOthersUnSelected(
        choice: QuestionDetailOptionItem,
    ) {
        // The choice's flag is toggled first, so a selected choice becomes unselected. Then every
        // other selected item is cleared.
        notifyItemSelectChanged(choice)
        notifyOthersUnSelected(choice)
    }

    fun notifyOthersUnSelected(choice: QuestionDetailOptionItem) {
        // equalsItem decides which item is the choice itself. Every other selected item goes
        // through notifyItemSelectChanged, which flips it to unselected and refreshes its row.
        mDatas.filter { !it.equalsItem(choice) && it.isSelected }
            .forEach { data ->
                notifyItemSelectChanged(data)
            }
    }

    /**
     * 点击事件
     */
    fun performClickEvent(choice: QuestionDetailOptionItem, position: Int) {
        // Example: a single-select question with A selected, where the caller has set B.isSelected
        // to true. B's row is refreshed first, then A is flipped to false and refreshed.
        notifyItemSelectChangedWithoutRevertData(choice, position)
        //如果不能多选
        if (!choice.ext.multipleSelect) {
            // Multi-select questions keep the other selections untouched.
            notifyOthersUnSelected(choice)
        }
    }

    /**
     * 给选项添加点击事件
     */
    fun setItemClickEvent(clickEvent: ItemClickEvent<QuestionDetailOptionItem>?): ChoiceAdapter {
        // Returns the adapter so that the setter can be chained.
        itemChoiceClickEvent = clickEvent
        return this
    }

    /**
     * 设置choice选项选择状态的颜色值
     */
    fun TextView.setSelectStateColor(
        isSelect: Boolean
    ) {
        // Uses the option_selected/option_unselected colors, not the new_letter and new_text
        // colors of the private helpers below.
        val colorRes =
            if (isSelect) R.color.color_option_selected else R.color.color_option_unselected
        setTextColorRes(colorRes)
    }

    /**
     * 设置choice选项内字母的选择状态颜色值
     */
    private fun setChoiceLetterColor(
        textView: TextView,
        isSelect: Boolean
    ) {
        // Shared by the clickable-mode bind and the payload path, so both give the letter the same
        // color for a given selection.
        val colorRes =
            if (isSelect) R.color.color_option_new_letter_selected else R.color.color_option_new_letter_usual
        textView.setTextColorRes(colorRes)
    }

    /**
     * 设置choice选项内字的选择状态颜色值
     */
    private fun setChoiceTextColor(
        textView: TextView,
        isSelect: Boolean
    ) {
        val colorRes =
            if (isSelect) R.color.color_option_new_text_selected else R.color.color_option_new_text_usual
        textView.setTextColorRes(colorRes)
    }

    /**
     * 设置item的背景状态
     */
    private fun setItemAnlsBg(
        view: View,
        isSelect: Boolean
    ) {
        val bgRes =
            if (isSelect) R.drawable.question_choice_selected_background else R.drawable.question_item_un_answered_bg
        view.setBackgroundRes(bgRes)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null item returns early and leaves the recycled row showing its old content.
        val choice = mDatas[position] ?: return
        // 绑定文字
        holder.getViewTry<TextView>(R.id.tv_choice_name)?.let {
            it.text = choice.ext.optionName
            // Fake bold draws the letter bold without needing a bold typeface.
            it.paint.isFakeBoldText = true
            if (choice.ext.enterParamPattern.optionClickable) {
                //1.选项可以点击
                setChoiceLetterColor(it, choice.isSelected)
            } else if (choice.ext.enterParamPattern.optionRightAndWrong) {
                //2.呈现对错答案
                if (!choice.ext.answer.isNullOrEmpty() && choice.ext.answer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                    //2.1选项是正确答案
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_right)
                } else if (!choice.ext.userAnswer.isNullOrEmpty() && choice.ext.userAnswer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                    //2.2选项是错误答案，并且是用户选择答案
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_wrong)
                } else {
                    //2.3选项是普通选项
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_normal)
                }
            } else {
                // In the fallback mode only the check model sets a color. Other models keep
                // whatever letter color the view already had.
                if (choice.ext.param.model == QuestionModel.QUESTION_MODEL_CHECK.model) {
                    //3.练习模式中，字母和文字颜色一致
                    it.setTextColorRes(R.color.color_option_text_usual)
                }
            }

        }
        holder.getViewTry<TextView>(R.id.tv_choice_content_text)?.let {
            it.text = choice.optionItem.title
            // This mirrors the letter's branches, except that the fallback depends on
            // optionStayUsual instead of the question model.
            if (choice.ext.enterParamPattern.optionClickable) {
                //1.选项可以点击
                setChoiceTextColor(it, choice.isSelected)
            } else if (choice.ext.enterParamPattern.optionRightAndWrong) {
                //2.呈现对错答案
                if (!choice.ext.answer.isNullOrEmpty() && choice.ext.answer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                    //2.1选项是正确答案
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_right)
                } else if (!choice.ext.userAnswer.isNullOrEmpty() && choice.ext.userAnswer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                    //2.2选项是错误答案，并且是用户选择答案
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_wrong)
                } else {
                    //2.3选项是普通选项
                    it.setTextColorRes(R.color.color_ladder_question_option_letter_normal)
                }
            } else if (choice.ext.enterParamPattern.optionStayUsual) {
                //3.选项始终正常颜色
                it.setTextColorRes(R.color.color_option_text_usual)
            }
        }
        //绑定图片
        val pic = choice.optionItem.imageUrl
        // A null or empty URL hides the image view.
        if (pic.isNullOrEmpty()) {
            holder.setVisible(R.id.question_setm_pic, false)
        } else {
            holder.setVisible(R.id.question_setm_pic, true)
            val imageView = holder.getView<ImageView>(R.id.question_setm_pic)!!
            imageView.loadBigPic(pic)
            imageView.setOnClickListener {
                // Opens the image browser on this one URL at index 0 with no enter or exit
                // transition. The cast requires the holder's context to be an Activity.
                val builder = BrowseImageBuilder(holder.context as Activity)
                builder.setSourceImage(imageView)
                builder.setUrls(pic) // 图片地址
                builder.setFirstPosition(0) // 显示第几张图片
                builder.setNeedTransformIn(false)
                builder.setNeedTransformOut(false)
                builder.show()
            }
        }

        // 改变item位置的背景状态
        holder.getViewTry<ConstraintLayout>(R.id.item_question)?.let {
            // Margins are converted from dp to px with the system display metrics, so 16dp at
            // density 2 gives 32px. Clickable rows get 16dp side values, while right-and-wrong
            // rows use 12dp.
            if (choice.ext.enterParamPattern.optionClickable) {
                //1.选项可以点击
                it.setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                )
                it.isSelected = choice.isSelected
                it.setOnClickListener {
                    // The position captured at bind time is passed to the listener together with
                    // the item.
                    itemChoiceClickEvent?.onItemClicked(choice, position)
                }
            } else if (choice.ext.enterParamPattern.optionRightAndWrong) {
                //2.呈现对错答案
                it.setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
                )
                // An option counts as right when its id is found in ext.answer. It counts as the
                // user's wrong pick when it is not right but its id is in ext.userAnswer. The
                // right check runs first, so an option in both lists is styled as right.
                if (!choice.ext.answer.isNullOrEmpty() && choice.ext.answer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                    //2.1选项是正确答案
                    it.setBackgroundRes(R.drawable.shape_question_ladder_option_right_bg)
                } else if (!choice.ext.userAnswer.isNullOrEmpty() && choice.ext.userAnswer.orEmpty().indexOf(
                        choice.optionItem.id
                    ) != -1
                ) {
                    //2.2选项是错误答案，并且是用户选择答案
                    it.setBackgroundRes(R.drawable.shape_question_ladder_option_wrong_bg)
                } else {
                    //2.3选项是普通选项
                    it.setBackgroundRes(R.drawable.shape_question_ladder_option_normal_bg)
                }
            } else if (choice.ext.enterParamPattern.optionStayUsual) {
                //3.选项始终正常颜色
                it.setBackgroundRes(R.drawable.question_choice_un_selected_bg)
            }
        }
        //选项描述为“回答正确”或“回答错误”
        holder.getViewTry<TextView>(R.id.tv_item_right_wrong_desc)?.let {
            // Shown only in right-and-wrong mode, for the right option or the user's wrong choice.
            it.visibility = View.GONE
            // The text and background are set in every mode, but the view becomes visible only in
            // right-and-wrong mode. An option that matches neither list stays hidden.
            if (!choice.ext.answer.isNullOrEmpty() && choice.ext.answer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                //2.1选项是正确答案
                it.setBackgroundRes(R.drawable.item_question_option_right_desc_bg)
                it.text = it.context.getString(R.string.question_option_right_desc)
                if (choice.ext.enterParamPattern.optionRightAndWrong) it.visibility = View.VISIBLE
            } else if (!choice.ext.userAnswer.isNullOrEmpty() && choice.ext.userAnswer.orEmpty().indexOf(choice.optionItem.id) != -1) {
                //2.2选项是错误答案，并且是用户选择答案
                it.setBackgroundRes(R.drawable.item_question_option_wrong_desc_bg)
                it.text = it.context.getString(R.string.question_option_wrong_desc)
                if (choice.ext.enterParamPattern.optionRightAndWrong) it.visibility = View.VISIBLE
            }
        }
        //选项选中图标
        holder.getViewTry<View>(R.id.view_select_mark)?.let {
            // The mark is always hidden, yet its selected state is still kept in step with the
            // item.
            it.visibility = View.GONE
            it.isSelected = choice.isSelected
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: QuestionDetailOptionItem?,
        position: Int,
        payloads: List<Any>
    ) {
        // A null item skips every payload.
        item ?: return
        // Payloads other than PAYLOADS_SELECT_STATE are ignored.
        payloads.forEach {
            when (it) {
                PAYLOADS_SELECT_STATE -> {
                    // This path always applies the clickable-mode colors, whatever
                    // enterParamPattern is.
                    holder?.getViewTry<TextView>(R.id.tv_choice_name)?.let { v ->
                        setChoiceLetterColor(v, item.isSelected)
                    }
                    holder?.getViewTry<TextView>(R.id.tv_choice_content_text)?.let { v ->
                        setChoiceTextColor(v, item.isSelected)
                    }
                    holder?.getViewTry<ConstraintLayout>(R.id.item_question)?.let {
                        it.isSelected = item.isSelected
                    }
                }
            }
        }
    }

}
