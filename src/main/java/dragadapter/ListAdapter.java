package dragadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of a list whose items can be reordered by dragging (see TranspositionFlowLayout). The
 * list passed in is kept, not copied, so a move reorders the caller's list too. The first
 * fixedItemAmount items stay where they are.
 */
public abstract class ListAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>
        implements OnItemMoveListener, ItemDragListener {

    protected final Context mContext;
    protected final List<T> mDatas;
    private int fixedItemAmount = 0;

    public ListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setFixedItemAmount(int fixedItemAmount) {
        this.fixedItemAmount = fixedItemAmount;
    }

    public int fixedCount() { return fixedItemAmount; }

    /** A tap on a row: its view, its position and its item. */
    public interface OnItemClickListener<T> { void onItemClick(View view, int position, T data); }

    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) { this.onItemClickListener = listener; }

    /** Layout of one item. */
    public abstract int getLayoutRes();

    /** The item was picked up for dragging. */
    public abstract void onViewSelected(RecyclerView.ViewHolder viewHolder);

    /** The dragged item was let go. */
    public abstract void onViewDeselected(RecyclerView.ViewHolder viewHolder);

    public abstract void bindItem(RecyclerViewHolder holder, int position, T data);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(parent, getLayoutRes());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindItem(holder, position, mDatas.get(position));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, at, mDatas.get(at));
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition < fixedItemAmount || toPosition < fixedItemAmount
                || fromPosition >= mDatas.size() || toPosition >= mDatas.size()) {
            return;
        }
        // Step by step, so the items in between shift by one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            onViewSelected(viewHolder);
        }
    }

    @Override
    public void onDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            onViewDeselected(viewHolder);
        }
    }
}
