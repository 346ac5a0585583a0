/*
 * Styles the text rows of a choice list: the chosen entry is drawn at 18sp in white on a tinted
 * background, and every other entry at 16sp in a dark text color with no background.
 */
package music.adapter

import android.util.TypedValue
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.adapter.TextChoiceAdapter

class MusicInstrumentTypeAdapter : TextChoiceAdapter(R.layout.item_music_instrument_type) {
    override fun bindSelected(holder: RecyclerViewHolder, t: String, position: Int) {
        holder.getView<TextView>(R.id.tv_name).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(ResUtils.getColor(R.color.white))
            setBackgroundColor(ResUtils.getColor(com.folioreader.R.color.color_C5987D))
        }
    }

    override fun bindUnselected(holder: RecyclerViewHolder, t: String, position: Int) {
        holder.getView<TextView>(R.id.tv_name).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
            background = null
        }
    }
}
