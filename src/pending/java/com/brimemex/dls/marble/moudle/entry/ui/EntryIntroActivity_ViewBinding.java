/*
 * Binds the entry intro screen's views to an EntryIntroActivity. The constructor looks up each
 * required view by resource id, stores it in the activity's fields, and attaches debounced click
 * listeners to four views, all of which forward to the activity's onViewClicked. The four
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. The constructor needs the layout to be in place, and unbind may run once afterwards: it
 * nulls every field the constructor set and throws if called again.
 */
package com.brimemex.dls.marble.moudle.entry.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.common.view.ExpandableTextView2;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

/**
 * target stays non-null from construction until unbind, and that is the only thing that guards
 * against a second unbind.
 */
public class EntryIntroActivity_ViewBinding implements Unbinder {
    public EntryIntroActivity target;
    /**
     * These clickable views are held here only so unbind can clear their listeners; the activity
     * fields alone would not cover lable_more, which has no field.
     */
    public View viewLableArticleMore;
    public View viewLableImageMore;
    public View viewImgCollapse;
    public View viewLableMore;

    /**
     * Every lookup uses one of ButterKnife's findRequired helpers, which throw
     * IllegalStateException naming the quoted field or method when the id is absent under view, so
     * a layout missing any id fails here rather than later with a null field.
     */
    public EntryIntroActivity_ViewBinding(final EntryIntroActivity entryIntroActivity, View view) {
        this.target = entryIntroActivity;
        // findRequiredViewAsType also checks the found view against the given class, so changing a
        // widget's type in the layout without changing the field type fails at bind time.
        entryIntroActivity.imgEntryIcon = Utils.findRequiredViewAsType(view, R.id.img_entryIcon, "field 'imgEntryIcon'", ImageView.class);
        entryIntroActivity.topbarSinglepainting = Utils.findRequiredViewAsType(view, R.id.topbar_singlepainting, "field 'topbarSinglepainting'", TopbarLayout.class);
        entryIntroActivity.toolbarSinglepaintingTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_singlepainting_title, "field 'toolbarSinglepaintingTitle'", Toolbar.class);
        entryIntroActivity.collapsingToolbarSinglepainting = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar_singlepainting, "field 'collapsingToolbarSinglepainting'", CollapsingToolbarLayout.class);
        entryIntroActivity.appbarSinglepainting = Utils.findRequiredViewAsType(view, R.id.appbar_singlepainting, "field 'appbarSinglepainting'", AppBarLayout.class);
        entryIntroActivity.tvEntryName = Utils.findRequiredViewAsType(view, R.id.tv_entryName, "field 'tvEntryName'", TextView.class);
        entryIntroActivity.tvSynonymLable = Utils.findRequiredViewAsType(view, R.id.tv_synonym_lable, "field 'tvSynonymLable'", TextView.class);
        entryIntroActivity.tvSynonym = Utils.findRequiredViewAsType(view, R.id.tv_synonym, "field 'tvSynonym'", TextView.class);
        entryIntroActivity.barrierSynonym = Utils.findRequiredViewAsType(view, R.id.barrier_synonym, "field 'barrierSynonym'", Barrier.class);
        entryIntroActivity.vpEntrance = Utils.findRequiredViewAsType(view, R.id.vp_entrance, "field 'vpEntrance'", ViewPager.class);
        entryIntroActivity.linearlayoutDot = Utils.findRequiredViewAsType(view, R.id.linearlayout_dot, "field 'linearlayoutDot'", LinearLayout.class);
        entryIntroActivity.groupPart1 = Utils.findRequiredViewAsType(view, R.id.group_part1, "field 'groupPart1'", Group.class);
        entryIntroActivity.groupSynonym = Utils.findRequiredViewAsType(view, R.id.group_synonym, "field 'groupSynonym'", Group.class);
        entryIntroActivity.lableSummary = Utils.findRequiredViewAsType(view, R.id.lable_summary, "field 'lableSummary'", TextView.class);
        // The separator views use plain findRequiredView and are stored as View, so no type check
        // is made for them.
        entryIntroActivity.vLineTmp = Utils.findRequiredView(view, R.id.v_line_tmp, "field 'vLineTmp'");
        entryIntroActivity.vLineTmpRight = Utils.findRequiredView(view, R.id.v_line_tmp_right, "field 'vLineTmpRight'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both; it is the text the error reports if the id is missing.
        View imgCollapseView = Utils.findRequiredView(view, R.id.img_collapse, "field 'img_collapse' and method 'onViewClicked'");
        // castView checks the type of the view already found, so the same id is not looked up
        // twice.
        entryIntroActivity.img_collapse = Utils.castView(imgCollapseView, R.id.img_collapse, "field 'img_collapse'", ImageView.class);
        this.viewImgCollapse = imgCollapseView;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until a runnable it posts to the main thread has run, so a rapid double tap reaches the
        // handler once.
        imgCollapseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All four listeners pass the clicked view to the same onViewClicked, so that
                // handler tells the views apart by the view it receives.
                entryIntroActivity.onViewClicked(view2);
            }
        });
        entryIntroActivity.tv_copyrightTip = Utils.findRequiredViewAsType(view, R.id.tv_copyrightTip, "field 'tv_copyrightTip'", TextView.class);
        entryIntroActivity.nestedScroll = Utils.findRequiredViewAsType(view, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        // tv_summary must be declared in the layout as the project's ExpandableTextView2 or a
        // subclass, or the type check fails.
        entryIntroActivity.tvSummary = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'tvSummary'", ExpandableTextView2.class);
        entryIntroActivity.rvInfos = Utils.findRequiredViewAsType(view, R.id.rv_infos, "field 'rvInfos'", RecyclerView.class);
        entryIntroActivity.groupPart2 = Utils.findRequiredViewAsType(view, R.id.group_part2, "field 'groupPart2'", Group.class);
        entryIntroActivity.lableArticleSummary = Utils.findRequiredViewAsType(view, R.id.lable_article_summary, "field 'lableArticleSummary'", TextView.class);
        // Same pattern as img_collapse: one required lookup, a checked cast to TextView, the view
        // kept for unbind, and a debounced click forwarded to onViewClicked.
        View articleMoreView = Utils.findRequiredView(view, R.id.lable_article_more, "field 'lableArticleMore' and method 'onViewClicked'");
        entryIntroActivity.lableArticleMore = Utils.castView(articleMoreView, R.id.lable_article_more, "field 'lableArticleMore'", TextView.class);
        this.viewLableArticleMore = articleMoreView;
        articleMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                entryIntroActivity.onViewClicked(view2);
            }
        });
        entryIntroActivity.vLineArticleTmp = Utils.findRequiredView(view, R.id.v_line_article_tmp, "field 'vLineArticleTmp'");
        entryIntroActivity.vLineArticleTmpRight = Utils.findRequiredView(view, R.id.v_line_article_tmp_right, "field 'vLineArticleTmpRight'");
        entryIntroActivity.rvArticleInfos = Utils.findRequiredViewAsType(view, R.id.rv_article_infos, "field 'rvArticleInfos'", RecyclerView.class);
        entryIntroActivity.groupPart3 = Utils.findRequiredViewAsType(view, R.id.group_part3, "field 'groupPart3'", Group.class);
        entryIntroActivity.lableImageSummary = Utils.findRequiredViewAsType(view, R.id.lable_image_summary, "field 'lableImageSummary'", TextView.class);
        View imageMoreView = Utils.findRequiredView(view, R.id.lable_image_more, "field 'lableImageMore' and method 'onViewClicked'");
        entryIntroActivity.lableImageMore = Utils.castView(imageMoreView, R.id.lable_image_more, "field 'lableImageMore'", TextView.class);
        this.viewLableImageMore = imageMoreView;
        imageMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                entryIntroActivity.onViewClicked(view2);
            }
        });
        entryIntroActivity.vLineImageTmp = Utils.findRequiredView(view, R.id.v_line_image_tmp, "field 'vLineImageTmp'");
        entryIntroActivity.vLineImageTmpRight = Utils.findRequiredView(view, R.id.v_line_image_tmp_right, "field 'vLineImageTmpRight'");
        entryIntroActivity.rvImageInfos = Utils.findRequiredViewAsType(view, R.id.rv_image_infos, "field 'rvImageInfos'", RecyclerView.class);
        entryIntroActivity.groupPart4 = Utils.findRequiredViewAsType(view, R.id.group_part4, "field 'groupPart4'", Group.class);
        // lable_more gets only a click listener and no activity field, so the description names
        // just the method and no cast is made.
        View moreView = Utils.findRequiredView(view, R.id.lable_more, "method 'onViewClicked'");
        this.viewLableMore = moreView;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                entryIntroActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read into a local before target is cleared, so the lines below can still
        // null its fields.
        EntryIntroActivity entryIntroActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails here instead of
        // running on already-cleared fields.
        if (entryIntroActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled, separators and groups included, so the
        // activity keeps no view references; lable_more is absent because it never had a field.
        entryIntroActivity.imgEntryIcon = null;
        entryIntroActivity.topbarSinglepainting = null;
        entryIntroActivity.toolbarSinglepaintingTitle = null;
        entryIntroActivity.collapsingToolbarSinglepainting = null;
        entryIntroActivity.appbarSinglepainting = null;
        entryIntroActivity.tvEntryName = null;
        entryIntroActivity.tvSynonymLable = null;
        entryIntroActivity.tvSynonym = null;
        entryIntroActivity.barrierSynonym = null;
        entryIntroActivity.vpEntrance = null;
        entryIntroActivity.linearlayoutDot = null;
        entryIntroActivity.groupPart1 = null;
        entryIntroActivity.groupSynonym = null;
        entryIntroActivity.lableSummary = null;
        entryIntroActivity.vLineTmp = null;
        entryIntroActivity.vLineTmpRight = null;
        entryIntroActivity.img_collapse = null;
        entryIntroActivity.tv_copyrightTip = null;
        entryIntroActivity.nestedScroll = null;
        entryIntroActivity.tvSummary = null;
        entryIntroActivity.rvInfos = null;
        entryIntroActivity.groupPart2 = null;
        entryIntroActivity.lableArticleSummary = null;
        entryIntroActivity.lableArticleMore = null;
        entryIntroActivity.vLineArticleTmp = null;
        entryIntroActivity.vLineArticleTmpRight = null;
        entryIntroActivity.rvArticleInfos = null;
        entryIntroActivity.groupPart3 = null;
        entryIntroActivity.lableImageSummary = null;
        entryIntroActivity.lableImageMore = null;
        entryIntroActivity.vLineImageTmp = null;
        entryIntroActivity.vLineImageTmpRight = null;
        entryIntroActivity.rvImageInfos = null;
        entryIntroActivity.groupPart4 = null;
        // Each anonymous listener captures the activity, so leaving a listener on its view would
        // keep the activity reachable from that view after unbind.
        this.viewImgCollapse.setOnClickListener(null);
        this.viewImgCollapse = null;
        this.viewLableArticleMore.setOnClickListener(null);
        this.viewLableArticleMore = null;
        this.viewLableImageMore.setOnClickListener(null);
        this.viewLableImageMore = null;
        this.viewLableMore.setOnClickListener(null);
        this.viewLableMore = null;
    }
}
