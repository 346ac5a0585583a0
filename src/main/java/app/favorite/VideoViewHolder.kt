/*
 * Binds a book favorite into its row and opens the book detail page on click. The cover loads with
 * a placeholder picked by BookCover.getCover from the item's itemId. A success callback hides the
 * overlay title, and a failure callback shows item.title in it. In select mode a click toggles
 * selection and refreshes the row instead.
 */
package app.favorite

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import app.favorite.item.FavoriteItem
import image3.ImageLoader
import listener.ImageLoadListener

/**
 * 书籍
 */

class VideoViewHolder(parent: ViewGroup)
  : BaseItemViewHolder(parent, R.layout.item_favorite_video) {

  val coverImage = itemView.findViewById(R.id.iv_cover) as RoundImageView
  val classifyText = itemView.findViewById(R.id.tv_classify) as TextView
  val titleText = itemView.findViewById(com.folioreader.R.id.tv_title) as TextView
  val placeTitleText = itemView.findViewById(R.id.tv_place_title) as TextView

  override fun bindItem(item: FavoriteItem) {
    ImageLoader.newRequest(itemView.context)
      .url(item.imageUrl)
      .placeholderRes(BookCover.getCover(item.itemId))
      .callback(object : ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
          placeTitleText.visibility = View.GONE
        }

        override fun onLoadFail(drawable: Drawable?) {
          // On failure the title is shown in placeTitleText, so the row still names the book
          // without cover art.
          placeTitleText.visibility = View.VISIBLE
          placeTitleText.text = item.title
        }

      })
      .roundCorners()
      .thumbnailSize(ResUtils.dpToPx(112f).toInt(), ResUtils.dpToPx(150f).toInt())
      .into(coverImage)
      .load()
    // With GONE, an empty classification takes no layout space instead of leaving a blank label.
    if (TextUtils.isEmpty(item.classification)) {
      classifyText.visibility = View.GONE

    } else {
      classifyText.visibility = View.VISIBLE
      classifyText.text = item.classification
    }
    titleText.text = item.title

    for (author in item.bookAuthor) {
      item.bookAuthor.size
    }
  }

  override fun onItemClicked(position: Int) {
    // 编辑模式
    if (adapter.getSelectMode() != 0) {
      item.isSelected = !item.isSelected
      adapter.notifyItemChanged(getItemPosition())
      return
    }

    // Outside select mode the book is opened by its socialId.
    BookDetailActivity.startWithId(itemView.context, item.socialId)
  }
}
