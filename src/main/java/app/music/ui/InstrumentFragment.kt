/*
 * Shows a list of musical instruments, western or Chinese depending on the inherited page flag,
 * with section title rows between the entries. reloadData asks the presenter for instruments of
 * the page's music type. The adapter built here picks a row layout from each item's type, binds
 * the icon and name, and opens a classification page for the tapped instrument through the
 * callback. Analytics are sent on every resume, but on item clicks only for the Chinese page.
 */
package app.music.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.music.ui2.BaseMusicInstrumentFragment
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import musiclist.MusicListItem
import music.MusicCategoryItem

class InstrumentFragment : BaseMusicInstrumentFragment() {
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        // The title text depends only on the western flag.
        val topbarLayout = rootView.findViewById(R.id.topbar) as TopbarLayout
        if (isWesternMusic) {
            topbarLayout.setMainTitle(ResUtils.getString(R.string.music_west_instrument))
        }else{
            topbarLayout.setMainTitle(ResUtils.getString(R.string.music_chinese_instrument))
        }

    }

    override fun createItemAdapter(): BaseRecyclerAdapter<MusicListItem> {
        return object : SingleLayoutAdapter<MusicListItem>() {
            override fun viewBindData(
                holder: RecyclerViewHolder,
                data: List<MusicListItem>,
                pos: Int
            ) {
                val curItem = data[pos]
                // Type 0 is an instrument entry, any other type is a section title
                if (curItem.type == 0) {
                    // Instrument rows show the image with a placeholder, followed by the item
                    // name.
                    holder.setImageUrlVisibleWithPlaceHolder(
                        com.folioreader.R.id.iv_icon,
                        curItem.imgUrl,
                        R.drawable.icon_music_common_default_placeholder
                    )
                    holder.setTextVisible(R.id.tv_name, curItem.itemName)
                    // A tap sends an analytics click only on the Chinese page. It then asks the
                    // callback, if set, to open a classification page for this item, passing 16 as
                    // the second argument.
                    holder.setOnClickListener {
                        if (!isWesternMusic){
                            AnalysisApi.clickModItem(
                                this@InstrumentFragment,
                                "",
                                "yueqilistClick"
                            )
                        }
                        callback?.openFragment(
                            MusicalClassificationFragment.newInstance(
                                pageType,
                                16,
                                curItem.itemId
                            )
                        )
                    }
                } else {
                    // Title rows show the owner title instead of the item name.
                    holder.setTextVisible(R.id.tv_name, curItem.ownerTitle)

                    if (curItem.type == 1) {
                        // On the Chinese page, type 1 titles clear all compound drawables. The
                        // cast assumes that the row's root view is a TextView.
                        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                            val textView =
                                holder.itemView as TextView
                            textView.setCompoundDrawablesRelative(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        // The top margin is set on every bind, 0 for the first row, so a recycled
                        // view never keeps an earlier row's margin. Example: a western title at
                        // position 3 gets 14.5dp rounded to pixels.
                        if (pos != 0){
                            if (isWesternMusic){
                                holder.itemView.setMargins(top=ResUtils.roundDpToPx(14.5f))
                            }else{
                                holder.itemView.setMargins(top=ResUtils.roundDpToPx(9.13f))
                            }
                        }else{
                            holder.itemView.setMargins(top=0)
                        }
                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                // View type 0 maps to the instrument layout and every other type to the title
                // layout, each with a western or Chinese variant.
                return if (viewType == 0)
                    if (isWesternMusic) {
                        R.layout.item_music_instrument
                    } else {
                        R.layout.item_chinese_music_instrument
                    }
                else
                    if (isWesternMusic) {
                        R.layout.item_music_instrument_title
                    } else {
                        R.layout.item_chinese_music_instrument_title
                    }
            }

            /**
             * The view type is the item's type field, the same value viewBindData checks.
             */
            override fun getItemViewType(pos: Int, t: MusicListItem): Int {
                return t.type
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics page name depends on the western flag.
        AnalysisApi.showPage(
            this, if (isWesternMusic) {
                "musicInstrument"
            } else {
                "yueqilistChinamusic"
            }
        )
    }

    override fun reloadData() {
        showLoading()
        presenter.loadMusicalInstruments(pageType.musicType)
    }

    /**
     * The subtitle is the row's id.
     */
    override fun getSubtitle(row: MusicCategoryItem): String? = row.id

    companion object {
        @JvmStatic
        fun newInstance(pageType: PageType): InstrumentFragment {
            val fragment = InstrumentFragment()
            val bundle = Bundle()
            bundle.putString("type", pageType.name)
            fragment.arguments = bundle
            return fragment
        }
    }
}
