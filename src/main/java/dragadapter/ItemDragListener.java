package dragadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when an item is picked up for dragging and when it is let go.
 */
public interface ItemDragListener {
    void onDragStart(RecyclerView.ViewHolder viewHolder);

    void onDragEnd(RecyclerView.ViewHolder viewHolder);
}
