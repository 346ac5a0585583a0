/*
 * Shows music search results as rows with a name and a mm:ss duration, and passes row taps to an
 * optional listener. Taps go through ThrottleClickListener, while the entry adapter uses a plain
 * listener. The listener is held in a field and read at tap time, so it can be set before or after
 * binding.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemWebArticleEditorMusicSearchBinding
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic
import math.MathUtils

class ArticleMusicAdapter : BaseBindingAdapter<ItemWebArticleEditorMusicSearchBinding, ArticleItemMusic>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWebArticleEditorMusicSearchBinding {
        return ItemWebArticleEditorMusicSearchBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<ItemWebArticleEditorMusicSearchBinding>,
        item: ArticleItemMusic,
        position: Int
    ) {
        val binding = holder.binding
        with(binding) {
            tvMusicDesc.text = item.name
            // Duration in milliseconds shown as mm:ss
            tvMusicTime.text = buildString {
                // If duration is null, the block is skipped and the time text is left empty.
                item.duration?.let {
                    // Whole minutes come first. The seconds left over are then rounded, and
                    // rounding can reach 60. For example, 125600 ms gives 2 minutes and 5.6 s,
                    // which rounds to 6 and shows "02:06". 119600 ms gives 1 minute and 59.6 s,
                    // which rounds to 60.
                    var minutes = it / (1000 * 60)
                    var seconds = MathUtils.roundToLong((it % (1000 * 60) / 1000f))
                    // Carries a rounded 60 into the minutes, so 119600 ms shows "02:00" and not
                    // "01:60".
                    if (seconds >= 60) {
                        minutes++
                        seconds = 0
                    }

                    // Pads only up to two digits. Durations of 100 minutes or more show three
                    // minute digits.
                    if (minutes < 10) {
                        append(0)
                    }
                    append(minutes)
                    append(":")
                    if (seconds < 10) {
                        append(0)
                    }
                    append(seconds)
                }
            }
            root.setOnClickListener(ThrottleClickListener {
                dispatchItemClick(item, position, it)
            })
        }
    }

    private var itemClickListener: ItemClickEvent<ArticleItemMusic>? = null

    fun setItemClickListener(listener: ItemClickEvent<ArticleItemMusic>?) {
        itemClickListener = listener
    }

    private fun dispatchItemClick(item: ArticleItemMusic, position: Int, view: View?) {
        itemClickListener?.onItemClicked(item, position)
    }
}
