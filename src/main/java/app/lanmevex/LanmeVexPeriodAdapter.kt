/*
 * Binds a period album row, adding its title, a 110dp square image and a top divider that is
 * hidden on the first row to the base binding.
 */
package app.lanmevex

import android.view.View
import android.widget.TextView
import app.music.ui2.MusicItemBaseAdapter
import app.view.setVisibleOrInvisible
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import music.MusicAlbumItem
import app.util.BarUtils
import app.util.ResUtils

class LanmeVexPeriodAdapter : MusicItemBaseAdapter(R.layout.item_chinese_music_perid) {
    override fun viewBindData(
        holder: RecyclerViewHolder,
        item: MusicAlbumItem,
        position: Int
    ) {
        super.viewBindData(holder, item, position)

        holder.setText(
            com.folioreader.R.id.tv_title,
            item.itemName
        )

        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.iv_head,
            item.itemUrl,
            com.folioreader.R.color.gray,
            ResUtils.dpToPxInt(110f),
            ResUtils.dpToPxInt(110f)
        )

        holder.getView<View>(R.id.v_line_top).setVisibleOrInvisible(position != 0)

        // TextView.lineCount is 0 until a layout exists, so the row is measured here, with width
        // at most the screen's short side and unbounded height, to get the title's real line count
        // during bind.
        val widthSpec: Int =
            View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenShortSide(), View.MeasureSpec.AT_MOST)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        holder.itemView.measure(widthSpec, heightSpec)

        (holder.getView(com.folioreader.R.id.tv_title) as TextView).run {
            val tvDesc=holder.getView(R.id.tv_desc) as TextView
            // A title that wraps leaves the description one line, while a one-line title lets it
            // take two.
            if(this.lineCount>1){
                tvDesc.maxLines=1
            }else{
                tvDesc.maxLines=2
            }
        }
    }
}
