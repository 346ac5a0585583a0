/*
 * Shows a book's cover image over a per-book placeholder and reveals the book name as text only
 * when the image fails to load. setBook starts the load, and the loader's callback toggles the
 * name view, so its visibility follows the latest load result.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import listener.ImageLoadListener
import image3.ImageLoader
import kotlin.jvm.JvmOverloads

class BookCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var coverImage: ImageView
    private var nameView: TextView

    fun setBook(book: BookCover?) {
        // A null book returns before any load, which leaves the previous cover and name on screen.
        if (book == null || coverImage == null) return
        ImageLoader.newRequest(context)
            .url(book.bookCoverUrl)
            .placeholderRes(BookCover.getCover(book.bookId))
            .callback(object : ImageLoadListener {
                override fun onLoadFail(drawable: Drawable?) {
                    nameView.visibility = View.VISIBLE
                    nameView.text = book.bookName
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    nameView.visibility = View.GONE
                }
            })
            .into(coverImage)
            .load()
    }

    init {
        inflate(context, R.layout.layout_bookcover, this);
        coverImage = findViewById(R.id.img_bookCover)
        nameView = findViewById(R.id.tv_bookCover)
    }
}
