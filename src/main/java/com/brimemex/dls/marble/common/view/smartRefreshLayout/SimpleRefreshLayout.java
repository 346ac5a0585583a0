package com.brimemex.dls.marble.common.view.smartRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brimemex.dls.marble.MyApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomFooter;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomHeader;

/**
 * Header and footer are only installed when MyApplication.instance is set. Otherwise the base class
 * keeps its own.
 */
public class SimpleRefreshLayout extends SmartRefreshLayout {
    public SimpleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (MyApplication.instance != null) {
            setRefreshHeader(new CustomHeader(context));
            setRefreshFooter(new CustomFooter(context));
        }
        setEnableAutoLoadMore(false);
        mEnableFooterFollowWhenNoMoreData = true;
    }

    /**
     * Always passes false to setNoMoreData before forwarding the flag. Returns this so calls can be chained.
     */
    public SimpleRefreshLayout setLoadMoreEnabled(boolean loadMoreEnabled) {
        setNoMoreData(false);
        super.setEnableLoadMore(loadMoreEnabled);
        return this;
    }
}
