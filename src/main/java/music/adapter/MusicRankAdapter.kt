/*
 * Binds a mixed list where items of type 0 are musician rows and other types are period headers;
 * getItemViewType picks the layout from type and rankMode, and getLayoutId returns that id
 * unchanged. For musician rows, only the two rank sort keys show a rank. rankMode 1 shows it as a
 * zero-padded badge, and rankMode 0 shows it as text over a top mask. Rows in the first ten rank
 * places get the highlighted style.
 */
package music.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import app.util.ResUtils
import app.util.ViewUtils
import util.dpToPx
import app.view.setVisibleOrGone
import androidx.core.view.ViewCompat
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.folioreader.R
import java.util.Locale
import musiclist.MusicListItem

/**
 * 音乐人列表
 */
class MusicRankAdapter(var rankMode: Int, var sortType: String) :
    SingleLayoutAdapter<MusicListItem>() {

    val iconSize = dpToPx(108f)
    /**
     * How many rank places count as the top group that gets the highlighted badge or the formatted
     * rank text.
     */
    private val topCount = 10
    override fun getLayoutId(type: Int): Int {
        return type
    }

    override fun viewBindData(
        vh: RecyclerViewHolder,
        datas: MutableList<MusicListItem>,
        position: Int
    ) {
        val item = datas[position]
        if (item.type == 0) {
            vh.setImageUrlVisible(R.id.iv_icon,item.imgUrl)

            vh.setTextVisible(com.brimemex.dls.marble.R.id.tv_name, item.itemName)
            vh.setTextVisible(
                com.brimemex.dls.marble.R.id.tv_count,
                ResUtils.getFormattedString(com.brimemex.dls.marble.R.string.music_collectionNum, item.total)
            )
            val layoutRank = vh.getView<ViewGroup>(com.brimemex.dls.marble.R.id.layout_rank)
            val tvRank = vh.getView<TextView>(com.brimemex.dls.marble.R.id.tv_rank)
            when (sortType) {
                "itemRankDesc", "itemRankAsc" -> {
                    //排序
                    //num:当前排序
                    val num = if (sortType == "itemRankDesc") {
                        position + 1
                    } else {
                        // Ascending order lists the best rank last, so the number counts down from
                        // the end: with 50 items, position 0 gets 50 and position 49 gets 1.
                        datas.size - position
                    }
                    if (rankMode == 1) {
                        layoutRank.visibility = View.VISIBLE
                        // %02d pads single digits, so rank 7 shows as 07, while three-digit ranks
                        // print in full.
                        tvRank.text =
                            String.format(
                                Locale.getDefault(), "%02d",
                                num
                            )
                        tvRank.visibility = View.VISIBLE
                        val tvNO = vh.getView<View>(com.brimemex.dls.marble.R.id.tv_NO)
                        // Both branches pick the same top ten ranks: positions 0 to 9 in
                        // descending order, and the last ten positions in ascending order, e.g. 40
                        // to 49 of 50 items. With fewer than ten items every row qualifies.
                        if ((sortType == "itemRankDesc" && position < topCount)
                            || (sortType == "itemRankAsc" && position >= datas.size - topCount)
                        ) {
                            tvNO.visibility = View.VISIBLE
                            ViewUtils.setViewHeight(tvNO, ViewGroup.LayoutParams.WRAP_CONTENT)
                            tvRank.setTextColor(ResUtils.getColor(com.brimemex.dls.marble.R.color.white))
                            ViewCompat.setBackgroundTintList(
                                layoutRank,
                                ColorStateList.valueOf(
                                    ResUtils.getColor(R.color.color_C5987D)
                                )
                            )
                        } else {
                            tvNO.visibility = View.GONE
                            // The height is forced to 0 here and the top branch restores
                            // WRAP_CONTENT, so a recycled row does not keep the other branch's
                            // height.
                            ViewUtils.setViewHeight(tvNO, 0)
                            tvRank.setTextColor(ResUtils.getColor(R.color.color_C5987D))
                            ViewCompat.setBackgroundTintList(
                                layoutRank,
                                ColorStateList.valueOf(
                                    ResUtils.getColor(R.color.transparent)
                                )
                            )
                        }
                    }else if(rankMode ==0){
                        // In mode 0 the top ten get the music_rank formatted string and the rest
                        // get the bare number.
                        vh.getView<View>(com.brimemex.dls.marble.R.id.iv_topMask).visibility = View.VISIBLE
                        vh.getView<TextView>(com.brimemex.dls.marble.R.id.tv_rank).apply {
                            visibility = View.VISIBLE
                            if ((sortType == "itemRankDesc" && position < topCount)
                                || (sortType == "itemRankAsc" && position >= datas.size - topCount)
                            ) {
                                text = ResUtils.getFormattedString(com.brimemex.dls.marble.R.string.music_rank, num)
                            } else {
                                text = num.toString()
                            }
                        }
                    }

                }
                else -> {
                    // For other sort keys the mask and rank text become INVISIBLE and keep their
                    // space, while layoutRank is removed with GONE.
                    vh.getView<View>(com.brimemex.dls.marble.R.id.iv_topMask)?.visibility = View.INVISIBLE
                    vh.getView<TextView>(com.brimemex.dls.marble.R.id.tv_rank)?.visibility = View.INVISIBLE
                    layoutRank?.visibility = View.GONE
                }
            }
            // In list mode the more indicator shows only when sorting by rank; in mode 0 it is
            // left as it is.
            if (rankMode == 1) {
                vh.getView<View>(com.brimemex.dls.marble.R.id.iv_more).setVisibleOrGone(
                    (sortType == "itemRankAsc" || sortType == "itemRankDesc")
                )
            }
        } else if (item.type == 1) {
            vh.setTextVisible(com.brimemex.dls.marble.R.id.tv_periodName, item.ownerTitle)
        }
    }

    override fun getItemViewType(position: Int, item: MusicListItem): Int {


        // Any type other than 0 gets the period header layout, though viewBindData binds the title
        // only for type 1.
        return if (item.type == 0) {
            if (rankMode == 0) {
                com.brimemex.dls.marble.R.layout.item_western_music_musician
            } else {
                com.brimemex.dls.marble.R.layout.item_western_musicians_list
            }
        } else {
            com.brimemex.dls.marble.R.layout.item_musician_period
        }
    }
}
