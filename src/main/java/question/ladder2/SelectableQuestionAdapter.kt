/*
 * Keeps selection state on the option items themselves and refreshes only the changed rows by
 * passing SELECT_STATE_PAYLOAD to each notifyItemChanged. Single-choice clicks set the clicked
 * item's state and then toggle off every other selected item, while multi-choice clicks leave the
 * others alone.
 */
package question.ladder2

import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem

/**
 * 选择类的 adapter, 抽取逻辑
 *
 */
abstract class SelectableQuestionAdapter(): BaseImAdapter<QuestionDetailOptionItem>() {

    var itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    /**
     * Returns null rather than an empty list when there is no data or nothing is selected, and
     * skips options whose id is null.
     */
    fun getSelectedOptionIds(): List<Long>? {
        return mDatas?.filter {
            it.isSelected
        }?.takeIf {
            it.isNotEmpty()
        }?.mapNotNull {
            it.optionItem.id
        }
    }

    fun notifyItemSelectChanged(data: QuestionDetailOptionItem) {
        // A position of -1 means the item is not in the adapter, and then its flag is not flipped.
        getItemPosition(data).takeIf {
            it != -1
        }?.let {
            data.isSelected = !data.isSelected
            notifyItemChanged(it, SELECT_STATE_PAYLOAD)
        }
    }

    /**
     * 更新 item 的替换，但是self item data 的 isSelected 属性根据指定的 itemData 替换
     */
    fun notifyItemSelectChangedWithoutRevertData(data: QuestionDetailOptionItem, itemPosition: Int) {
        // Copies the flag from data instead of toggling it; the row is refreshed even when that
        // position holds no item.
        getItemOrNull(itemPosition)?.let {
            it.isSelected = data.isSelected
        }
        notifyItemChanged(itemPosition, SELECT_STATE_PAYLOAD)
    }

    fun notifyItemSelectStateAndOthersUnSelected(data: QuestionDetailOptionItem) {
        notifyItemSelectChanged(data)
        notifyOthersUnSelected(data)
    }

    fun notifyOthersUnSelected(data: QuestionDetailOptionItem) {
        mDatas.forEach {
            if (!it.equalsItem(data) && it.isSelected) {
                notifyItemSelectChanged(it)
            }
        }
    }

    fun performClickEvent(data: QuestionDetailOptionItem, position: Int) {
        //自己维持自己本次点击后的选中状态
        notifyItemSelectChangedWithoutRevertData(data, position)
        if (!data.ext.multipleSelect) {
            //不是多选，剔除掉其它选中
            notifyOthersUnSelected(data)
        }
    }

    fun withItemChoiceClickEvent(event: ItemClickEvent<QuestionDetailOptionItem>?): SelectableQuestionAdapter {
        itemChoiceClickEvent = event
        return this
    }

    companion object {
        const val SELECT_STATE_PAYLOAD = "PAYLOADS_SELECT_STATE"
    }
}
