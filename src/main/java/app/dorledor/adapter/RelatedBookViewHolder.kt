/*
 * Shows one recommended book card: cover, title and an optional category. The cover loads at
 * 80x107dp with a placeholder picked from the book ID. If loading fails, the title is also shown
 * in placeView so the card still names the book. A later successful load hides placeView again.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookSummary
import listener.ImageLoadListener
import image3.ImageLoader
import app.util.ResUtils

class RelatedBookViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {
    private val coverView: RoundImageView = itemView.findViewById(R.id.iv_cover)
    private val titleView: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
    private val classifyView: TextView = itemView.findViewById(R.id.tv_classify)
    private val placeView: TextView = itemView.findViewById(R.id.tv_place_title)
    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: BookSummary


    fun bind(item: BookSummary) {
        this.item = item

        ImageLoader.newRequest(itemView.context)
                .load(item.cover)
                .placeholder(BookCover.getCover(item.bookId))
                .listener(object : ImageLoadListener {
                    override fun onLoadFail(drawable: Drawable?) {
                        // 显示书名
                        placeView.visibility = View.VISIBLE
                        // Shows the title in placeView so a card without a cover image still names
                        // the book.
                        placeView.text = item.title
                    }

                    override fun onLoadSuccess(drawable: Drawable) {
                        // Hiding is needed here because a recycled holder may still show placeView
                        // from an earlier failed load.
                        placeView.visibility = View.GONE
                    }
                })
                .size(ResUtils.dpToPx(80f).toInt(), ResUtils.dpToPx(107f).toInt())
                .into(coverView)
                .start()

        titleView.text = item.title

        // TextUtils.isEmpty treats null and "" alike and hides the view. The else branch makes the
        // view visible again, because a recycled holder may have hidden it before.
        if (TextUtils.isEmpty(item.classify)) {
            classifyView.visibility = View.GONE
        } else {
            classifyView.visibility = View.VISIBLE
            classifyView.text = item.classify
        }
    }

}
