/*
 * Binds selectable tag chips: each shows its name and selected state, with bold text when
 * selected, and passes taps with the item and position to the listener set through
 * setOnItemClickEvent. A tap does not change the selection by itself. selectItem marks one tag and
 * clears every other selected tag, refreshing each changed row through notifyItemChanged.
 */
package app.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemPremiumTagBinding
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag

class PremiumContentTagAdapter : BaseBindingAdapter<ItemPremiumTagBinding, PremiumContentTag>() {

    private var itemClickEvent: ItemClickEvent<PremiumContentTag>? = null

    fun setOnItemClickEvent(onItemClickEvent: ItemClickEvent<PremiumContentTag>) {
        itemClickEvent = onItemClickEvent
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<ItemPremiumTagBinding>,
        item: PremiumContentTag,
        i: Int
    ) {
        holder.binding.tagText.run {
            text = item.name
            // Bold follows the selected flag, so the rebind after notifyItemChanged updates both
            // together.
            isSelected = item.selected
            paint.setFakeBoldText(isSelected)
            setOnClickListener {
                itemClickEvent?.onItemClicked(item, i)
            }
        }
    }

    fun selectItem(item: PremiumContentTag) {
        // An already-selected tag is left alone, so calling this twice does not toggle it off.
        if (!item.selected) {
            toggleSelected(item)
            deselectOthers(item)
        }
    }

    private fun toggleSelected(tagBean: PremiumContentTag) {
        // A tag not found in the list (index -1) keeps its flag and causes no refresh.
        val idx = getItemPosition(tagBean)
        if (idx != -1) {
            tagBean.selected = !tagBean.selected
            notifyItemChanged(idx)
        }
    }

    private fun deselectOthers(tagBean: PremiumContentTag) {
        mDatas.forEach {
            // Skips the target by equalsItem and touches only tags that are currently selected,
            // flipping each to unselected and refreshing its row.
            if (!it.equalsItem(tagBean) && it.selected) {
                toggleSelected(it)
            }
        }
    }

    override fun createBinding(
        inflate: LayoutInflater,
        parent: ViewGroup
    ): ItemPremiumTagBinding {
        return ItemPremiumTagBinding.inflate(inflate, parent, false)
    }
}
