/*
 * Binds article rows in a RecyclerView through an adapter delegate. onCreateViewHolder inflates
 * the row layout, wraps it in an ArticleViewHolder and wires a click listener that reports the
 * holder's position to onItemClickListener. onBindViewHolder then fills that holder from the
 * ArticleItem at the same position. The cover is requested through Glide with shared options and
 * handed to CoverImageTarget, which paints it as the view's background under a mask image.
 */
package article.list

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.buildSizedUrl
import app.common.util.DateUtils
import app.common.util.truncate
import article.model.ArticleItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.brimemex.dls.marble.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ArticleAdapter : AdapterDelegate<List<ArticleItem>>(){

    /**
     * Built once and reused by every bind, so each cover gets the same radius-10 rounded corners,
     * center crop and automatic disk caching.
     */
    private val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .centerCrop()

    /**
     * Always returns true, so this delegate takes every position in the list.
     */
    override fun isForViewType(items: List<ArticleItem>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: List<ArticleItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // The cast holds only for holders made by onCreateViewHolder below.
        val articleViewHolder = holder as ArticleViewHolder
        // The URL is sized from the ImageView's measured width and height, and both the
        // placeholder and the error image are the same solid colour.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(articleViewHolder.context)
            .load(item.coverImg?.buildSizedUrl(articleViewHolder.coverImage.measuredWidth, articleViewHolder.coverImage.measuredHeight))
            .placeholder(ColorDrawable(articleViewHolder.context.resources.getColor(com.folioreader.R.color.allNow_back)))
            .error(ColorDrawable(articleViewHolder.context.resources.getColor(com.folioreader.R.color.allNow_back)))
            .apply(requestOptions)
        requestBuilder.into(CoverImageTarget(articleViewHolder.coverImage))

        articleViewHolder.titleView.text = item.title
        // A name with only blanks or a null name gives empty text; otherwise the name is cut by
        // truncate(20).
        articleViewHolder.authorView.text = if (item.authorName?.trim()?.isNotEmpty() == true) item.authorName.truncate(20) else ""
        // The "/ " prefix appears only when an author is shown. For example, author "Ann" gives
        // "Ann" and "/ " plus the relative time, while no author gives just the relative time.
        val time = (if (item.authorName?.trim()?.isNotEmpty() == true) "/ " else "") + DateUtils.formatRelativeTime(item.publishTime, articleViewHolder.context)
        articleViewHolder.timeView.text = time
        articleViewHolder.likeNumView.text = item.likeNum.toString()
        articleViewHolder.commentNumView.text = item.commentNum.toString()
        // Column names ["A", "B"] become "A | B"; an empty list gives empty text.
        articleViewHolder.tagView.text = item.columnNames.joinToString(" | ")
    }

    override fun onCreateViewHolder(parent: ViewGroup): ArticleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ghn_article_001, parent, false)
        val articleViewHolder = ArticleViewHolder(parent.context, view)
        // The listener is read at click time, so it may be set after rows exist. The position can
        // be RecyclerView.NO_POSITION when the holder is no longer bound.
        view.setOnClickListener {
            onItemClickListener?.invoke(articleViewHolder.bindingAdapterPosition)
        }
        return articleViewHolder
    }

    /**
     * Keeps the loaded cover in the background so the image slot stays free for the mask.
     */
    class CoverImageTarget(view: ImageView) : CustomViewTarget<ImageView, Drawable>(view)  {
        // Nothing is shown while the cover is loading
        override fun onResourceLoading(placeholder: Drawable?) {
        }

        // Show the given drawable as background, without the mask image
        override fun onResourceCleared(placeholder: Drawable?) {
            view.setImageResource(0)
            view.background = placeholder
        }

        // Show the given drawable as background, without the mask image
        override fun onLoadFailed(placeholder: Drawable?) {
            view.setImageResource(0)
            view.background = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The mask is drawn as the foreground image over the cover set as the background.
            view.setImageResource(R.drawable.mask_black_33)
            view.background = resource
        }
    }

    /**
     * Set by the owner of the list; while it is null, clicks do nothing.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null
}
