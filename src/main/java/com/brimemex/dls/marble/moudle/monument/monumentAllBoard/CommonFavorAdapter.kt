/*
 * Binds each row of a favorites-style list: title, description, a type label, a date and a square
 * icon. The label has two looks. When the item's inherited top100Item is set, it gets a fixed Top
 * 100 text and background. Otherwise its text and tint color come from looking up the item's type
 * string in AllFavoriteFragment.FavorType. The icon size is worked out once per adapter and reused
 * for every row.
 */
package com.brimemex.dls.marble.moudle.monument.monumentAllBoard

import android.content.res.ColorStateList
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment

class CommonFavorAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.item_common_favor
) :
    PreloadingRecyclerAdapter<CommonFavorAdapter.Item>(layoutId) {
    /**
     * Assigned in the init block below; it is the pixel size of the icon, used for both width and
     * height.
     */
    private val iconSize: Int

    /**
     * contentType defaults to TYPE_NORMAL, and callers pass TYPE_ARTICLE or TYPE_WEBVIEW to choose
     * what a tap opens; type is the favorite-type string that drives the label.
     */
    class Item(
        val id: String,
        var title: String?,
        val desc: String?,
        val icon: String?,
        val type: String,
        val time: String?, val contentType: Int = TYPE_NORMAL
    ) : Top100Container()

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_ARTICLE = 1
        const val TYPE_WEBVIEW = 2

        /**
         * Has the same value 1 as TYPE_ARTICLE, so the two compare equal.
         */
        const val TYPE_ARTICLE_LINK = 1

        const val TYPE_WEBVIEW_LINK = 2
    }

    override fun viewBindData(holder: RecyclerViewHolder, t: Item, position: Int) {
        // TODO 这里每个item的布局一样，可以有很多代码统一处理
        with(holder) {
            setTextVisible(R.id.tv_paintingBillBoardName, t.title)
            setText(R.id.tv_boardDesc, t.desc)
            val tvBoardTypeName = getView(R.id.tv_boardTypeName) as TextView
            if (t.top100Item != null) {
                setText(R.id.tv_boardTypeName, ResUtils.getString(R.string.top100))
                tvBoardTypeName.setBackgroundResource(R.drawable.board_type_top100_background)
                // Rows are recycled, so a view that last showed a tinted favorite label would keep
                // that tint over the Top 100 background unless it is cleared here.
                tvBoardTypeName.backgroundTintList = null
            } else {
                val type = AllFavoriteFragment.FavorType.getFavorType(t.type)
                // The tint is set on every bind in this branch, overwriting whatever color a
                // recycled view carried.
                tvBoardTypeName.backgroundTintList = ColorStateList.valueOf(type.color)
                setText(R.id.tv_boardTypeName, type.text)
                tvBoardTypeName.setBackgroundResource(R.drawable.background_favorite_label)
            }
            setTextVisible(R.id.tv_date, t.time)
            setImageUrlWithPlaceHolderAndSize(
                R.id.iv_boardIcon,
                t.icon,R.color.gray,iconSize,iconSize)
        }
    }

    init {
        // 70dp rounded to pixels; for example, at density 2.0 this gives 140px.
        iconSize = ResUtils.roundDpToPx(70f)
    }
}
