/*
 * Shows the list loading layout: each constructor inflates it and adds it as a child that fills
 * this view in both directions. loadingLayout keeps the inflated root for callers that need to
 * change it.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brimemex.dls.marble.R;

public class LoadingView extends LinearLayout {

    public LinearLayout loadingLayout;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        loadingLayout = (LinearLayout) LayoutInflater.from(
                getContext()).inflate(R.layout.listview_loading, null);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }
}
