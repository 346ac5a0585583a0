/*
 * Shows an auto-scrolling list of tips beside a "current / total" counter, inflated from a binding
 * into this layout. The list reports the item coming into view through onInWindow, and the counter
 * shows that value plus one. Starting and stopping the loop delegate to the list's auto-scroll
 * scheduling. setTips loads the built-in adapter and resets the counter. itemClick reaches rows
 * only through a LoopTipsAdapter.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.monument.main.bean.TipItem
import app.binding.LoopTipsBinding
import app.util.ResUtils

class LoopTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter = LoopTipsAdapter()
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    val bind = LoopTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        bind.tipsList.onInWindow = {
            setCurrent(it + 1)
        }

        bind.tipsList.adapter = adapter
    }

    var itemClick: ((Int, TipItem) -> Unit)? = null
        set(value) {
            // Only a LoopTipsAdapter receives the listener; an adapter set through setAdapter of
            // another type does not.
            if (bind.tipsList.adapter != null) {
                (bind.tipsList.adapter as? LoopTipsAdapter)?.clickListener = value
            }
            field = value
        }

    fun setDuration(value: Long) {
        bind.tipsList.duration = value
    }

    /**
     * The delay defaults to the list's current duration.
     */
    fun startLoop(delay: Long = bind.tipsList.duration) {
        bind.tipsList.scheduleAutoScroll(delay)
    }

    fun stopLoop() {
        bind.tipsList.cancelAutoScroll()
    }

    fun setTips(dataSet: List<TipItem>) {
        adapter.updateAll(dataSet)
        setTotal(dataSet.size)
        setCurrent(1)// 数据源改变后重置
        // Reapplies itemClick so the built-in adapter keeps the latest listener after new data.
        adapter.clickListener = itemClick
    }

    fun <T> setAdapter(value: BaseRecyclerAdapter<T>) {
        bind.tipsList.adapter = value

        // The total is read from the new adapter's itemCount at call time, so later data changes
        // in it do not update the counter.
        setCurrent(1)
        setTotal(value.itemCount)
    }

    fun setCurrent(value: Int) {
        bind.currentText.text = value.toString()
    }

    fun setTotal(value: Int) {
        bind.totalText.text = ResUtils.getFormattedString(R.string.top100_slash, value)
    }


    class LoopTipsAdapter :
        PreloadingRecyclerAdapter<TipItem>(R.layout.item_monument_board) {

        var clickListener: ((Int, TipItem) -> Unit)? = null

        override fun viewBindData(holder: RecyclerViewHolder, item: TipItem, position: Int) {
            val data = this.data[position]

            with(holder.itemView) {
                val name = findViewById<TextView>(R.id.tv_name)
                val tag = findViewById<TextView>(R.id.tv_tag)

                name.text = data.name
                tag.text = data.tag
                tag.visibility = View.VISIBLE

                // Branch order matters. A tag of "热" wins even if top100Item is set. A top100 item
                // hides the text behind its background. A blank tag hides the view, and any other
                // tag gets the common background.
                when {
                    data.tag == "热" -> {
                        tag.setBackgroundResource(R.drawable.background_monument_tag_hot)
                    }
                    data.top100Item != null -> {
                        tag.text = null
                        tag.setBackgroundResource(R.drawable.tips_top100_tag_with_text)
                    }
                    data.tag.isNullOrBlank() -> {
                        tag.visibility = View.GONE
                    }
                    else -> {
                        tag.setBackgroundResource(R.drawable.background_monument_tag_common)
                    }
                }

                // position and data are captured at bind time, so a click reports the row's values
                // from its last bind.
                setOnClickListener {
                    clickListener?.invoke(position, data)
                }
            }
        }
    }
}
