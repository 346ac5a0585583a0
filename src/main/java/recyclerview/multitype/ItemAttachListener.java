/*
 * A callback for a view holder attached at a given adapter position.
 */
package recyclerview.multitype;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemAttachListener {
    void attachViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
