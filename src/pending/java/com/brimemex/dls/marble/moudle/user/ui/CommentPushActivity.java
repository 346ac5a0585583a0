/*
 * Shows one comment reached from a notice, with its author, the commented item and an optional
 * parent comment. initDatas gets a CommentPushViewModel and asks it to load using the intent
 * extras "type", "mainId" and "commentId". initViews reads viewModel, so it needs initDatas to
 * have set it first, and it observes the model's commentDetail and loadState. CommentObserver
 * fills the views from each CommentPushDetail, and StateObserver switches between content, loading
 * and error views. The error view's click calls reloadData, and onResume reports a page view each
 * time the screen returns to the front.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;

import app.main.base.core.module.user.ui.CommentLongClickListener;
import app.main.base.core.module.user.ui.ArticleClickListener;
import app.audit.UserClickListener;
import app.main.base.core.module.user.data.comment.CommentPushDetail;
import app.main.base.core.module.user.viewmodel.CommentPushViewModel;
import app.util.ResUtils;
import app.main.base.core.common.util.time.TimeUtils;
import com.brimemex.dls.marble.common.statistics.EventTracker;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.main.base.core.common.status.FlowHolder;
import status.handler.StatusHandler;
import app.tools.ScreenUtils;

import kotlin.KotlinNullPointerException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 评论推送中间页
 */
public final class CommentPushActivity extends BaseActivity {

    /**
     * Receives each CommentPushDetail; a null detail leaves every view as it was, and the result
     * is always Unit.
     */
    private final class CommentObserver extends Lambda implements Function1 {
        CommentObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            final CommentPushDetail detail = (CommentPushDetail) obj;
            if (detail != null) {
                final CommentPushActivity commentPushActivity = CommentPushActivity.this;
                TextView textView = (TextView) commentPushActivity._$_findCachedViewById(R.id.tv_name_text);
                textView.setText(detail.getUserName());
                TextView textView2 = (TextView) commentPushActivity._$_findCachedViewById(R.id.tv_time_text);
                // The comment time is shown after TimeUtils.formatTime converts it to display
                // text.
                textView2.setText(TimeUtils.formatTime(detail.getCommentTime()));
                ImageRequestBuilder builder = ImageLoader.newRequest(commentPushActivity);
                builder.url(detail.getAvatar());
                builder.placeholder(com.bratelor.dls.marble.R.drawable.default_other_user_profile);
                builder.target = (SelectableRoundedImageView) commentPushActivity._$_findCachedViewById(R.id.im_head);
                // load() is called only after url, placeholder and target are set, so the request
                // carries all three.
                builder.load();
                // One listener instance is shared by name, time and avatar, so tapping any of the
                // three does the same thing.
                UserClickListener userClickListener = new UserClickListener(commentPushActivity, detail);
                ((TextView) commentPushActivity._$_findCachedViewById(R.id.tv_name_text)).setOnClickListener(userClickListener);
                ((TextView) commentPushActivity._$_findCachedViewById(R.id.tv_time_text)).setOnClickListener(userClickListener);
                ((SelectableRoundedImageView) commentPushActivity._$_findCachedViewById(R.id.im_head)).setOnClickListener(userClickListener);
                TextView textView3 = (TextView) commentPushActivity._$_findCachedViewById(R.id.tv_article_text);
                textView3.setText(detail.getTitle());
                View viewLine = commentPushActivity._$_findCachedViewById(R.id.view_line);
                // 4 is View.INVISIBLE: the line is hidden but keeps its space in the layout.
                viewLine.setVisibility(4);
                String type = detail.getType();
                if (type != null) {
                    // The case constants are the hash codes of the strings compared below; the
                    // equals check inside each case keeps another string with the same hash from
                    // matching. Only "post" and "relationGraph" get their own icon. Any other
                    // type, such as "article", reaches default and gets the article icon, and so
                    // does a null type.
                    switch (type.hashCode()) {
                        case 3446944:
                            if (type.equals("post")) {
                                ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_post);
                                break;
                            } else {
                                ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_article);
                                break;
                            }
                        case 432190642:
                            if (type.equals("relationGraph")) {
                                ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_relation_graph_icon);
                                break;
                            } else {
                                ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_article);
                                break;
                            }
                        default:
                            ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_article);
                            break;
                    }
                } else {
                    ((ImageView) commentPushActivity._$_findCachedViewById(R.id.im_article_icon)).setImageResource(com.bratelor.dls.marble.R.drawable.message_notice_article);
                }
                ((LinearLayout) commentPushActivity._$_findCachedViewById(R.id.lin_article)).setOnClickListener(new ArticleClickListener(commentPushActivity, detail));
                // If either the comment or its parent is deleted, the comment text is set to GONE
                // (8) and the deletion notice to VISIBLE (0). The parent block keeps whatever
                // visibility it had before.
                if (detail.isCommentIsDelete() || detail.isParentCommentIsDelete()) {
                    SpanBehindTextLayout spanBehindTextLayout = (SpanBehindTextLayout) commentPushActivity._$_findCachedViewById(R.id.tv_comment_text);
                    spanBehindTextLayout.setVisibility(8);
                    TextView textView4 = (TextView) commentPushActivity._$_findCachedViewById(R.id.tv_comment_del_status);
                    textView4.setVisibility(0);
                } else {
                    SpanBehindTextLayout spanBehindTextLayout2 = (SpanBehindTextLayout) commentPushActivity._$_findCachedViewById(R.id.tv_comment_text);
                    spanBehindTextLayout2.setVisibility(0);
                    ConstraintLayout constraintLayout = (ConstraintLayout) commentPushActivity._$_findCachedViewById(R.id.rela_parent_comment);
                    // The parent block is shown first and may be hidden again below when the
                    // parent text is empty.
                    constraintLayout.setVisibility(0);
                    TextView textView5 = (TextView) commentPushActivity._$_findCachedViewById(R.id.tv_comment_del_status);
                    textView5.setVisibility(8);
                    final SpanBehindTextLayout spanBehindTextLayout3 = (SpanBehindTextLayout) commentPushActivity._$_findCachedViewById(R.id.tv_comment_text);
                    // The comment is limited to five lines.
                    spanBehindTextLayout3.setMaxLine(5);
                    // Empty or null comment content is replaced by the image_comment_text string,
                    // so the layout never shows a blank comment.
                    if (TextUtils.isEmpty(detail.getCommentContent())) {
                        spanBehindTextLayout3.setText(ResUtils.getString(com.bratelor.dls.marble.R.string.image_comment_text));
                    } else {
                        spanBehindTextLayout3.setText(detail.getCommentContent());
                    }
                    // A long press passes the same detail to CommentLongClickListener.
                    spanBehindTextLayout3.setOnLongClickListener(new CommentLongClickListener(commentPushActivity, detail));
                    // The parent block appears only when the parent comment has text; otherwise it
                    // is set to GONE.
                    if (TextUtils.isEmpty(detail.getParentCommentContent())) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) commentPushActivity._$_findCachedViewById(R.id.rela_parent_comment);
                        constraintLayout2.setVisibility(8);
                    } else {
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) commentPushActivity._$_findCachedViewById(R.id.rela_parent_comment);
                        constraintLayout3.setVisibility(0);
                        final SpanBehindTextLayout spanBehindTextLayout4 = (SpanBehindTextLayout) commentPushActivity._$_findCachedViewById(R.id.tv_parent_comment_text);
                        spanBehindTextLayout4.setMaxLine(5);
                        if (TextUtils.isEmpty(detail.getParentCommentContent())) {
                            spanBehindTextLayout4.setText(ResUtils.getString(com.bratelor.dls.marble.R.string.image_comment_text));
                        } else {
                            spanBehindTextLayout4.setText(detail.getParentCommentContent());
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps the load state to a view: 0 shows content, 1 loading and 2 error. Null or any other
     * value leaves the current view unchanged.
     */
    private final class StateObserver extends Lambda implements Function1 {
        StateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Integer num = (Integer) obj;
            if (num != null && num.intValue() == 0) {
                CommentPushActivity.this.showContent();
            } else if (num != null && num.intValue() == 2) {
                CommentPushActivity.this.showError();
            } else if (num != null && num.intValue() == 1) {
                CommentPushActivity.this.showLoading();
            }
            return Unit.INSTANCE;
        }
    }
    public static final Companion Companion = new Companion(null);
    public SparseArray _$_findViewCache;
    /**
     * Set in initDatas and null before then; reloadData and initViews both dereference it.
     */
    public CommentPushViewModel viewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public int getContentViewID() {
        return com.bratelor.dls.marble.R.layout.activity_comment_push;
    }

    public int getTopbarID() {
        return com.bratelor.dls.marble.R.id.topbar;
    }

    /**
     * Repeats the load from initDatas on the existing viewModel. It is reached through the retry
     * click, and the same missing-extra rule applies.
     */
    public void reloadData() {
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra != null) {
            String stringExtra2 = getIntent().getStringExtra("mainId");
            if (stringExtra2 != null) {
                String stringExtra3 = getIntent().getStringExtra("commentId");
                if (stringExtra3 != null) {
                    this.viewModel.loadData(stringExtra, stringExtra2, stringExtra3);
                } else {
                    throw new KotlinNullPointerException();
                }
            } else {
                throw new KotlinNullPointerException();
            }
        } else {
            throw new KotlinNullPointerException();
        }
    }

    public StatusHandler createStatusHandler() {
        // The status views are placed in the content frame, and their click starts a reload.
        return new FlowHolder((FrameLayout) _$_findCachedViewById(R.id.content), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommentPushActivity.this.reloadData();
            }
        });
    }

    public void initDatas(Bundle bundle) {
        // The provider is scoped to this activity, so get returns the same CommentPushViewModel
        // instance across configuration changes of the activity.
        ViewModelProvider provider = ViewModelProviders.of(this);
        ViewModel model = provider.get(CommentPushViewModel.class);
        this.viewModel = (CommentPushViewModel) model;
        // The extras are checked in the order type, mainId, commentId. The first one missing
        // throws KotlinNullPointerException, so a launch without all three crashes here.
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra != null) {
            String stringExtra2 = getIntent().getStringExtra("mainId");
            if (stringExtra2 != null) {
                String stringExtra3 = getIntent().getStringExtra("commentId");
                if (stringExtra3 != null) {
                    this.viewModel.loadData(stringExtra, stringExtra2, stringExtra3);
                } else {
                    throw new KotlinNullPointerException();
                }
            } else {
                throw new KotlinNullPointerException();
            }
        } else {
            throw new KotlinNullPointerException();
        }
    }

    public void initViews(Bundle bundle) {
        // This activity is passed as the owner for both observations.
        ScreenUtils.observe(this.viewModel.commentDetail, this, new CommentObserver());
        ScreenUtils.observe(this.viewModel.loadState, this, new StateObserver());
    }

    /**
     * commentId is required here even though it is not sent with the event. Type "post" reports
     * invitationCommentMidpage keyed by invitationID. Any other type, such as "relationGraph",
     * reports articleCommentMidpage keyed by articleID.
     */
    public void onResume() {
        String str;
        String str2;
        super.onResume();
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra != null) {
            String stringExtra2 = getIntent().getStringExtra("mainId");
            if (stringExtra2 != null) {
                String stringExtra3 = getIntent().getStringExtra("commentId");
                if (stringExtra3 == null) {
                    throw new KotlinNullPointerException();
                } else if (Intrinsics.areEqual(stringExtra, "post")) {
                    str2 = "invitationCommentMidpage";
                    str = "invitationID";
                } else {
                    str2 = "articleCommentMidpage";
                    str = "articleID";
                }
                // report the page view with the id of the commented post or article
                EventTracker.INSTANCE.trackPageView(this, str2, str, stringExtra2);
            } else {
                throw new KotlinNullPointerException();
            }
        } else {
            throw new KotlinNullPointerException();
        }
    }

    /**
     * This uses the same lazy cache rule as the other activities: a stored null counts as a miss
     * and is looked up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }
}
