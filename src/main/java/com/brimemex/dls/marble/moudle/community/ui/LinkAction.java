/*
 * Opens one of three static web pages in H5Activity when a link in NoticeActivity's notice text is
 * tapped. NoticeActivity builds a LinkAction with a link type and itself as owner, and wraps it in
 * a CallbackSpan whose onClick calls invoke. Each branch joins the ServerUrls base URL with a
 * fixed page path. It puts that URL, a localized title and H5type 0 into an intent, then starts
 * H5Activity from the owner.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import android.content.Context;
import android.content.Intent;

import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import app.core.ServerUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkAction extends Lambda implements Function0 {
    public final int linkType;
    /**
     * Each branch casts this to NoticeActivity, both as the launching Context and as the source of
     * the title, so any other object fails with ClassCastException on invoke.
     */
    public final Object owner;

    // 0 opens the user agreement, 1 the behaviour guide, 2 the report guide
    @Override
    public final Object invoke() {
        int type = linkType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    // Any type other than 0, 1 or 2 ends here; throwing null raises a
                    // NullPointerException.
                    throw null;
                }
                Context context = (NoticeActivity) owner;
                Intent intent = new Intent();
                ServerUrls manager = ServerUrls.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(manager, "ServerUrls.getInstance()");
                // The path is appended with no separator handling, so the result is exactly
                // getBaseUrl() followed by "/staticpage/report".
                String url = manager.getBaseUrl() + "/staticpage/report";
                intent.putExtra("H5type", 0);
                intent.putExtra("url", url);
                intent.putExtra("mainTitle",
                        ((NoticeActivity) owner).getString(com.bratelor.dls.marble.R.string.user_report_guide));
                if (context != null) {
                    intent.setClass(context, H5Activity.class);
                    context.startActivity(intent);
                }
                // The Unit result only satisfies the Function0 contract; CallbackSpan.onClick
                // ignores it.
                return Unit.INSTANCE;
            }
            Context context = (NoticeActivity) owner;
            Intent intent = new Intent();
            ServerUrls manager = ServerUrls.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(manager, "ServerUrls.getInstance()");
            String url = manager.getBaseUrl() + "/staticpage/behave";
            intent.putExtra("H5type", 0);
            intent.putExtra("url", url);
            intent.putExtra("mainTitle",
                    ((NoticeActivity) owner).getString(com.bratelor.dls.marble.R.string.user_behavior_guide));
            if (context != null) {
                intent.setClass(context, H5Activity.class);
                context.startActivity(intent);
            }
            return Unit.INSTANCE;
        }
        Context context = (NoticeActivity) owner;
        Intent intent = new Intent();
        ServerUrls manager = ServerUrls.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(manager, "ServerUrls.getInstance()");
        String url = manager.getBaseUrl() + "/staticpage/agreement";
        intent.putExtra("H5type", 0);
        intent.putExtra("url", url);
        intent.putExtra("mainTitle",
                ((NoticeActivity) owner).getString(com.bratelor.dls.marble.R.string.user_protocol));
        if (context != null) {
            intent.setClass(context, H5Activity.class);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public LinkAction(int linkType, Object owner) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.linkType = linkType;
        this.owner = owner;
    }
}
