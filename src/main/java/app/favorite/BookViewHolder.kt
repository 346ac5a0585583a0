/*
 * Binds a book favorite: a cover image with a fallback title overlay, an optional classification
 * tag, the title, the summary, a comma-joined author list and a selection check. The check follows
 * the owning FavoriteGroupAdapter's select mode. The cover load callback toggles placeTitleView,
 * so when the cover image fails to load the book's title is drawn over the placeholder instead.
 * Taps open the book detail screen in SELECT_NONE mode and otherwise toggle the item's selection.
 */
package app.favorite

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import image3.ImageLoader
import app.favorite.item.FavoriteItem
import app.util.ResUtils
import listener.ImageLoadListener

class BookViewHolder(
    parent: ViewGroup
) : BaseItemViewHolder(parent, R.layout.item_favorite_book) {

    private val coverView = itemView.findViewById<RoundImageView>(R.id.iv_cover)
    private val classifyView = itemView.findViewById<TextView>(R.id.tv_classify)
    private val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
    private val authorView = itemView.findViewById<TextView>(R.id.tv_author)
    private val descView = itemView.findViewById<TextView>(R.id.tv_desc)
    private val checkView = itemView.findViewById<ImageView>(R.id.iv_check)
    private val placeTitleView = itemView.findViewById<TextView>(R.id.tv_place_title)

    override fun bindItem(item: FavoriteItem) {
        // BookCover picks the placeholder cover from itemId, and the image loads as a rounded
        // 112dp by 150dp thumbnail.
        ImageLoader.newRequest(itemView.context)
            .url(item.imageUrl)
            .placeholderRes(BookCover.getCover(item.itemId))
            .callback(object : ImageLoadListener {
                // Showing the title here keeps the row identifiable without a cover. Success hides
                // the overlay again, which matters because a recycled holder may still show it
                // from an earlier item.
                override fun onLoadFail(drawable: Drawable?) {
                    placeTitleView.visibility = View.VISIBLE
                    placeTitleView.text = item.title
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    placeTitleView.visibility = View.GONE
                }
            })
            .roundCorners()
            .thumbnailSize(ResUtils.dpToPx(112f).toInt(), ResUtils.dpToPx(150f).toInt())
            .into(coverView)
            .load()
        // A null or empty classification hides the tag rather than showing a blank one.
        if (TextUtils.isEmpty(item.classification)) {
            classifyView.visibility = View.GONE
        } else {
            classifyView.visibility = View.VISIBLE
            classifyView.text = item.classification
        }
        titleView.text = item.title
        descView.text = item.summary
        // Authors are joined with ", " and no trailing separator, so ["A", "B", "C"] gives "A, B,
        // C". A null list leaves the author line empty but still visible.
        val authorText = StringBuilder()
        item.bookAuthor?.apply {
            forEachIndexed { index, s ->
                authorText.append(s)
                if (index != size - 1) {
                    authorText.append(", ")
                }
            }
        }
        authorView.text = authorText.toString()
        // Same check rule as ArticleViewHolder: hidden only in SELECT_NONE, otherwise drawn from
        // isSelected.
        if (adapter.getSelectMode() == FavoriteGroupAdapter.SELECT_NONE) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if (item.isSelected) {
                checkView.setImageResource(R.drawable.favorite_checked)
            } else {
                checkView.setImageResource(R.drawable.favorite_unchecked)
            }
        }
    }

    /**
     * The selection branch redraws only this row, using getItemPosition for the position.
     */
    override fun onItemClicked(position: Int) {
        if (adapter.getSelectMode() == FavoriteGroupAdapter.SELECT_NONE) {
            BookDetailActivity.startWithId(itemView.context, item.socialId)
        } else {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(getItemPosition())
        }
    }
}
