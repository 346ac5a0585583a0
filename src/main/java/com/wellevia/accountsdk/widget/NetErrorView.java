/*
 * Shows a network error overlay, hidden by default and inflated by resource name from the host
 * package, and reports user choices to a single NetErrorListener. A tap anywhere on the overlay
 * means retry and the back control means back; each hides the overlay before calling the listener,
 * and neither does anything when no listener is set.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

class NetErrorView extends FrameLayout {
    NetErrorListener listener;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The layout and the back control's id are looked up by name through getIdentifier in the
        // app's package, so resources with these exact names must exist there.
        LayoutInflater.from(context).inflate(getResources().getIdentifier("wmac_layout_net_error",
                "layout", context.getPackageName()), this);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    NetErrorView.this.setVisibility(GONE);
                    listener.onRetry();
                }
            }
        });
        findViewById(getResources().getIdentifier("wmac_tv_back", "id",
                context.getPackageName()))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissError();
                    }
                });
    }

    /**
     * Can also be called directly; with no listener the view stays as it is.
     */
    public void dismissError() {
        if (listener != null) {
            NetErrorView.this.setVisibility(GONE);
            listener.onBack();
        }
    }

    /**
     * Makes the overlay visible; WebBaseLayout.showNetError calls it with loadCache set to true.
     */
    public void show(int errorCode, boolean loadCache) {
        setVisibility(VISIBLE);
    }

    public void setListener(NetErrorListener listener) {
        this.listener = listener;
    }

    public interface NetErrorListener {
        void onRetry();

        void onBack();
    }

}
