/*
 * Binds each Book to a detail row with its bracketed title, author, description, cover and a strip
 * of small version badges. The cover request uses a per-book placeholder and a CoverLoadCallback
 * that toggles an overlay text view: on failure the title is written over the placeholder, and on
 * success the overlay is hidden. The badge strip is rebuilt from scratch on every bind.
 */
package app.dorledor.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetailModel.Book
import image3.ImageLoader
import listener.ImageLoadListener

class BookDetailAdapter : PreloadingRecyclerAdapter<Book>(R.layout.item_book_board_detail) {


    override fun viewBindData(holder: RecyclerViewHolder?, t: Book?, position: Int) {
        holder!!.setText(R.id.tv_name, "《${t!!.title}》")
        holder.setText(R.id.tv_author, t.author)
        holder.setText(R.id.tv_summary, t.bookDesc)
        val cover = holder.getView<RoundImageView>(R.id.riv_cover)
        val textView = holder.getView<TextView>(R.id.tv_name_holder)
        // The placeholder is picked by bookId, so a book whose image fails still shows a cover;
        // the callback then decides whether the title overlay appears.
        ImageLoader.newRequest(cover.context)
            .load(t.imageUrl)
            .placeholder(BookCover.getCover(t.bookId))
            .listener(CoverLoadCallback(textView, t))
            .setSize(ResUtils.dpToPx(75f).toInt(), ResUtils.dpToPx(100f).toInt())
            .into(cover)
            .start()
        val llVersion = holder.getView<LinearLayout>(R.id.ll_version)
        // Rows are recycled, so the previous book's badges are removed before this book's are
        // added; otherwise they would pile up.
        llVersion.removeAllViews()
        t.version.forEach {
            // Each badge is a 17dp square TextView with a 5dp left margin and 10sp text.
            // Highlighted versions use the theme color and the highlight background, and the rest
            // use grey text and the plain background.
            val textView = TextView(cover.context)
            val params =
                LinearLayout.LayoutParams(
                    ResUtils.dpToPx(17f).toInt(),
                    ResUtils.dpToPx(17f).toInt()
                )
            params.leftMargin = ResUtils.dpToPx(5f).toInt()
            textView.layoutParams = params
            textView.text = it.value
            textView.textSize = 10f
            textView.setTextColor(
                if (it.isHighlight) ResUtils.getColor(R.color.themecolor) else
                    Color.parseColor("#FFA7ABB6")
            )
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(
                if (it.isHighlight) R.drawable.book_ancient_index_list_back_highlight else
                    R.drawable.book_ancient_index_list_back
            )
            llVersion.addView(textView)
        }
    }

    /**
     * Keeps the overlay text view and the book it was created for. onLoadFail fills the overlay
     * with the title and shows it, and onLoadSuccess hides it.
     */
    class CoverLoadCallback(private val view: TextView, private val book: Book) :
        ImageLoadListener {
        override fun onLoadFail(loadedDrawable: Drawable?) {
            view.text = book.title
            view.visibility = View.VISIBLE
        }

        override fun onLoadSuccess(drawable: Drawable) {
            view.visibility = View.GONE
        }

    }
}
