/*
 * Extends SmartRefreshLayout with this package's CustomHeader and CustomFooter installed,
 * automatic load-more turned off, and the footer following the content once there is no more data.
 * setLoadMoreEnabled clears the no-more-data state every time before it changes the load-more
 * flag. isLoadMoreEnabled reads the inherited mEnableLoadMore field directly.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core2.AppHolder;

public class SimpleRefreshLayout extends SmartRefreshLayout {

    public SimpleRefreshLayout(Context context) {
        this(context, null);
    }

    public SimpleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on; only context and attrs reach the superclass.
        super(context, attrs);
        initView(context);
    }


    public final void initView(Context context) {
        // The custom header and footer are installed only when AppHolder has a context; otherwise
        // this method sets neither.
        if (AppHolder.getContext() != null) {
            setRefreshHeader(new CustomHeader(context));
            setRefreshFooter(new CustomFooter(context));
        }
        setEnableAutoLoadMore(false);
        // When there is no more data the footer stays attached below the content, so the footer's
        // finished view is seen at the end of the list.
        setEnableFooterFollowWhenNoMoreData(true);
    }

    public boolean isLoadMoreEnabled() {
        return mEnableLoadMore;
    }

    public SimpleRefreshLayout setLoadMoreEnabled(boolean enabled) {
        // Runs even when load-more is being disabled, so the layout always leaves the no-more-data
        // state first.
        setNoMoreData(false);
        super.setEnableLoadMore(enabled);
        return this;
    }
}
