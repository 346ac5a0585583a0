/*
 * Connects a PostConcertActivity to its inflated layout. The constructor looks up each view by id
 * under the given root, casts it to the field's type and stores it on the activity. Seventeen
 * clickable views also get a debouncing click listener that forwards to activity.onViewClicked,
 * and this object keeps its own references to them. unbind reverses all of this once: it nulls
 * every activity field it set, removes each listener, drops its references, and throws on a second
 * call. The activity's bound fields are usable only between construction and unbind.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.rich.view.RichEditText;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText.MyEditorRecyclerView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class PostConcertActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets this to null, and a null value here is
     * what marks the binding as already cleared.
     */
    public PostConcertActivity target;
    /**
     * Each view* field holds the same View that received a click listener, kept under its own
     * reference so unbind can still call setOnClickListener(null) on it after the activity's typed
     * field for it has been nulled.
     */
    public View viewAddPost;
    public View viewTvAddPost;
    public View viewLocation;
    public View viewEditDetail;
    public View viewEditRichText;
    public View viewShowMoreDetail;
    public View viewEditList;
    public View viewPriceTail;
    public View viewPlatformTail;
    public View viewPollTail;
    public View viewMediaTail;
    public View viewLinkTail;
    public View viewImportanceTail;
    public View viewBtnDelete;
    public View viewBtnDraft;
    public View viewBtnPreview;
    public View viewBtnRelease;

    /**
     * view is the root that every id is searched under, and every lookup is required. If an id is
     * absent, or its view has a different class than expected, the constructor throws. Fields
     * assigned before that point stay set on the activity, and no binding object exists to unbind
     * them. The quoted strings only feed the error message.
     */
    public PostConcertActivity_ViewBinding(final PostConcertActivity activity, View view) {
        this.target = activity;
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that need no click handler.
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopbarLayout.class);
        activity.title = Utils.findRequiredViewAsType(view, butterknife.R.id.title, "field 'title'", EditText.class);
        activity.titleLength = Utils.findRequiredViewAsType(view, R.id.title_length, "field 'titleLength'", TextView.class);
        // Clickable views are first fetched as plain View, so the same object can be cast for the
        // activity field and also kept untyped in viewAddPost for unbind.
        View addPost = Utils.findRequiredView(view, R.id.add_post, "field 'addPost' and method 'onViewClicked'");
        activity.addPost = Utils.castView(addPost, R.id.add_post, "field 'addPost'", ImageView.class);
        this.viewAddPost = addPost;
        // DebouncingOnClickListener ignores a click that comes before the previous click's
        // handling has been released, so a quick double tap reaches doClick once.
        addPost.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every clickable view in this binding forwards to this same onViewClicked method,
                // so the activity can only tell them apart from the View passed in, such as its
                // id.
                activity.onViewClicked(v);
            }
        });
        View tvAddPost = Utils.findRequiredView(view, R.id.tv_add_post, "field 'tvAddPost' and method 'onViewClicked'");
        activity.tvAddPost = Utils.castView(tvAddPost, R.id.tv_add_post, "field 'tvAddPost'", TextView.class);
        this.viewTvAddPost = tvAddPost;
        tvAddPost.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.posts = Utils.findRequiredViewAsType(view, R.id.posts, "field 'posts'", RecyclerView.class);
        View location = Utils.findRequiredView(view, R.id.location, "field 'location' and method 'onViewClicked'");
        activity.location = Utils.castView(location, R.id.location, "field 'location'", TextView.class);
        this.viewLocation = location;
        location.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.times = Utils.findRequiredViewAsType(view, R.id.times, "field 'times'", RecyclerView.class);
        View editDetail = Utils.findRequiredView(view, R.id.edit_detail, "field 'editDetail' and method 'onViewClicked'");
        activity.editDetail = Utils.castView(editDetail, R.id.edit_detail, "field 'editDetail'", TextView.class);
        this.viewEditDetail = editDetail;
        editDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // richTextRv is cast to the MyEditorRecyclerView subclass, so a plain RecyclerView under
        // rich_text_rv would fail the cast and make the constructor throw.
        activity.richTextRv = Utils.findRequiredViewAsType(view, R.id.rich_text_rv, "field 'richTextRv'", MyEditorRecyclerView.class);
        View editRichText = Utils.findRequiredView(view, R.id.edit_rich_text, "field 'editRichText' and method 'onViewClicked'");
        activity.editRichText = Utils.castView(editRichText, R.id.edit_rich_text, "field 'editRichText'", TextView.class);
        this.viewEditRichText = editRichText;
        editRichText.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.rvStaff = Utils.findRequiredViewAsType(view, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
        View showMoreDetail = Utils.findRequiredView(view, R.id.show_more_detail, "field 'showMoreDetail' and method 'onViewClicked'");
        activity.showMoreDetail = Utils.castView(showMoreDetail, R.id.show_more_detail, "field 'showMoreDetail'", TextView.class);
        this.viewShowMoreDetail = showMoreDetail;
        showMoreDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.summary = Utils.findRequiredViewAsType(view, R.id.summary, "field 'summary'", EditText.class);
        activity.summaryLength = Utils.findRequiredViewAsType(view, R.id.summary_length, "field 'summaryLength'", TextView.class);
        // The layout id is edit_programme_list while the activity field is named editList; only
        // the id has to match what the layout declares.
        View editList = Utils.findRequiredView(view, R.id.edit_programme_list, "field 'editList' and method 'onViewClicked'");
        activity.editList = Utils.castView(editList, R.id.edit_programme_list, "field 'editList'", TextView.class);
        this.viewEditList = editList;
        editList.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // listRichTextPanel is bound as a RichEditText with no click listener, so taps on it are
        // not routed to onViewClicked.
        activity.listRichTextPanel = Utils.findRequiredViewAsType(view, R.id.list_rich_text_panel, "field 'listRichTextPanel'", RichEditText.class);
        View priceTail = Utils.findRequiredView(view, R.id.price_tail, "field 'priceTail' and method 'onViewClicked'");
        activity.priceTail = Utils.castView(priceTail, R.id.price_tail, "field 'priceTail'", TextView.class);
        this.viewPriceTail = priceTail;
        priceTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View platformTail = Utils.findRequiredView(view, R.id.platform_tail, "field 'platformTail' and method 'onViewClicked'");
        activity.platformTail = Utils.castView(platformTail, R.id.platform_tail, "field 'platformTail'", TextView.class);
        this.viewPlatformTail = platformTail;
        platformTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.rvPlatform = Utils.findRequiredViewAsType(view, R.id.rv_platform, "field 'rvPlatform'", RecyclerView.class);
        View pollTail = Utils.findRequiredView(view, R.id.poll_tail, "field 'pollTail' and method 'onViewClicked'");
        activity.pollTail = Utils.castView(pollTail, R.id.poll_tail, "field 'pollTail'", TextView.class);
        this.viewPollTail = pollTail;
        pollTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View mediaTail = Utils.findRequiredView(view, R.id.media_tail, "field 'mediaTail' and method 'onViewClicked'");
        activity.mediaTail = Utils.castView(mediaTail, R.id.media_tail, "field 'mediaTail'", TextView.class);
        this.viewMediaTail = mediaTail;
        mediaTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View linkTail = Utils.findRequiredView(view, R.id.link_tail, "field 'linkTail' and method 'onViewClicked'");
        activity.linkTail = Utils.castView(linkTail, R.id.link_tail, "field 'linkTail'", TextView.class);
        this.viewLinkTail = linkTail;
        linkTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View importanceTail = Utils.findRequiredView(view, R.id.importance_tail, "field 'importanceTail' and method 'onViewClicked'");
        activity.importanceTail = Utils.castView(importanceTail, R.id.importance_tail, "field 'importanceTail'", TextView.class);
        this.viewImportanceTail = importanceTail;
        importanceTail.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The delete, draft, preview and release buttons are bound the same way as the rows above
        // and also route their clicks to onViewClicked.
        View btnDelete = Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        activity.btnDelete = Utils.castView(btnDelete, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        this.viewBtnDelete = btnDelete;
        btnDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View btnDraft = Utils.findRequiredView(view, R.id.btn_draft, "field 'btnDraft' and method 'onViewClicked'");
        activity.btnDraft = Utils.castView(btnDraft, R.id.btn_draft, "field 'btnDraft'", TextView.class);
        this.viewBtnDraft = btnDraft;
        btnDraft.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View btnPreview = Utils.findRequiredView(view, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
        activity.btnPreview = Utils.castView(btnPreview, R.id.btn_preview, "field 'btnPreview'", TextView.class);
        this.viewBtnPreview = btnPreview;
        btnPreview.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View btnRelease = Utils.findRequiredView(view, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
        activity.btnRelease = Utils.castView(btnRelease, R.id.btn_release, "field 'btnRelease'", TextView.class);
        this.viewBtnRelease = btnRelease;
        btnRelease.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The layout* containers are bound last as typed references only. They get no listener, so
        // unbind nulls them but has nothing to detach. Two are FrameLayout and the rest
        // RelativeLayout, and a mismatch with the layout makes the cast throw.
        activity.layoutShowMore = Utils.findRequiredViewAsType(view, R.id.layout_show_more, "field 'layoutShowMore'", FrameLayout.class);
        activity.layoutSummary = Utils.findRequiredViewAsType(view, R.id.layout_summary, "field 'layoutSummary'", RelativeLayout.class);
        activity.layoutProgrammeList = Utils.findRequiredViewAsType(view, R.id.layout_programme_list, "field 'layoutProgrammeList'", RelativeLayout.class);
        activity.layoutPrice = Utils.findRequiredViewAsType(view, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
        activity.layoutSalePlatform = Utils.findRequiredViewAsType(view, R.id.layout_sale_platform, "field 'layoutSalePlatform'", RelativeLayout.class);
        activity.layoutPoll = Utils.findRequiredViewAsType(view, R.id.layout_poll, "field 'layoutPoll'", RelativeLayout.class);
        activity.layoutMedia = Utils.findRequiredViewAsType(view, R.id.layout_media, "field 'layoutMedia'", RelativeLayout.class);
        activity.layoutLinkConcert = Utils.findRequiredViewAsType(view, R.id.layout_link_concert, "field 'layoutLinkConcert'", RelativeLayout.class);
        activity.layoutImportance = Utils.findRequiredViewAsType(view, R.id.layout_importance, "field 'layoutImportance'", RelativeLayout.class);
        activity.layoutDelete = Utils.findRequiredViewAsType(view, R.id.layout_delete, "field 'layoutDelete'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading target into a local first lets the method test for an earlier unbind and clear
        // the field before it touches the activity.
        PostConcertActivity postConcertActivity = this.target;
        if (postConcertActivity != null) {
            this.target = null;
            // Nulling the activity's fields drops its references to the view tree. Any later use
            // of one of them in the activity fails with NullPointerException instead of acting on
            // detached views.
            postConcertActivity.topbar = null;
            postConcertActivity.title = null;
            postConcertActivity.titleLength = null;
            postConcertActivity.addPost = null;
            postConcertActivity.tvAddPost = null;
            postConcertActivity.posts = null;
            postConcertActivity.location = null;
            postConcertActivity.times = null;
            postConcertActivity.editDetail = null;
            postConcertActivity.richTextRv = null;
            postConcertActivity.editRichText = null;
            postConcertActivity.rvStaff = null;
            postConcertActivity.showMoreDetail = null;
            postConcertActivity.summary = null;
            postConcertActivity.summaryLength = null;
            postConcertActivity.editList = null;
            postConcertActivity.listRichTextPanel = null;
            postConcertActivity.priceTail = null;
            postConcertActivity.platformTail = null;
            postConcertActivity.rvPlatform = null;
            postConcertActivity.pollTail = null;
            postConcertActivity.mediaTail = null;
            postConcertActivity.linkTail = null;
            postConcertActivity.importanceTail = null;
            postConcertActivity.btnDelete = null;
            postConcertActivity.btnDraft = null;
            postConcertActivity.btnPreview = null;
            postConcertActivity.btnRelease = null;
            postConcertActivity.layoutShowMore = null;
            postConcertActivity.layoutSummary = null;
            postConcertActivity.layoutProgrammeList = null;
            postConcertActivity.layoutPrice = null;
            postConcertActivity.layoutSalePlatform = null;
            postConcertActivity.layoutPoll = null;
            postConcertActivity.layoutMedia = null;
            postConcertActivity.layoutLinkConcert = null;
            postConcertActivity.layoutImportance = null;
            postConcertActivity.layoutDelete = null;
            // Listeners are removed through this object's own references, because the activity's
            // copies were nulled just above. Removing them also releases each anonymous listener,
            // which holds a reference to the activity.
            this.viewAddPost.setOnClickListener(null);
            this.viewAddPost = null;
            this.viewTvAddPost.setOnClickListener(null);
            this.viewTvAddPost = null;
            this.viewLocation.setOnClickListener(null);
            this.viewLocation = null;
            this.viewEditDetail.setOnClickListener(null);
            this.viewEditDetail = null;
            this.viewEditRichText.setOnClickListener(null);
            this.viewEditRichText = null;
            this.viewShowMoreDetail.setOnClickListener(null);
            this.viewShowMoreDetail = null;
            this.viewEditList.setOnClickListener(null);
            this.viewEditList = null;
            this.viewPriceTail.setOnClickListener(null);
            this.viewPriceTail = null;
            this.viewPlatformTail.setOnClickListener(null);
            this.viewPlatformTail = null;
            this.viewPollTail.setOnClickListener(null);
            this.viewPollTail = null;
            this.viewMediaTail.setOnClickListener(null);
            this.viewMediaTail = null;
            this.viewLinkTail.setOnClickListener(null);
            this.viewLinkTail = null;
            this.viewImportanceTail.setOnClickListener(null);
            this.viewImportanceTail = null;
            this.viewBtnDelete.setOnClickListener(null);
            this.viewBtnDelete = null;
            this.viewBtnDraft.setOnClickListener(null);
            this.viewBtnDraft = null;
            this.viewBtnPreview.setOnClickListener(null);
            this.viewBtnPreview = null;
            this.viewBtnRelease.setOnClickListener(null);
            this.viewBtnRelease = null;
            // Returning here skips the throw below, so only a call that finds target already null
            // reaches it.
            return;
        }
        // A second unbind finds target null and ends here, so callers must unbind exactly once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
