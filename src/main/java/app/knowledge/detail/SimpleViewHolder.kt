/*
 * Plain holder wrapping an item view, with no added state.
 */
package app.knowledge.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
