/*
 * Binds each favorite into one row layout with a title, a relative edit time, a tinted category
 * tag, a cover image and a summary line that depends on the item's type. A tap on a row either
 * opens the screen for that type or toggles the row's selection. The selectMode field decides both
 * choices: it controls whether the check icon is drawn and what a tap does, and setSelectMode
 * rebinds every row when it changes. Selection lives on the items themselves as isSelected, so
 * isNoneSelected and clearSelection work directly on the adapter's data list. A registered
 * SelectListener hears of every row tap after the tap's effect is applied.
 */
package app.favorite

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PainterBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment.FavorType
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.ahcommon.toFavorType
import image3.ImageLoader
import image3.*
import app.favorite.item.FavoriteItem
import time.TimeUtils2
import app.util.ResUtils

class AllFavoriteAdapter : PreloadingRecyclerAdapter<FavoriteItem>(R.layout.item_all_favorite) {

    /**
     * Called after each row tap, in either mode, with the tapped item; in selectable mode its
     * isSelected has already been flipped when this runs.
     */
    interface SelectListener {
        fun onItemChecked(item: FavoriteItem)
    }

    /**
     * True when no item in the data list is selected, which includes an empty list.
     */
    val isNoneSelected: Boolean
        get() = data.none { it.isSelected }

    /**
     * Only compared against TYPE_NORMAL, so any other value, TYPE_SELECTABLE included, behaves as
     * selectable.
     */
    private var selectMode: Int = 0

    private var selectListener: SelectListener? = null

    fun getSelectMode(): Int = selectMode

    /**
     * Rebinds all rows so the check icons appear or disappear and the tap behavior switches at
     * once.
     */
    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    /**
     * Only resets the flags; rows keep their drawn check state until they are bound again.
     */
    fun clearSelection() {
        data.forEach {
            it.isSelected = false
        }
    }

    fun setSelectListener(listener: SelectListener) {
        this.selectListener = listener
    }

    /**
     * Both the holder and the item are asserted non-null with !!, so a null for either throws
     * before anything is drawn.
     */
    override fun viewBindData(viewHolder: RecyclerViewHolder?, item: FavoriteItem?, position: Int) {
        val title = viewHolder!!.itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val summary = viewHolder.itemView.findViewById<TextView>(R.id.tv_content)
        val categoryTV = viewHolder.itemView.findViewById<TextView>(R.id.tv_category)
        val timeTV = viewHolder.itemView.findViewById<TextView>(R.id.tv_time)
        val imageView = viewHolder.itemView.findViewById<RoundImageView>(R.id.riv_cover)
        val checkView = viewHolder.itemView.findViewById<ImageView>(R.id.iv_check)

        title.text = item!!.title
        timeTV.text = TimeUtils2.formatRelative(item.editTime)
        val type = item.type

        // toFavorType maps the raw type string to the tag text, the tag tint color and the
        // placeholder image used for the cover below.
        val favorType = toFavorType(type)
        categoryTV.text = favorType.text
        categoryTV.backgroundTintList = ColorStateList.valueOf(favorType.color)

        // The cover is requested as a 70dp by 70dp thumbnail with rounded corners, with the type's
        // default image as placeholder.
        ImageLoader.newRequest(viewHolder.itemView.context)
                .url(item.imageUrl)
                .placeholderRes(favorType.defaultImg)
                .roundCorners()
                .thumbnailSize(ResUtils.dpToPx(70f).toInt(), ResUtils.dpToPx(70f).toInt())
                .into(imageView)
                .load()
        // Articles and UGC articles always show their summary text, and relation graphs,
        // billboards and artists hide the line. Paintings and music show the author name, and
        // monuments and posts show the summary, each only when that text is non-empty.
        when (type) {
            FavorType.ARTICLE.type -> {
                summary.visibility = View.VISIBLE
                summary.text = item.summary
            }
            FavorType.ARTICLE_UGC.type -> {
                summary.visibility = View.VISIBLE
                summary.text = item.summary
            }
            FavorType.RELATION_GRAPH.type -> {
                summary.visibility = View.GONE
            }
            FavorType.PAINTING.type -> {
                if (TextUtils.isEmpty(item.authorName)) {
                    summary.visibility = View.GONE
                } else {
                    summary.visibility = View.VISIBLE
                    summary.text = item.authorName
                }
            }
            FavorType.PAINTING_BILLBOARD.type, FavorType.ARTIST_BILLBOARD.type -> {
                summary.visibility = View.GONE
            }
            FavorType.PAINTING_ARTIST.type -> {
                summary.visibility = View.GONE
            }
            FavorType.MONUMENT.type -> {
                if (TextUtils.isEmpty(item.summary)) {
                    summary.visibility = View.GONE
                } else {
                    summary.visibility = View.VISIBLE
                    summary.text = item.summary
                }
            }
            // The author text is shown; a null or empty one hides the summary.
            FavorType.BOOK.type -> {
                // For an author list of two names, A and B, the line reads "A, B"; an empty list
                // is treated the same as null.
                val eachBooksAuthors = item.bookAuthor
                if (eachBooksAuthors != null && eachBooksAuthors.isNotEmpty()) {
                    summary.visibility = View.VISIBLE
                    summary.text = eachBooksAuthors.joinToString(", ")
                } else {
                    summary.visibility = View.GONE
                }
            }
            FavorType.POST.type -> {
                if (TextUtils.isEmpty(item.summary)) {
                    summary.visibility = View.GONE
                } else {
                    summary.visibility = View.VISIBLE
                    summary.text = item.summary
                }
            }
            FavorType.MUSIC.type -> {
                if (TextUtils.isEmpty(item.authorName)) {
                    summary.visibility = View.GONE
                } else {
                    summary.visibility = View.VISIBLE
                    summary.text = item.authorName
                }
            }
        }

        // Any mode other than TYPE_NORMAL shows the check icon, drawn checked or unchecked from
        // the item's own flag.
        if (selectMode == TYPE_NORMAL) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if (item.isSelected) {
                checkView.setImageResource(R.drawable.favorite_checked)
            } else {
                checkView.setImageResource(R.drawable.favorite_unchecked)
            }
        }

        // The click listener is replaced on every bind, so it always holds the item and position
        // of the latest bind.
        viewHolder.itemView.setOnClickListener {
            if (selectMode == TYPE_NORMAL) {
                // Every type except relation graphs opens its screen with socialId, and relation
                // graphs follow mainLink through SchemeHandler. The ARTICLE_UGC branch casts the
                // row's context to BaseActivity, so that context must be one or the cast throws.
                when (item.type) {
                    FavorType.ARTICLE.type -> {
                        H5Builder.from(viewHolder.itemView.context)
                                .id(2, item.socialId)
                                .start()
                    }
                    FavorType.ARTICLE_UGC.type -> {
                        NewArticleActivity.actionStartByArticleId(viewHolder.itemView.context as BaseActivity, TransDataOne(item.socialId))
                    }
                    FavorType.RELATION_GRAPH.type -> {
                        SchemeHandler.getInstance().handleLink(item.mainLink, true, 22)
                    }
                    FavorType.BOOK.type -> {
                        BookDetailActivity.startWithId(viewHolder.itemView.context, item.socialId)
                    }
                    FavorType.PAINTING.type -> {
                        PaintingDetailActivity.actionStart(viewHolder.itemView.context, item.socialId)
                    }
                    FavorType.PAINTING_BILLBOARD.type -> {
                        PaintingBillboardActivity.actionStart(viewHolder.itemView.context, item.socialId, false)
                    }
                    FavorType.ARTIST_BILLBOARD.type -> {
                        PainterBillboardActivity.actionStart(viewHolder.itemView.context, item.socialId)
                    }
                    FavorType.PAINTING_ARTIST.type -> {
                        ArtistActivity.actionStart(viewHolder.itemView.context, item.socialId, null)
                    }
                    FavorType.MONUMENT.type -> {
                        MonumentDetailActivity.actionStart(viewHolder.itemView.context, item.socialId)
                    }
                    FavorType.POST.type -> {
                        CommunityDetailActivity.start(viewHolder.itemView.context, item.socialId)
                    }
                    FavorType.MUSIC.type -> {
                        MusicNavigator.startWithPageType(viewHolder.itemView.context, item.socialId)
                    }
                }
            } else {
                // Flips the flag and redraws only this row, so the check icon updates without
                // rebinding the whole list.
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
            }
            selectListener?.onItemChecked(item)
        }
    }

    /**
     * Values passed to setSelectMode; TYPE_NORMAL hides check icons and makes taps open detail
     * screens.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SELECTABLE = 1
    }

}
