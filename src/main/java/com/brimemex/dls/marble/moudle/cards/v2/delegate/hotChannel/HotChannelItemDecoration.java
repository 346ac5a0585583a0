/*
 * Adds horizontal gaps between RecyclerView items. The item at adapter position 0 gets the start
 * padding on its left and the 4.5dp gap on its right. The last item gets only the end padding on
 * its right. Every other item gets the 4.5dp gap on its right.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.hotChannel;

import app.util.ResUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class HotChannelItemDecoration extends RecyclerView.ItemDecoration {
    private int mStartPadding = (int) ResUtils.dpToPx(0);
    private int mEndPadding = (int) ResUtils.dpToPx(0);
    private int mPadding = (int) ResUtils.dpToPx(4.5f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A one-item list matches this branch first, so its right edge gets the 4.5dp gap instead
        // of the end padding.
        if (position == 0) {
            outRect.left = mStartPadding;
            outRect.right = mPadding;
        } else if (position == state.getItemCount() - 1) {
            outRect.right = mEndPadding;
        } else {
            outRect.right = mPadding;
        }
    }
}
