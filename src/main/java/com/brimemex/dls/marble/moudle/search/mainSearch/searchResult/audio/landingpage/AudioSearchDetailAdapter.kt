/*
 * Binds AudioItem rows into SearchAudioItemBinding views for the audio search list. Each row's
 * click is passed on to an optional ItemClickEvent with the row's position, and every row except
 * the last one shows a bottom divider.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.landingpage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.audio.card.AudioItem
import app.binding.SearchAudioItemBinding
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent

class AudioSearchDetailAdapter: BaseBindingAdapter<SearchAudioItemBinding, AudioItem>() {
    var itemClickEvent: ItemClickEvent<AudioItem>? = null
    override fun viewBindingData(
        holder: BaseBindingModHolder<SearchAudioItemBinding>,
        item: AudioItem,
        position: Int
    ) {
        // With five items only position 4 equals data.size - 1, so it is the only row without a
        // divider. The position is captured when the row is bound.
        holder.binding.root.bind(item, showBottomLine = position != data.size - 1) {
            itemClickEvent?.onItemClicked(it, position)
        }
    }

    /**
     * Returns the fixed module name "singleAudio" for this adapter's rows.
     */
    override fun setAnLsModName(): String {
        return "singleAudio"
    }

    override fun createBinding(
        inflate: LayoutInflater,
        parent: ViewGroup
    ): SearchAudioItemBinding {
        return SearchAudioItemBinding.inflate(inflate, parent, false)
    }
}
