package scroll;

import android.view.View;

/**
 * 检查滚动视图滚动至尾部或头部
 */
public interface ScrollChecker {
    /**
     * 获取滚动视图
     */
    View getView();

    /**
     * 是否滑到尾部
     */
    boolean isAtEnd();

    /**
     * 是否滑到头部
     */
    boolean isAtStart();
}
