package audiocard

import android.view.ViewGroup
import android.widget.LinearLayout
import app.audio.card.AudioItem
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.widget.SearchAudioItemView

/**
 * Fills an audio card's container with one row per audio, a divider under every row but the last;
 * a tap on a row reports its audio.
 */
object AudioCardBinder {

    @JvmStatic
    fun bind(container: LinearLayout, audios: List<AudioItem>, onClick: (AudioItem) -> Unit) {
        container.removeAllViews()
        audios.forEachIndexed { index, audio ->
            val row = SearchAudioItemView(container.context)
            row.bind(audio, index < audios.size - 1, onClick)
            container.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
