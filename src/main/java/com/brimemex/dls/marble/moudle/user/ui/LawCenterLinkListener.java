package com.brimemex.dls.marble.moudle.user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import app.core.ServerUrls;

/**
 * Click handler that opens one legal page in H5Activity, chosen by type.
 */
public final class LawCenterLinkListener implements View.OnClickListener {
    public final Object activity;
    public final int type;

    /**
     * obj must be a LawCenterActivity. onClick casts it and throws ClassCastException otherwise.
     */
    public LawCenterLinkListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    /**
     * Type 0 opens the agreement, 1 privacy, 2 cookie, 3 behavior guide and 4 report guide. Any
     * other type throws NullPointerException.
     */
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            final Context context = (LawCenterActivity) this.activity;
            Intent intent = new Intent();
            ServerUrls baseUrlManager = ServerUrls.getInstance();
            // The path is appended straight to the base URL with no separator handling. A base of
            // "B" yields "B/staticpage/agreement".
            String baseUrl = baseUrlManager.getBaseUrl(); String str = baseUrl + "/staticpage/agreement";
            // Each branch sends the same three extras: H5type 0, the url and the title string.
            intent.putExtra("H5type", 0);
            intent.putExtra("url", str);
            intent.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_protocol));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
        } else if (i == 1) {
            final Context context2 = (LawCenterActivity) this.activity;
            Intent intent2 = new Intent();
            ServerUrls baseUrlManager2 = ServerUrls.getInstance();
            String baseUrl2 = baseUrlManager2.getBaseUrl(); String str2 = baseUrl2 + "/staticpage/privacyAgreement";
            intent2.putExtra("H5type", 0);
            intent2.putExtra("url", str2);
            intent2.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_private_policy));
            if (context2 != null) {
                intent2.setClass(context2, H5Activity.class);
                context2.startActivity(intent2);
            }
        } else if (i == 2) {
            final Context context3 = (LawCenterActivity) this.activity;
            Intent intent3 = new Intent();
            ServerUrls baseUrlManager3 = ServerUrls.getInstance();
            String baseUrl3 = baseUrlManager3.getBaseUrl(); String str3 = baseUrl3 + "/staticpage/cookie";
            intent3.putExtra("H5type", 0);
            intent3.putExtra("url", str3);
            intent3.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_cookie_policy));
            if (context3 != null) {
                intent3.setClass(context3, H5Activity.class);
                context3.startActivity(intent3);
            }
        } else if (i == 3) {
            final Context context4 = (LawCenterActivity) this.activity;
            Intent intent4 = new Intent();
            ServerUrls baseUrlManager4 = ServerUrls.getInstance();
            String baseUrl4 = baseUrlManager4.getBaseUrl(); String str4 = baseUrl4 + "/staticpage/behave";
            intent4.putExtra("H5type", 0);
            intent4.putExtra("url", str4);
            intent4.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_behavior_guide));
            if (context4 != null) {
                intent4.setClass(context4, H5Activity.class);
                context4.startActivity(intent4);
            }
        } else if (i == 4) {
            final Context context5 = (LawCenterActivity) this.activity;
            Intent intent5 = new Intent();
            ServerUrls baseUrlManager5 = ServerUrls.getInstance();
            String baseUrl5 = baseUrlManager5.getBaseUrl(); String str5 = baseUrl5 + "/staticpage/report";
            intent5.putExtra("H5type", 0);
            intent5.putExtra("url", str5);
            intent5.putExtra("mainTitle", ((LawCenterActivity) this.activity).getString(R.string.user_report_guide));
            if (context5 != null) {
                intent5.setClass(context5, H5Activity.class);
                context5.startActivity(intent5);
            }
        } else {
            // Reached only for a type outside 0 to 4.
            throw null;
        }
    }
}
