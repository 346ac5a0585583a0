/*
 * Thin SmartRefreshLayout subclass that applies two settings in its constructor and adds setters
 * forwarding a footer or a header to the library's own setRefreshFooter and setRefreshHeader.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public final class FutureGameRefreshLayout extends SmartRefreshLayout {

    public FutureGameRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        D(false);
        this.G = true;
    }

    public final void setFooter(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    public final void setHeader(RefreshHeader header) {
        setRefreshHeader(header);
    }

}
