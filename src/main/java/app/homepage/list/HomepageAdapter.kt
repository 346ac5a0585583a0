/*
 * Turns a list of HomeCard items into list rows. getItemViewType maps each card's type string to
 * an integer id, using the thumb count for articles and the style for painting groups.
 * onCreateViewHolder builds the matching holder and links it back to this adapter.
 * onBindViewHolder stores the card on the holder and binds it. replaceAll and addAll change the
 * data and notify the list.
 */
package app.homepage.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.home.viewholder.AbNetViewHolder
import app.home.viewholder.AbPathViewHolder
import app.home.viewholder.ArticleListViewHolder
import app.home.viewholder.ArticleNoPicViewHolder
import app.home.viewholder.ArticleOnePicViewHolder
import app.home.viewholder.BookTextViewHolder
import app.home.viewholder.CountryEventListViewHolder
import app.home.viewholder.CountryPeriodViewHolder
import app.home.viewholder.PaintViewHolder
import app.home.viewholder.PaintingPagerViewHolder
import app.home.viewholder.ThreePicArticleViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard

class HomepageAdapter internal constructor(): GroupItem<HomepageViewHolder>() {

    /**
     * This is the backing list for every position lookup; changes made outside replaceAll and
     * addAll send no notification.
     */
    var data = mutableListOf<HomeCard>()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Unrecognized type strings give TYPE_UNKNOWN, which has the same value 0 as TYPE_AB_PATH, so
     * such cards get an AbPathViewHolder.
     */
    override fun getItemViewType(pos: Int): Int = data[pos].run {
        when (type) {
            //图文卡运营位
            "AB_PATH" -> TYPE_AB_PATH
            //图文卡网络分享
            "CUSTOM_RELATION_MAP" -> TYPE_AB_NET
            //图文卡文章
            "NORMAL_ARTICLE" -> when (articleThumbs?.size ?: 0) {
                // A null thumb list counts as 0; for example, 2 thumbs gives TYPE_ARTICLE_1_PIC
                // and 3 or more gives TYPE_ARTICLE_3_PIC.
                0 -> TYPE_ARTICLE_NO_PIC
                1, 2 -> TYPE_ARTICLE_1_PIC
                else -> TYPE_ARTICLE_3_PIC
            }
            //图文卡绘画
            "PAINTING_ARTICLE" -> TYPE_PAINTING_ARTICLE
            //列表
            "COUNTRY_LIST_ARTICLE" -> TYPE_ARTICLE_LIST
            //横版/竖版绘画
            "PAINTING_GROUP" -> if (paintingStyle == "VERTICAL") TYPE_VERTICAL_PAINTING_GALLERY else TYPE_HORIZONTAL_PAINTING_GALLERY
            //朝代
            "COUNTRY_PERIOD" -> TYPE_COUNTRY_EVENT_ONE
            "COUNTRY_PERIOD_EVENT" -> TYPE_COUNTRY_EVENT_MORE
            "BOOK_REF" -> TYPE_BOOK_TEXT
            else -> TYPE_UNKNOWN
        }
    }

    override fun onBindViewHolder(holder: HomepageViewHolder, pos: Int) {
        val item =  data[pos]
        // item is set before bind so that the holder's onClick and other members can read the card
        // later.
        holder.item = item
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomepageViewHolder {
        // Each id from getItemViewType has its own branch; the two painting gallery ids share
        // PaintingPagerViewHolder and differ only in the boolean flag, which is true for vertical.
        val holder = when (viewType) {
            TYPE_AB_PATH -> AbPathViewHolder(parent)
            TYPE_AB_NET -> AbNetViewHolder(parent)
            TYPE_ARTICLE_NO_PIC -> ArticleNoPicViewHolder(parent)
            TYPE_ARTICLE_1_PIC -> ArticleOnePicViewHolder(parent)
            TYPE_ARTICLE_3_PIC -> ThreePicArticleViewHolder(parent)
            TYPE_PAINTING_ARTICLE -> PaintViewHolder(parent)
            TYPE_ARTICLE_LIST -> ArticleListViewHolder(parent)
            TYPE_HORIZONTAL_PAINTING_GALLERY -> PaintingPagerViewHolder(parent, false)
            TYPE_COUNTRY_EVENT_ONE -> CountryPeriodViewHolder(parent)
            TYPE_COUNTRY_EVENT_MORE -> CountryEventListViewHolder(parent)
            TYPE_BOOK_TEXT -> BookTextViewHolder(parent)
            TYPE_VERTICAL_PAINTING_GALLERY -> PaintingPagerViewHolder(parent, true)
            else -> AbPathViewHolder(parent)
        }
        // The holder's getItemPosition reads this adapter, so it must be assigned before the
        // holder is used.
        holder.adapter = this
        return holder
    }

    /**
     * Replaces the whole list and redraws every row, since no finer change set is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(list: List<HomeCard>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addAll(list: List<HomeCard>) {
        // offset is the old size: with 10 cards, appending 5 notifies an insert of 5 items at
        // position 10, and an empty list notifies a range of 0.
        val offset = data.size
        data.addAll(list)
        notifyItemRangeInserted(offset, data.size - offset)
    }

    /**
     * These are the view-type ids returned by getItemViewType and consumed by onCreateViewHolder;
     * ids 0 to 11 are in use.
     */
    companion object {

        //图文卡运营位
        internal val TYPE_AB_PATH = 0

        //图文卡网络分享
        internal val TYPE_AB_NET = 1

        //图文卡文章无图
        internal val TYPE_ARTICLE_NO_PIC = 2

        //图文卡文章1图
        internal val TYPE_ARTICLE_1_PIC = 3

        //图文卡文章3图
        internal val TYPE_ARTICLE_3_PIC = 4

        //图文卡绘画
        internal val TYPE_PAINTING_ARTICLE = 5

        //列表
        internal val TYPE_ARTICLE_LIST = 6

        //横版绘画
        internal val TYPE_HORIZONTAL_PAINTING_GALLERY = 7

        internal val TYPE_COUNTRY_EVENT_ONE = 8

        internal val TYPE_COUNTRY_EVENT_MORE = 9

        internal val TYPE_BOOK_TEXT = 10

        //未知类型
        internal val TYPE_UNKNOWN = 0

        //竖版绘画
        internal val TYPE_VERTICAL_PAINTING_GALLERY = 11

    }
}
