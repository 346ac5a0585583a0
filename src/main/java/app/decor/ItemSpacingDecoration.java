/*
 * Spaces RecyclerView items vertically. The item at adapter position 0 gets topSpacing above it,
 * and every item gets bottomSpacing below it. Both spacings are 10 dp, converted to pixels when
 * the decoration is created.
 */
package app.decor;

import app.util.ResUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int topSpacing = ResUtils.dpToPxInt(10.0F);

    public int bottomSpacing = ResUtils.dpToPxInt(10.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }

        // 每个item离下一个item距离为bottomSpacing
        outRect.bottom = bottomSpacing;
    }
}
