/*
 * Inflates the given layout for a catalogue row and writes a BookIndex name into its tv_name view.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex

class CatalogueViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) : RecyclerView.ViewHolder(
    parent.inflateView(
        layoutId
    )
) {

    /**
     * Looked up once when the holder is created, so bind only has to set the text.
     */
    private val nameText: TextView = itemView.findViewById(R.id.tv_name)

    fun bind(item: BookIndex) {
        nameText.text = item.name
    }

}
