/*
 * An adapter delegate that takes list positions whose CardBean carries a BookBean and binds them
 * as book cards. Each card shows a cover with a fallback label, a title, an author, a summary,
 * language-version tags, a tail that opens the all-books channel, and a click that opens the book.
 * The lifecycleOwner and tabName passed to the constructor feed the analytics calls and key values
 * on every bind. A non-empty collectType switches the card to a favorite footer that can remove
 * the entry from the list.
 */
package com.brimemex.dls.marble.moudle.cards.book

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBookBinding
import app.util.ResUtils
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.channel.AllBookChannelRoute
import com.brimemex.dls.marble.common.router.routes.BookRoute
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import listener.ImageLoadListener
import java.util.Locale

class BookCardDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_item_book, parent, false))
    }

    /**
     * This returns true only for BookBean payloads. The cast in onBindViewHolder depends on that.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is BookBean
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because onCreateViewHolder always builds a BookViewHolder.
        holder as BookViewHolder
        // Show one summary line under a two-line title, two lines under a one-line title
        holder.nameView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (holder.nameView.lineCount == 2) {
                    if (holder.descView.maxLines != 1) {
                        holder.descView.maxLines = 1
                    }
                } else if (holder.nameView.lineCount == 1) {
                    if (holder.descView.maxLines != 2) {
                        holder.descView.maxLines = 2
                    }
                }
                // The listener removes itself, so it runs once per bind. Returning true lets that
                // draw go ahead.
                holder.nameView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        val bean = items[position].infoObj as BookBean
        // The arguments alternate key and value. A null orManMade is sent as an empty string.
        holder.setKeyValues("dataType", "6", "ID", bean.id, "orManMade", items[position].orManMade ?: "", "tabName", tabName, "cardType", "6", "position", position.toString())
        // The label is hidden on each bind because holders are reused. It is shown again only on a
        // load failure or when there is no image URL.
        holder.coverLabel.visibility = View.INVISIBLE
        if (!bean.image.isNullOrBlank()) {
            // Caching is enabled, and the id-based cover resource is shown as the placeholder
            // while the URL loads.
            ImageLoader.newRequest(holder.context).setCache(true, true)
                    .url(bean.image)
                    .placeholderRes(BookCover.getCover(bean.id))
                    .callback(object : ImageLoadListener {
                        override fun onLoadSuccess(drawable: Drawable) {
                        }

                        // On failure, the book name is written over the placeholder cover.
                        override fun onLoadFail(drawable: Drawable?) {
                            holder.coverLabel.visibility = View.VISIBLE
                            holder.coverLabel.text = bean.name
                        }
                    })
                    .into(holder.cover)
                    .load()
        } else {
            // With no usable URL, clear is called on the cover view. The id-based cover resource
            // is then set directly, with the name label on top.
            ImageLoader.newRequest(holder.context).clear(holder.cover)
            holder.coverLabel.visibility = View.VISIBLE
            holder.coverLabel.text = bean.name
            holder.cover.setImageResource(BookCover.getCover(bean.id))
        }

        holder.nameView.text = bean.name
        // A null or blank author hides the view with GONE, so it takes no space. The summary below
        // follows the same rule.
        if (!bean.authorNames.isNullOrBlank()) {
            holder.authorView.visibility = View.VISIBLE
            holder.authorView.text = bean.authorNames
        } else {
            holder.authorView.visibility = View.GONE
        }
        if (!bean.summary.isNullOrBlank()) {
            holder.descView.visibility = View.VISIBLE
            holder.descView.text = bean.summary
        } else {
            holder.descView.visibility = View.GONE
        }
        holder.tailText.text = ResUtils.getString(R.string.allBook)
        holder.circleImage.setImageResource(R.drawable.history_icon_channel_label)

        // All three tags start hidden, and each recognized version key turns one on. Keys are
        // lowercased with Locale.US, so "ZH_CN" shows the vernacular tag. Unknown keys are
        // ignored, and a null bookVersions leaves all three tags hidden.
        holder.ancientTag.visibility = View.GONE
        holder.englishTag.visibility = View.GONE
        holder.vernacularTag.visibility = View.GONE
        bean.bookVersions?.forEach { version ->
            if (version.key.lowercase(Locale.US) == "zh_cc") {
                holder.ancientTag.visibility = View.VISIBLE
            } else if (version.key.lowercase(Locale.US) == "zh_cn") {
                holder.vernacularTag.visibility = View.VISIBLE
            } else if (version.key.lowercase(Locale.US) == "en") {
                holder.englishTag.visibility = View.VISIBLE
            }
        }

        // Logs a click on the tail, then starts the all-books channel route. The holder's context
        // must be an ActivityContext, or the cast throws.
        holder.tailLayout.setOnClickListener {
            AnalysisApi.clickModItem(lifecycleOwner, "", "tail", "type", "5", "channelName", ResUtils.getString(R.string.allBook))
            AllBookChannelRoute()
                    .start(holder.context as ActivityContext)
        }

        // Tapping anywhere else on the card logs it and opens the book by its id.
        holder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")

            BookRoute(bean.id)
                    .start(holder.context as ActivityContext)
        }

        val historyTail = holder.getView<ConstraintLayout>(R.id.history_include_tail)
        val tail = holder.getView<FavorFooter>(R.id.favor_footer)
        // A non-empty collectType swaps in the favorite footer with its type and timestamp;
        // otherwise the footer is hidden and the history tail shown.
        if (bean.collectType != null && bean.collectType?.isNotEmpty()!!) {
            historyTail.visibility = View.GONE
            tail.visibility = View.VISIBLE
            tail.bindFavor(bean.id, bean.collectType, bean.collectTimestamp, position)
            // Removes the entry at the position this card was bound with. It then tells the bound
            // adapter that all data changed, which rebinds the visible cards with their new
            // positions and callbacks.
            tail.onUnFavored = {
                (items as MutableList).removeAt(position)
                holder.bindingAdapter?.notifyDataSetChanged()
            }
        } else {
            // When there is no collect type, the history tail is shown and the favorite footer
            // stays hidden. This undoes any earlier favorite binding on a reused holder.
            historyTail.visibility = View.VISIBLE
            tail.visibility = View.GONE
        }
    }

    /**
     * Resolves every child view once, through the generated binding, when the holder is created.
     * The circle image, tail text, arrow and tail layout come from the nested history tail
     * include.
     */
    class BookViewHolder(itemView: View) : CardViewHolder(itemView) {

        val binding: HistoryItemBookBinding
        val cover: ImageView
        val coverLabel: TextView
        val nameView: TextView
        val authorView: TextView
        val descView: TextView

        val vernacularTag: SuperTextView
        val ancientTag: SuperTextView
        val englishTag: SuperTextView
        val circleImage: ImageView
        val tailText: TextView
        val arrowIcon: ImageView
        val tailLayout: View

        init {
            binding = HistoryItemBookBinding.bind(itemView)
            cover = binding.ivBookCover
            coverLabel = binding.tvBookCover
            nameView = binding.tvBookName
            authorView = binding.tvBookAuthor
            descView = binding.tvBookDesc

            vernacularTag = binding.stvVernacular
            ancientTag = binding.stvAncient
            englishTag = binding.stvEnglish
            circleImage = binding.historyIncludeTail.avatarImage
            tailText = binding.historyIncludeTail.tailText
            arrowIcon = binding.historyIncludeTail.rightArrowImage
            tailLayout = binding.historyIncludeTail.root
        }
    }
}
