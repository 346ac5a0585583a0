/*
 * Shows selectable labels. A full bind sets the text, the selected state and the click handler,
 * while a payload bind only flips isSelected. selectExclusive selects one item and deselects every
 * other selected item; each change is written to the model first and then notified with a payload,
 * so only the selection state is redrawn. The viewType fixed at construction decides whether items
 * are resized to the compact region size.
 */
package app.paper

import app.view.inflateView
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.teachassistant.adapter.paper.PaperLabelAdapterModel
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelResponse
import java.util.HashMap

@StabilityInferred(parameters = 0)
class PaperLabelAdapter(
    private val viewType: Int = PaperLabelAdapterModel.MODEL_PAPER_TYPE.model
) :
    BaseImAdapter<PaperLabelResponse>() {

    companion object {
        /**
         * These strings are passed as notifyItemChanged payloads and matched by value in
         * viewBindData.
         */
        const val PAYLOAD_UNCHECKED = "PAYLOADS_ITEM_UNCHECKED"
        const val PAYLOAD_CHECKED = "PAYLOADS_ITEM_CHECKED"
    }

    /** 点击事件 */
    private var clickEvent: ItemClickEvent<PaperLabelResponse>? = null

    /**
     * Payloads are applied in order, so the last checked or unchecked payload wins; other payloads
     * and null items are ignored.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: PaperLabelResponse?,
        position: Int,
        payloads: List<Any>
    ) {
        if (item == null) return
        for (payLoadsItem in payloads) {
            when (payLoadsItem) {
                PAYLOAD_CHECKED -> {
                    holder?.getViewTry<TextView>(R.id.tv_item_paper)?.apply {
                        this.isSelected = true
                    }
                }
                PAYLOAD_UNCHECKED -> {
                    holder?.getViewTry<TextView>(R.id.tv_item_paper)?.apply {
                        this.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * In region mode, padding is removed and the item is sized to 79x35dp using the system display
     * metrics; at a density of 3 that is 237x105 px.
     */
    override fun createViewHolderInternal(parent: ViewGroup, model: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(R.layout.item_paper_type)
        if (viewType == PaperLabelAdapterModel.MODEL_PAPER_REGION.model) {
            itemView.setPadding(0, 0, 0, 0)
            val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                79f,
                Resources.getSystem().displayMetrics
            ).toInt()
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                35f,
                Resources.getSystem().displayMetrics
            ).toInt()
            itemView.layoutParams = layoutParams
        }
        return ModuleItemHolder(itemView, parent.context, "messageDialogue_show", HashMap())
    }

    /**
     * Passing null clears the handler; the adapter is returned so calls can be chained.
     */
    fun setItemClickEvent(clickEvent: ItemClickEvent<PaperLabelResponse>?): PaperLabelAdapter {
        this.clickEvent = clickEvent
        return this
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A full bind reads isSelected from the model, so it agrees with any earlier payload bind.
        val item = mDatas[position] ?: return
        holder.getViewTry<TextView>(R.id.tv_item_paper)?.apply {
            this.isSelected = item.isSelected
            this.text = item.labelName
            this.setOnClickListener {
                handleItemClick(item, position, it)
            }
        }
    }


    private fun handleItemClick(item: PaperLabelResponse, position: Int, view: View) {
        this.clickEvent?.onItemClicked(item, position)
    }

    /**
     * The item is selected before the others are cleared; a null item is ignored.
     */
    fun selectExclusive(item: PaperLabelResponse?) {
        if (item == null) return
        selectItem(item)
        deselectOthers(item)
    }

    fun selectItem(item: PaperLabelResponse) {
        // A position of -1 means the item isn't in the list, so neither the model nor the view is
        // changed.
        val position = getItemPosition(item)
        if (position == -1) return

        item.isSelected = true
        notifyItemChanged(position, PAYLOAD_CHECKED) // 局部刷新选中项
    }

    private fun deselectOthers(excludeItem: PaperLabelResponse) {
        mDatas.forEach { item ->
            if (!item.equalsItem(excludeItem) && item.isSelected) {
                deselectItem(item)
            }
        }
    }

    /**
     * Same rule as selectItem: an item not in the list is left untouched.
     */
    fun deselectItem(item: PaperLabelResponse) {
        val position = getItemPosition(item)
        if (position == -1) return
        item.isSelected = false
        notifyItemChanged(position, PAYLOAD_UNCHECKED)
    }



}
