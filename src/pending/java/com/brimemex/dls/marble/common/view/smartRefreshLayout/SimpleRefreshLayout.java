package com.brimemex.dls.marble.common.view.smartRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brimemex.dls.marble.MyApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lib.app.ui.kit.common.view.refresh.SimpleRefreshFooter;
import lib.app.ui.kit.common.view.refresh.SimpleRefreshHeader;

/**
 * Header and footer are only installed when MyApplication.instance is set. Otherwise the base class
 * keeps its own.
 */
public class SimpleRefreshLayout extends SmartRefreshLayout {
    public SimpleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (MyApplication.instance != null) {
            I(new SimpleRefreshHeader(context));
            H(new SimpleRefreshFooter(context));
        }
        D(false);
        G = true;
    }

    /**
     * Always passes false to E before forwarding the flag. Returns this so calls can be chained.
     */
    public SimpleRefreshLayout setLoadMoreEnabled(boolean loadMoreEnabled) {
        E(false);
        super.v(loadMoreEnabled);
        return this;
    }
}
