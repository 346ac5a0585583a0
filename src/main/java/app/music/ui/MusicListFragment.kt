/*
 * Lists music entries as image cells and section-title rows, styled and sized by the inherited
 * isWesternMusic flag. newInstance stores the page type's name under the "type" argument.
 * reloadData shows loading and asks the presenter for the styles of pageType.musicType. The
 * adapter picks a layout from each item's type and binds either an image cell or a title row. Any
 * tap opens a MusicalClassificationFragment for that item's id, and analytics events are sent on
 * resume and on non-western taps.
 */
package app.music.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.music.ui2.BaseMusicInstrumentFragment
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import music.MusicCategoryItem
import musiclist.MusicListItem

class MusicListFragment : BaseMusicInstrumentFragment() {

    companion object {

        /**
         * Only the enum's name goes into the Bundle, as a plain string under the "type" key.
         */
        @JvmStatic
        fun newInstance(
            pageType: PageType
        ): MusicListFragment {

            return MusicListFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("type", pageType.name)
                    }
                }
        }

    }

    /**
     * The row's itemId is shown as its subtitle text.
     */
    override fun getSubtitle(row: MusicCategoryItem): String? {
        return row.itemId
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        // The top bar title is picked by page style: western or Chinese music.
        val topbar = rootView.findViewById<TopbarLayout>(R.id.topbar)
        if (isWesternMusic) {
            topbar.setMainTitle(ResUtils.getString(R.string.music_western_style))
        } else {
            topbar.setMainTitle(ResUtils.getString(R.string.music_chinese_style))
        }
    }

    override fun reloadData() {
        // The loading indicator is shown before the presenter request, which is keyed by the page
        // type's musicType.
        showLoading()
        presenter.loadMusicStyles(
            pageType.musicType
        )
    }

    override fun createItemAdapter(): BaseRecyclerAdapter<MusicListItem> {
       return object : SingleLayoutAdapter<MusicListItem>(){

           /**
            * Square image size is 0.674 of the screen's short side, split by 2 for western or 3
            * otherwise and truncated; for a short side of 1080 that is 363 or 242.
            */
           val itemWidth: Int =  (BarUtils.getScreenShortSide() * 0.674f / if (isWesternMusic) 2 else 3).toInt()

           /**
            * View type 0 is an image cell and every other value is a title row; each of the two is
            * switched again by style.
            */
           override fun getLayoutId(viewType: Int): Int {
               if (viewType == 0){
                   return if (isWesternMusic){
                       R.layout.item_music_instrument
                   }else{
                       R.layout.item_chinese_music_instrument
                   }
               }else{
                   return if (isWesternMusic){
                       R.layout.item_music_style_title
                   }else{
                       R.layout.item_chinese_music_instrument_title
                   }
               }
           }

           override fun viewBindData(
               holder: RecyclerViewHolder,
               datas: MutableList<MusicListItem>,
               position: Int
           ) {
               // Type 0 rows load imgUrl into a square of itemWidth with a placeholder and show
               // itemName; other rows show ownerTitle as a section title.
               val item: MusicListItem = data[position]
               if (item.type == 0) {
                   holder.setImageVisibleWithPlaceHolderAndSize(
                       ViewIds.iv_icon,
                       item.imgUrl,
                       R.drawable.icon_music_common_default_placeholder,
                       itemWidth,
                       itemWidth
                   )
                   holder.getView<ImageView>(ViewIds.iv_icon).scaleType = ImageView.ScaleType.CENTER_CROP
                   holder.setTextVisible(R.id.tv_name, item.itemName)
               } else {
                   holder.setTextVisible(R.id.tv_name, item.ownerTitle)
                   // The row at position 0 gets no top margin; later title rows get 12.5 dp for
                   // western or 8 dp for Chinese, rounded to pixels.
                   if (position == 0) {
                       holder.itemView.setMargins(top = 0)
                   } else {
                       if (isWesternMusic) {
                           holder.itemView.setMargins(top = ResUtils.roundDpToPx(12.5f))
                       } else {
                           holder.itemView.setMargins(top = ResUtils.roundDpToPx(8f))
                       }
                   }
               }
               // The listener is set on title rows as well as image cells, so tapping either opens
               // that item's classification page; nothing opens when callback is null.
               holder.setOnClickListener {
                   if (!isWesternMusic) {
                       AnalysisApi.clickModItem(this@MusicListFragment, "", "yuezhonglistclick")
                   }
                   (callback)?.openFragment(
                       MusicalClassificationFragment.newInstance(
                           pageType,
                           64,
                           item.itemId
                       )
                   )
               }
           }

           /**
            * Returns item.type, which getLayoutId uses to choose the layout, so the data's type
            * field decides the cell kind.
            */
           override fun getItemViewType(position: Int, item: MusicListItem): Int {
               return  item.type
           }

       }
    }


    override fun onResume() {
        super.onResume()
        // A page-show event is reported with a key that depends on the style.
        AnalysisApi.showHolderItem(this, if (isWesternMusic)  "musicType" else  "yuezhonglistChinamusic" )
    }
}
