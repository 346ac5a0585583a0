/*
 * Binds image-choice options into a two-column grid and sizes each cell from the screen's short
 * side. Each item's enterParamPattern picks one of three looks, checked in order: clickable
 * (selection state, with clicks sent to itemChoiceClickEvent), right-and-wrong (backgrounds and a
 * label mark correct answers and the user's wrong picks), and stay-usual. The selection helpers
 * change isSelected on the items and call notifyItemChanged with PAYLOADS_SELECT_STATE.
 * viewBindData handles that payload by updating only the selected flag of the container and the
 * name view.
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
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem

/**
 * The constructor flag only feeds getEdgeWidth and so the cell size; binding reads the per-item
 * enterParamPattern flags instead.
 */
internal class PicOptionAdapter(var optionClickable: Boolean = true) :
    BaseImAdapter<QuestionDetailOptionItem>() {
    companion object {
        /**
         * Payload key for notifyItemChanged; viewBindData reacts only to this value and ignores
         * any other payload.
         */
        private const val PAYLOADS_SELECT_STATE = "PAYLOADS_SELECT_STATE"
    }

    var itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val layout =
            parent.inflateView(R.layout.item_question_choice_pic_only).apply {
                // The inflated params are overwritten before the holder is built, so every cell
                // gets the computed fixed width and height whatever the layout file says.
                val params = layoutParams
                params.width = itemWidth()
                params.height = itemHeight()
                this.layoutParams = params
            }

        return ModuleItemHolder(
            layout,
            parent.context, "messageDialogue_show",
            HashMap()
        )
    }

    /**
     * Returns null, not an empty list, when mDatas is null or nothing is selected. mapNotNull
     * drops selected options whose id is null, so the result can hold fewer ids than there are
     * selected items.
     */
    fun getSelectedOptionIds(): List<Long>? {
        val selectedList = mDatas
            ?.filter { it.isSelected }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.optionItem.id }
        return selectedList
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: QuestionDetailOptionItem?,
        pos: Int,
        payloads: List<Any>
    ) {
        // A null item or an unknown payload leaves the views unchanged.
        item ?: return
        payloads.forEach {
            when (it) {
                PAYLOADS_SELECT_STATE -> {
                    holder?.getViewTry<ConstraintLayout>(R.id.item_choice_pic_only)
                        ?.isSelected = item.isSelected
                    holder?.getViewTry<TextView>(R.id.item_choice_name)
                        ?.isSelected = item.isSelected
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = mDatas.get(position) ?: return

        holder.getViewTry<ImageView>(R.id.item_choice_pic)
            ?.loadBigPic(item.optionItem.imageUrl)

        holder.getViewTry<ConstraintLayout>(R.id.item_choice_pic_only)?.let {
            // Only the first matching mode applies: clickable beats right-and-wrong, which beats
            // stay-usual. If none of the flags is set, the container's state and background are
            // left as they are.
            if (item.ext.enterParamPattern.optionClickable == true) {
                it.isSelected = item.isSelected
                it.setOnClickListener {
                    itemChoiceClickEvent?.onItemClicked(item, position)
                }
            } else if (item.ext.enterParamPattern.optionRightAndWrong) {
                when {
                    // Being in answer takes precedence over userAnswer, so an option in both lists
                    // gets the right background. For example, with answer [3] and userAnswer [5],
                    // option 3 is right, option 5 is wrong and every other option is plain.
                    item.ext.answer?.isNotEmpty() == true && item.ext.answer?.indexOf(item.optionItem.id) != -1 -> {
                        it.setBackgroundRes(R.drawable.item_question_option_img_right)
                    }
                    item.ext.userAnswer?.isNotEmpty() == true && item.ext.userAnswer?.indexOf(item.optionItem.id) != -1 -> {
                        it.setBackgroundRes(R.drawable.item_question_option_img_wrong)
                    }
                    else -> {
                        it.setBackgroundRes(R.drawable.item_choice_pic_only_whole_item_unselected)
                    }
                }
            } else if (item.ext.enterParamPattern.optionStayUsual) {
                // Stay-usual also clears the container's padding, which the other modes leave
                // alone.
                it.setPadding(0, 0, 0, 0)
                it.setBackgroundRes(R.drawable.item_choice_pic_only_whole_item_unselected)
            }
        }
        holder.getViewTry<TextView>(R.id.item_choice_name)?.let {
            it.text = item.ext.optionName
            item.ext.enterParamPattern.run {
                // The name label uses the same mode order and the same answer-before-userAnswer
                // precedence as the container above.
                if (this.optionClickable) {
                    it.isSelected = item.isSelected
                } else if (this.optionRightAndWrong) {
                    when {
                        item.ext.answer?.isNotEmpty() == true && item.ext.answer?.indexOf(
                            item.optionItem.id
                        ) != -1 -> {
                            it.setBackgroundRes(R.drawable.item_question_pic_right_option_name)
                        }
                        item.ext.userAnswer?.isNotEmpty() == true && item.ext.userAnswer?.indexOf(
                            item.optionItem.id
                        ) != -1 -> {
                            it.setBackgroundRes(R.drawable.item_choice_pic_only_selected)
                        }
                        else -> {
                            it.setBackgroundRes(R.drawable.item_choice_pic_only)
                        }
                    }
                } else if (this.optionStayUsual) {
                    it.setBackgroundRes(R.drawable.item_choice_pic_only)
                }
            }

        }

        holder.getViewTry<ImageView>(R.id.item_choice_zoom)
            ?.setOnClickListener {
                // The holder's context must be an Activity, or this cast throws.
                BrowseImageBuilder(holder.itemView.context as Activity).apply {
                    setSourceImage(holder.getViewTry(R.id.item_choice_pic))
                    this@PicOptionAdapter.mDatas?.let {
                        // The browser gets every option's image URL. It starts at the first URL
                        // equal to this item's, so duplicate URLs open at their first occurrence,
                        // and a URL that is not found gives -1.
                        val list = it.map { it.optionItem.imageUrl }
                        setUrlList(list)
                        setFirstPosition(list.indexOf(item.optionItem?.imageUrl))
                    }
                    setNeedTransformIn(false)
                    setNeedTransformOut(false)
                    show()
                }
            }

        holder.getViewTry<TextView>(R.id.tv_item_right_wrong_desc)?.let {
            // The label is hidden on every bind so a recycled view does not keep an old label. It
            // becomes visible only in right-and-wrong mode, and only for options found in answer
            // or userAnswer.
            it.visibility = View.GONE
            when {
                item.ext.answer?.isNotEmpty() == true && item.ext.answer?.indexOf(item.optionItem.id) != -1 -> {
                    it.setBackgroundRes(R.drawable.item_question_option_right_desc_bg)
                    it.text = it.context.getString(R.string.question_option_right_desc)
                    if (item.ext.enterParamPattern.optionRightAndWrong) it.visibility = View.VISIBLE
                }
                item.ext.userAnswer?.isNotEmpty() == true && item.ext.userAnswer?.indexOf(item.optionItem.id) != -1 -> {
                    it.setBackgroundRes(R.drawable.item_question_option_wrong_desc_bg)
                    it.text = it.context.getString(R.string.question_option_wrong_desc)
                    if (item.ext.enterParamPattern.optionRightAndWrong) it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Subtracts two edge margins and one 8dp gap from the screen's short side, then halves the
     * rest for two columns. With a short side of 1080 and a density of 3 in clickable mode: 1080 -
     * 96 - 24 = 960, so the width is 480.
     */
    fun itemWidth(): Int {
        //一排两个
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
        )

        return (((ResUtils.getScreenShortSide()
                - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, getEdgeWidth() * 2, Resources.getSystem().displayMetrics
        ) - space) / 2f).toInt())
    }

    fun itemHeight(): Int {
        //图片高宽比
        val ratio = 0.6752412f

        // Height follows the width by a fixed ratio. For example, a width of 480 gives 324.1,
        // which truncates to 324.
        return (itemWidth() * ratio).toInt()
    }

    //每行两个页边距限制 clickable  16dp   否则28dp
    fun getEdgeWidth(): Float {
        // Clickable grids use 16dp edges and others use 28dp, so non-clickable cells come out
        // narrower.
        return if (optionClickable) {
            16f
        } else {
            28f
        }
    }


    /**
     * Toggles the item, then turns off every other selected item, which gives single-choice
     * behaviour. If the item was already selected, it simply ends up deselected.
     */
    fun notifyItemSelectStateAndOthersUnSelected(item: QuestionDetailOptionItem) {
        //切换自己的选中状态
        notifyItemSelectChanged(item)

        //其他项全部变为未选中状态
        notifyOthersUnSelected(item)
    }

    fun notifyOthersUnSelected(item: QuestionDetailOptionItem) {
        mDatas.forEach {
            // Items are compared with equalsItem, not by reference. Each other selected item goes
            // through the toggle, so it flips to unselected.
            if (!it.equalsItem(item) && it.isSelected) {
                notifyItemSelectChanged(it)
            }
        }
    }

    fun notifyItemSelectChanged(item: QuestionDetailOptionItem) {
        val itemPosition = this.getItemPosition(item)
        // If the item is not found, its isSelected flag is left unchanged and nothing is notified.
        if (itemPosition != -1) {
            item.isSelected = !item.isSelected
            notifyItemChanged(itemPosition, PAYLOADS_SELECT_STATE)
        }
    }
    fun notifyItemSelectChangedWithoutRevertData(item: QuestionDetailOptionItem, position: Int) {
        // This copies the given item's flag onto the item at position instead of flipping it. The
        // refresh is still posted even when no item exists at that position.
        getItemOrNull(position)?.isSelected = item.isSelected
        notifyItemChanged(position, PAYLOADS_SELECT_STATE)
    }

    fun notifyItemsSelectedChanged(
        item: QuestionDetailOptionItem,
        multipleSelect: Boolean
    ) {
        val itemPosition = this.getItemPosition(item)
        if (itemPosition != -1) {
            // Selecting in single-select mode clears the other items. Deselecting only flips this
            // item; for example, tapping a selected option in single mode leaves nothing selected.
            if (!item.isSelected) {
                item.isSelected = !item.isSelected
                notifyItemChanged(itemPosition, PAYLOADS_SELECT_STATE)
                if(!multipleSelect){
                    notifyOthersUnSelected(item)
                }
            } else {
                item.isSelected = !item.isSelected
                notifyItemChanged(itemPosition, PAYLOADS_SELECT_STATE)
            }

        }
    }

    fun performClickEvent(item: QuestionDetailOptionItem, position: Int) {
        notifyItemSelectChangedWithoutRevertData(item, position)
        // Other items are cleared only when multipleSelect is exactly false; a null value leaves
        // them selected.
        if (item.ext.multipleSelect == false) {
            notifyOthersUnSelected(item)
        }
    }

    /**
     * Returns the adapter itself so the call can be chained.
     */
    fun setItemClickEvent(itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>?): PicOptionAdapter {
        this.itemChoiceClickEvent = itemChoiceClickEvent
        return this
    }
}
