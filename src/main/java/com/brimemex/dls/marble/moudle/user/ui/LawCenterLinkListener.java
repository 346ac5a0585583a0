/*
 * Opens one of five legal pages in H5Activity when a row is tapped. The type fixed at construction
 * picks the path added to the ServerUrls base URL and the string resource used as the page title.
 * Each branch fills an Intent with the extras "H5type", "url" and "mainTitle" and starts it from
 * the stored activity. A type outside 0 to 4 fails only when clicked, not when the listener is
 * built.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import app.core.ServerUrls;

public final class LawCenterLinkListener implements View.OnClickListener {
    /**
     * Held as Object and cast on every click, so the cast is not checked until the first tap.
     */
    public final Object activity;
    /**
     * Maps to the page path: 0 agreement, 1 privacyAgreement, 2 cookie, 3 behave, 4 report.
     * LawCenterActivity.initViews assigns these in row order.
     */
    public final int type;

    /**
     * activity must be a LawCenterActivity. onClick casts it and throws ClassCastException otherwise.
     */
    public LawCenterLinkListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the result depends only on type and activity.
     */
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            // The base URL is read on each click, so a change in ServerUrls takes effect on the
            // next tap. For a base URL B, type 0 yields B + "/staticpage/agreement".
            String baseUrl = baseUrlManager.getBaseUrl(); String url = baseUrl + "/staticpage/agreement";
            // Every branch passes the same value, 0; only the url and mainTitle extras differ
            // between types.
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_protocol));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else if (type == 1) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            String baseUrl = baseUrlManager.getBaseUrl(); String url = baseUrl + "/staticpage/privacyAgreement";
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_private_policy));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else if (type == 2) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            String baseUrl = baseUrlManager.getBaseUrl(); String url = baseUrl + "/staticpage/cookie";
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_cookie_policy));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else if (type == 3) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            String baseUrl = baseUrlManager.getBaseUrl(); String url = baseUrl + "/staticpage/behave";
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_behavior_guide));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else if (type == 4) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            String baseUrl = baseUrlManager.getBaseUrl(); String url = baseUrl + "/staticpage/report";
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_report_guide));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else {
            // Throwing null raises a NullPointerException for any type other than 0 to 4.
            throw null;
        }
    }
}
