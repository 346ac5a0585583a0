/*
 * Adjusts the Material app bar's scrolling inside a CoordinatorLayout. Both nested-scroll
 * callbacks first let AppBarLayout.Behavior move the bar as usual. They then pass the vertical
 * delta to stopNestedScrollAtEdge, which reads the behavior's current top offset. When a non-touch
 * scroll keeps pushing toward an edge the bar has already reached, the nested scroll on the
 * scrolling target is stopped. A fling therefore ends there instead of continuing against a bar
 * that can move no further, while touch scrolls pass through unchanged.
 */
package com.brimemex.dls.marble.moudle.homepage.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This two-argument form is the one CoordinatorLayout uses when a behavior is named in layout
     * XML.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The super call runs first, so the offset read afterwards already reflects this step's
        // movement.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the unconsumed part is checked here: a nonzero dyUnconsumed means the scrolling
        // view had more to move than it could take.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
                                  int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Pre-scroll passes the full requested dy, so an edge is detected before the target
        // consumes anything.
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    // type 1 is a non-touch (fling) scroll; stop it once the app bar reaches either edge
    public final void stopNestedScrollAtEdge(int dy, AppBarLayout abl, View target, int type) {
        if (type == 1) {
            int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded and minus the total scroll range means fully
            // collapsed. For a range of 200, a dy of 30 at offset -200 or a dy of -30 at offset 0
            // stops the fling, while a dy of 30 at offset -120 lets it run.
            if (dy < 0 && offset == 0 || dy > 0 && offset == -abl.getTotalScrollRange()) {
                // Passing type 1 stops only the non-touch nested scroll on the target, leaving any
                // touch scroll alone.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
