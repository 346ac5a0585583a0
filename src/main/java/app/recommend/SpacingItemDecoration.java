/*
 * Adds horizontal gaps between RecyclerView items, using three public, mutable pixel widths
 * converted from dp once, when the object is created.
 */
package app.recommend;

import app.util.ResUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int edgeSpacing = (int) ResUtils.dpToPx(0.0F);
    public int lastItemSpacing = (int) ResUtils.dpToPx(0.0F);public int itemSpacing = (int) ResUtils.dpToPx(6.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 takes precedence, so in a single-item list that item gets itemSpacing on its
        // right, not lastItemSpacing. Only the first item gets a left gap.
        if(position == 0) {
            outRect.left = edgeSpacing;
            outRect.right = itemSpacing;
        } else if(position == state.getItemCount() - 1) {
            outRect.right = lastItemSpacing;
        } else {
            outRect.right = itemSpacing;
        }
    }
}
