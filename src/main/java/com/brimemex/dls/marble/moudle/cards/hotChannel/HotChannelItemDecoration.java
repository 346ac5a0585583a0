/*
 * Adds horizontal spacing between items in a RecyclerView, using 4.5dp gaps between neighbours and
 * zero padding at the outer ends, with sizes converted from dp once when the decoration is built.
 */
package com.brimemex.dls.marble.moudle.cards.hotChannel;

import app.util.ResUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class HotChannelItemDecoration extends RecyclerView.ItemDecoration {
    private int mStartPadding = (int) ResUtils.dpToPx(0.0f);
    private int mEndPadding = (int) ResUtils.dpToPx(0.0f);
    private int mPadding = (int) ResUtils.dpToPx(4.5f);

    public HotChannelItemDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With three items, position 0 gets left 0 and right 4.5dp, position 1 right 4.5dp, and
        // position 2 right 0. A lone item takes the first branch, so it still gets the 4.5dp right
        // gap.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // 在最前面
            outRect.left = mStartPadding;
            outRect.right = mPadding;
        } else if (position == state.getItemCount() - 1) {
            // 在最后面
            outRect.right = mEndPadding;
        } else {
            // 在中间
            outRect.right = mPadding;
        }
    }
}
