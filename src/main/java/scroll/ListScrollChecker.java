/*
 * Reports whether an AbsListView shows its first or last item, using visible positions and child
 * edges measured against the list padding.
 */
package scroll;

import android.view.View;
import android.widget.AbsListView;

/**
 * AbsListView列视图滚动辅助类
 */
public class ListScrollChecker implements ScrollChecker {
    public final AbsListView view;

    /**
     * @param view 列视图
     */
    public ListScrollChecker(AbsListView view) {
        this.view = view;
    }

    @Override
    public boolean isAtEnd() {
        // An empty list counts as neither end, and the child check runs first so isAtBottom never
        // reads a missing child.
        return view.getChildCount() > 0 && !isAtBottom();
    }

    @Override
    public boolean isAtStart() {
        return view.getChildCount() > 0 && !isAtTop();
    }

    /**
     * True while content remains below. Example: first visible 5 plus 4 children gives 9, fewer
     * than 12 items, so more rows follow.
     */
    public boolean isAtBottom() {
        int childCount = view.getChildCount();
        int itemCount = view.getCount();
        int lastVisibleItem = view.getFirstVisiblePosition() + childCount;
        int bottom = view.getChildAt(childCount - 1).getBottom();
        return lastVisibleItem < itemCount
                || bottom > (view.getHeight() - view.getListPaddingBottom());
    }

    /**
     * True while content remains above: rows before the first visible one, or a first child
     * starting above the top padding.
     */
    public boolean isAtTop() {
        int top = view.getChildAt(0).getTop();
        return view.getFirstVisiblePosition() > 0
                || top < view.getListPaddingTop();
    }

    @Override
    public View getView() {
        return view;
    }
}
