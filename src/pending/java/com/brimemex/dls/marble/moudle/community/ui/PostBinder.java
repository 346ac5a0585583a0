/*
 * Adapts CommunityDetailActivity.bindPost to Kotlin's Function1 so it can be passed as a
 * one-argument callback. The constructor captures the activity, adapters and views once, and each
 * invoke call forwards them together with the post it receives. The value returned is whatever
 * bindPost returns.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.community3.ContentAdapter;
import app.community3.VoteViewHolder;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import com.brimemex.dls.marble.moudle.community.bean.Post;

import kotlin.jvm.functions.Function1;

// Binds a loaded post to the views of the detail page.
public final class PostBinder implements Function1 {
    public final SingleViewAdapter adapter;
    public final ContentAdapter adapter2;
    public final VoteViewHolder adapterHelper;
    public final Button btExpand;
    public final ViewGroup contentContainer;
    public final TextView contentView;
    public final ViewGroup footerContainer;
    public final TextView footerView;
    public final TextView nameView;
    public final UserPortraitView portraitView;
    public final TextView timeView;
    public final TextView titleView;
    public final CommunityDetailActivity activity;

    /**
     * Each argument is stored in the matching final field. The argument order differs from the
     * field declaration order, so callers must follow this signature rather than the field list.
     */
    public PostBinder(CommunityDetailActivity activity, ContentAdapter adapter2, TextView titleView,
            UserPortraitView portraitView, TextView nameView, TextView timeView, Button btExpand,
            ViewGroup contentContainer, TextView contentView, ViewGroup footerContainer, TextView footerView,
            VoteViewHolder adapterHelper, SingleViewAdapter adapter) {
        this.activity = activity;
        this.adapter2 = adapter2;
        this.titleView = titleView;
        this.portraitView = portraitView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.btExpand = btExpand;
        this.contentContainer = contentContainer;
        this.contentView = contentView;
        this.footerContainer = footerContainer;
        this.footerView = footerView;
        this.adapterHelper = adapterHelper;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object post) {
        return CommunityDetailActivity.bindPost(this.activity, this.adapter2, this.titleView, this.portraitView, this.nameView, this.timeView, this.btExpand, this.contentContainer, this.contentView, this.footerContainer, this.footerView, this.adapterHelper, this.adapter, (Post) post);
    }
}
