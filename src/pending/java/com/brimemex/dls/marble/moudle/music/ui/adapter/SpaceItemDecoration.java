package com.brimemex.dls.marble.moudle.music.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Adds a gap of spacing pixels below every item and above the first one, and fills each gap with
 * the given colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public Paint dividerPaint = new Paint();

    public SpaceItemDecoration(int space, @ColorInt int color) {
        this.spacing = space;
        this.dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only adapter position 0 gets top space, so there is one gap above the list and one
        // between each pair of items.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                // The rectangles match the offsets. Example: spacing 10, first child from 100 to
                // 300 draws 90–100 and 300–310.
                c.drawRect(0, child.getTop() - spacing, parent.getWidth(), child.getTop(), dividerPaint);
            }
            final float top = child.getBottom();
            final float bottom = child.getBottom() + spacing;
            c.drawRect(0, top, parent.getWidth(), bottom, dividerPaint);
        }
        super.onDraw(c, parent, state);
    }

}
