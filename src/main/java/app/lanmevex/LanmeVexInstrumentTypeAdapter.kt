/*
 * Styles the instrument type choices of a TextChoiceAdapter: the selected choice gets the special
 * background and white text, and the others lose the background and take the text_3 colour. Both
 * hooks set the same two properties, so a recycled view never keeps its previous state.
 */
package app.lanmevex

import android.graphics.Color
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.adapter.TextChoiceAdapter
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.base.SpecialTextViewForMusicAxis
import app.util.ResUtils

class LanmeVexInstrumentTypeAdapter : TextChoiceAdapter(
    R.layout.item_chinese_music_instrument_type
) {
    override fun bindSelected(
        holder: RecyclerViewHolder,
        item: String,
        position: Int
    ) {
        (holder.getView(R.id.tv_name) as SpecialTextViewForMusicAxis).run {
            showSpecialBg = true
            setTextColor(Color.WHITE)
        }
    }

    override fun bindUnselected(
        holder: RecyclerViewHolder,
        item: String,
        position: Int
    ) {
        (holder.getView(R.id.tv_name) as SpecialTextViewForMusicAxis).run {
            showSpecialBg = false
            setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
        }
    }
}
