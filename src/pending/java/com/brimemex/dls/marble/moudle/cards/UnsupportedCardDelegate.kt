package com.brimemex.dls.marble.moudle.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Matches every position, so it only suits being the last fallback after the type-specific
 * delegates.
 */
class UnsupportedCardDelegate : AdapterDelegate<List<CardBean>>() {
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(parent, R.layout.item_card_not_support)
    }

    /**
     * The layout is static, so nothing from the card is shown.
     */
    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to bind for an unsupported card
    }


}
