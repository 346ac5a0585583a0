/*
 * Reports whether a HorizontalScrollView has reached either end by asking whether it can still
 * scroll right or left.
 */
package scroll;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 水平滑动视图滑动辅助类
 */
public class HorizontalScrollChecker implements ScrollChecker {
    public final HorizontalScrollView view;

    /**
     * @param view 滚动视图
     */
    public HorizontalScrollChecker(HorizontalScrollView view) {
        this.view = view;
    }

    @Override
    public boolean isAtEnd() {
        // Direction 1 tests scrolling to the right; having no room left means the end.
        return !view.canScrollHorizontally(1);
    }

    @Override
    public boolean isAtStart() {
        return !view.canScrollHorizontally(-1);
    }

    @Override
    public View getView() {
        return view;
    }

}
