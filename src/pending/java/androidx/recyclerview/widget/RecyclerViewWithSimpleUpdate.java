/*
 * A RecyclerView subclass that swaps in an AdapterHelperWithSimpleUpdate and wires its callback to
 * this view. Through that callback, queued adapter ops reach the layout manager and shift the
 * positions recorded on view holders. Adds, moves and removals set mItemsAddedOrRemoved, while
 * range updates set mItemsChanged. Both dispatch passes call the same dispatchUpdate, so the
 * layout manager is notified identically whichever pass an op arrives on. The constructors only
 * delegate to RecyclerView.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerViewWithSimpleUpdate extends RecyclerView {
    public RecyclerViewWithSimpleUpdate(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initAdapterManager() {
        // The callback reads and writes RecyclerView's package-level members such as mLayout,
        // mChildHelper and mState, which this class can reach because it is declared in the
        // androidx.recyclerview.widget package.
        mAdapterHelper = new AdapterHelperWithSimpleUpdate(new AdapterHelper.Callback() {
            public void dispatchUpdate(AdapterHelper.UpdateOp op) {
                // An op whose cmd matches none of the four cases is dropped without notifying the
                // layout manager.
                switch (op.cmd) {
                    case AdapterHelper.UpdateOp.ADD:
                        mLayout.onItemsAdded(RecyclerViewWithSimpleUpdate.this, op.positionStart, op.itemCount);
                        break;
                    case AdapterHelper.UpdateOp.REMOVE:
                        mLayout.onItemsRemoved(RecyclerViewWithSimpleUpdate.this, op.positionStart, op.itemCount);
                        break;
                    case AdapterHelper.UpdateOp.UPDATE:
                        mLayout.onItemsUpdated(RecyclerViewWithSimpleUpdate.this, op.positionStart, op.itemCount, op.payload);
                        break;
                    case AdapterHelper.UpdateOp.MOVE:
                        // For MOVE, op.itemCount is passed as the destination position argument of
                        // onItemsMoved, and the moved count is always 1.
                        mLayout.onItemsMoved(RecyclerViewWithSimpleUpdate.this, op.positionStart, op.itemCount, 1);
                        break;
                }
            }

            @Override
            public ViewHolder findViewHolder(int position) {
                // A null result, or a holder whose view is hidden, is reported to the helper as
                // not found.
                final ViewHolder vh = findViewHolderForPosition(position, true);
                if (vh == null) {
                    return null;
                }
                // a hidden view holder is treated as not found
                if (mChildHelper.isHidden(vh.itemView)) {
                    return null;
                }
                return vh;
            }

            @Override
            public void markViewHoldersUpdated(int positionStart, int itemCount, Object payloads) {
                viewRangeUpdate(positionStart, itemCount, payloads);
                // The view holders in the range are marked first, then the flag is raised for the
                // coming layout.
                mItemsChanged = true;
            }

            @Override
            public void offsetPositionsForAdd(int positionStart, int itemCount) {
                offsetPositionRecordsForInsert(positionStart, itemCount);
                mItemsAddedOrRemoved = true;
            }

            @Override
            public void offsetPositionsForMove(int from, int to) {
                offsetPositionRecordsForMove(from, to);
                mItemsAddedOrRemoved = true;
            }

            @Override
            public void offsetPositionsForRemovingInvisible(int positionStart, int itemCount) {
                // Unlike the laid-out case below, this passes true. It also adds the removed count
                // to the state's tally, so removing 3 invisible items raises
                // mDeletedInvisibleItemCountSincePreviousLayout by 3.
                offsetPositionRecordsForRemove(positionStart, itemCount, true);
                mItemsAddedOrRemoved = true;
                mState.mDeletedInvisibleItemCountSincePreviousLayout += itemCount;
            }

            @Override
            public void offsetPositionsForRemovingLaidOutOrNewView(int positionStart, int itemCount) {
                offsetPositionRecordsForRemove(positionStart, itemCount, false);
                mItemsAddedOrRemoved = true;
            }

            // Both passes hand the update straight to the layout manager.
            @Override
            public void onDispatchFirstPass(AdapterHelper.UpdateOp updateOp) {
                dispatchUpdate(updateOp);
            }

            @Override
            public void onDispatchSecondPass(AdapterHelper.UpdateOp updateOp) {
                dispatchUpdate(updateOp);
            }
        });
    }

    /**
     * Both remaining constructors pass their arguments unchanged to RecyclerView.
     */
    public RecyclerViewWithSimpleUpdate(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithSimpleUpdate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
