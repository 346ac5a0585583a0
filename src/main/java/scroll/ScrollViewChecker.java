/*
 * Reports whether a ScrollView has reached its bottom or top by asking whether it can still scroll
 * down (direction 1) or up (direction -1).
 */
package scroll;

import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动视图滚动检测工具
 */
public class ScrollViewChecker implements ScrollChecker {
    public final ScrollView view;

    public ScrollViewChecker(ScrollView view) {
        this.view = view;
    }

    @Override
    public boolean isAtEnd() {
        return !view.canScrollVertically(1);
    }

    @Override
    public boolean isAtStart() {
        return !view.canScrollVertically(-1);
    }

    @Override
    public View getView() {
        return view;
    }

}
