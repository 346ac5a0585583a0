/*
 * Adds equal spacing between the cells of a grid RecyclerView. For each item it finds the column
 * from its position and the span count, then splits the spacing so that every gap between
 * neighbouring columns sums to exactly spacing. With includeEdge the outer left, right and top
 * edges and each row's bottom get spacing as well; without it only inner gaps and the top of rows
 * after the first are spaced.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requires the RecyclerView to use a GridLayoutManager; any other layout manager makes the cast
 * throw.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public boolean includeEdge = true;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position
        int position = parent.getChildLayoutPosition(view);

        // item column
        int column = position % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        if (includeEdge) {
            // With spacing 10 and 3 spans, columns get left/right of 10/3, 7/6 and 4/10; integer
            // division truncates, yet each inner gap still sums to 10.
            outRect.left = spacing - column * spacing / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top inset; later rows are separated by the previous row's
            // bottom.
            if (position < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spacing 10 and 3 spans, columns get left/right of 0/7, 3/4 and 6/0, so the
            // outer edges stay flush and inner gaps total 10.
            outRect.left = column * spacing / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                outRect.top = spacing; // item top
            }
        }
    }
}
