/*
 * Shrinks the height of the children of a horizontal LinearLayoutManager list by their distance
 * from the list centre. attachToRecyclerView must be called first: it stores the list and posts a
 * first pass that derives the item width from the list width and then scales. Scroll events must
 * be forwarded to onScrolled to rescale on horizontal movement.
 */
package app.ui.calendar;

import app.util.DisplayUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ScaleHelper {

    public OrientationHelper orientationHelper;
    public RecyclerView recyclerView;
    public int recyclerWidth;
    public int itemWidth;
    public int startOffset = 0;
    /**
     * startOffset and itemSpacing are in dp and are converted when the item width is derived.
     */
    public int itemSpacing = 30;
    public int centerOffset;

    public final void scheduleInit() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                //在列表初始化完成的回调中获取列表容器的宽度。
                recyclerWidth = recyclerView.getWidth();
                // A 1080px list with (0 + 30)·2 = 60dp, which is 180px at density 3, gives an item
                // width of 900.
                itemWidth = recyclerWidth
                        - DisplayUtils.dpToPx((startOffset + itemSpacing) * 2);
                // updateChildScales divides by this value, so it depends on this posted pass
                // having run.
                centerOffset = itemWidth;

                updateChildScales();
            }
        });
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        scheduleInit();
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0) {
            updateChildScales();
        }
    }

    /**
     * 更新缩放因子
     */
    public final void updateChildScales() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        OrientationHelper orientationHelper = getOrientationHelper(layoutManager);
        int childCount = layoutManager.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                // The result is a pixel distance from the centre, whatever the variable name says.
                int offsetPercent = computeChildCenterDistance(layoutManager, child,
                        orientationHelper);
                float scaleOffset = 0.2f * Math.abs(offsetPercent);

                // A child at the centre keeps scale 1; at 450px from the centre with a divisor of
                // 900, it gets 1 - 90/900 = 0.9.
                float scale = (1 - scaleOffset / centerOffset);

                // Keeps the value within finite float range, so an infinite result becomes
                // ±Float.MAX_VALUE.
                if (scale < -3.4028235E38f) {
                    scale = -3.4028235E38f;
                } else if (scale > Float.MAX_VALUE) {
                    scale = Float.MAX_VALUE;
                }
                // Only the vertical scale changes, so widths and horizontal spacing stay as laid
                // out.
                child.setScaleY(scale);
            }
        }
    }

    public final int computeChildCenterDistance(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View child,
            OrientationHelper orientationHelper) {
        final int childCenter =
                orientationHelper.getDecoratedStart(child) + orientationHelper.getDecoratedMeasurement(child) / 2;
        final int parentCenter;
        // With clipToPadding, the centre is that of the padded area; otherwise it is half of the
        // end coordinate.
        if (layoutManager.getClipToPadding()) {
            parentCenter = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
        } else {
            parentCenter = orientationHelper.getEnd() / 2;
        }
        return childCenter - parentCenter;
    }

    public final OrientationHelper getOrientationHelper(LinearLayoutManager layoutManager) {
        // The helper is created once from the first layout manager seen and reused afterwards.
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

}
