/*
 * Wraps the views of the fragment_music_detail layout in typed public fields so callers skip
 * repeated lookups. The inflate overloads build the layout, optionally add it to a parent and hand
 * the result to bind, which can also be called on an already inflated view. bind looks up each
 * required child id in a fixed order, throws a NullPointerException naming the first one that is
 * absent, wraps seven row views in MusicDescribeItemBinding and finally calls the constructor,
 * which only stores references. getRoot returns the outer LinearLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.ExpandableTextView2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.folioreader.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicDetailBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ExpandableTextView2 expandableTextView;

    @NonNull
    public final ImageView audition;

    @NonNull
    public final RoundImageView head;

    @NonNull
    public final ImageView headBackground;

    @NonNull
    public final LinearLayout workDescribeLayout;

    /**
     * lineBg1 and lineBg2 are plain Views as well; bind only requires that views with the line_bg1
     * and line_bg2 ids exist.
     */
    @NonNull
    public final View lineBg1;

    @NonNull
    public final View lineBg2;

    @NonNull
    public final LinearLayout authorLayout;

    @NonNull
    public final LinearLayout nestedScrollLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Each row field is a nested binding built by MusicDescribeItemBinding.bind on the view found
     * under its own id, so the seven rows share one item binding type while their ids stay
     * distinct.
     */
    @NonNull
    public final MusicDescribeItemBinding row0;

    @NonNull
    public final MusicDescribeItemBinding row1;

    @NonNull
    public final MusicDescribeItemBinding row2;

    @NonNull
    public final MusicDescribeItemBinding row3;

    @NonNull
    public final MusicDescribeItemBinding row4;

    @NonNull
    public final MusicDescribeItemBinding rowAlias;

    @NonNull
    public final MusicDescribeItemBinding rowFirstPlayTime;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView expand;

    @NonNull
    public final TextView gotoMusician;

    @NonNull
    public final TextView musicTagLabel;

    @NonNull
    public final TextView name;

    @NonNull
    public final AHLinkTextView text;

    /**
     * Stores its 28 arguments as given. Many share a type, such as the seven row bindings or the
     * five LinearLayouts, so two swapped arguments would still compile; bind passes them in
     * declaration order.
     */
    public MusicDetailBinding(
            @NonNull LinearLayout root,
            @NonNull View divider,
            @NonNull ExpandableTextView2 expandableTextView,
            @NonNull ImageView audition,
            @NonNull RoundImageView head,
            @NonNull ImageView headBackground,
            @NonNull LinearLayout workDescribeLayout,
            @NonNull View lineBg1,
            @NonNull View lineBg2,
            @NonNull LinearLayout authorLayout,
            @NonNull LinearLayout nestedScrollLayout,
            @NonNull LinearLayout titleLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull MusicDescribeItemBinding row0,
            @NonNull MusicDescribeItemBinding row1,
            @NonNull MusicDescribeItemBinding row2,
            @NonNull MusicDescribeItemBinding row3,
            @NonNull MusicDescribeItemBinding row4,
            @NonNull MusicDescribeItemBinding rowAlias,
            @NonNull MusicDescribeItemBinding rowFirstPlayTime,
            @NonNull TagFlowLayout tagFlowLayout,
            @NonNull TopbarLayout topbar,
            @NonNull TextView author,
            @NonNull TextView expand,
            @NonNull TextView gotoMusician,
            @NonNull TextView musicTagLabel,
            @NonNull TextView name,
            @NonNull AHLinkTextView text) {
        this.root = root;
        this.divider = divider;
        this.expandableTextView = expandableTextView;
        this.audition = audition;
        this.head = head;
        this.headBackground = headBackground;
        this.workDescribeLayout = workDescribeLayout;
        this.lineBg1 = lineBg1;
        this.lineBg2 = lineBg2;
        this.authorLayout = authorLayout;
        this.nestedScrollLayout = nestedScrollLayout;
        this.titleLayout = titleLayout;
        this.nestedScrollView = nestedScrollView;
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.rowAlias = rowAlias;
        this.rowFirstPlayTime = rowFirstPlayTime;
        this.tagFlowLayout = tagFlowLayout;
        this.topbar = topbar;
        this.author = author;
        this.expand = expand;
        this.gotoMusician = gotoMusician;
        this.musicTagLabel = musicTagLabel;
        this.name = name;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks children one at a time in field order; the first null lookup throws at its own site,
     * so later ids are never examined and the message names only that one.
     */
    @NonNull
    public static MusicDetailBinding bind(@NonNull View rootView) {
        // divider and tv_text take their ids from com.folioreader.R, and every other view here
        // uses com.brimemex.dls.marble.R. Each id still has to match a view inside
        // fragment_music_detail, whichever R class supplies it.
        int id = R.id.divider;
        // findChildViewById searches below rootView only, so an id set on rootView itself would
        // not be found.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            // resourceNotFound returns the exception rather than throwing it; writing throw here
            // tells the compiler this path ends, so later code can use divider with no null
            // branch.
            throw resourceNotFound(rootView, id);
        }
        // From here on ids carry the full com.brimemex.dls.marble.R prefix because the unqualified
        // R in this file resolves to the imported com.folioreader.R.
        id = com.brimemex.dls.marble.R.id.expandableTextView;
        ExpandableTextView2 expandableTextView = ViewBindings.findChildViewById(rootView, id);
        if (expandableTextView == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.iv_audition;
        ImageView audition = ViewBindings.findChildViewById(rootView, id);
        if (audition == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.iv_head;
        RoundImageView head = ViewBindings.findChildViewById(rootView, id);
        if (head == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.iv_headBackground;
        ImageView headBackground = ViewBindings.findChildViewById(rootView, id);
        if (headBackground == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.layout_workDescribe;
        LinearLayout workDescribeLayout = ViewBindings.findChildViewById(rootView, id);
        if (workDescribeLayout == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.line_bg1;
        View lineBg1 = ViewBindings.findChildViewById(rootView, id);
        if (lineBg1 == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.line_bg2;
        View lineBg2 = ViewBindings.findChildViewById(rootView, id);
        if (lineBg2 == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.ll_author;
        LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
        if (authorLayout == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.ll_nestedScroll;
        LinearLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollLayout == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.ll_title;
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollView == null) {
            throw resourceNotFound(rootView, id);
        }

        // Each row is found as a plain View first, so a missing row reports its own row id before
        // MusicDescribeItemBinding.bind is ever called.
        id = com.brimemex.dls.marble.R.id.row0;
        View row0View = ViewBindings.findChildViewById(rootView, id);
        if (row0View == null) {
            throw resourceNotFound(rootView, id);
        }
        // row0View is known non-null at this point, so the nested bind always receives a real
        // view.
        MusicDescribeItemBinding row0 = MusicDescribeItemBinding.bind(row0View);
        id = com.brimemex.dls.marble.R.id.row1;
        View row1View = ViewBindings.findChildViewById(rootView, id);
        if (row1View == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding row1 = MusicDescribeItemBinding.bind(row1View);
        id = com.brimemex.dls.marble.R.id.row2;
        View row2View = ViewBindings.findChildViewById(rootView, id);
        if (row2View == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding row2 = MusicDescribeItemBinding.bind(row2View);
        id = com.brimemex.dls.marble.R.id.row3;
        View row3View = ViewBindings.findChildViewById(rootView, id);
        if (row3View == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding row3 = MusicDescribeItemBinding.bind(row3View);
        id = com.brimemex.dls.marble.R.id.row4;
        View row4View = ViewBindings.findChildViewById(rootView, id);
        if (row4View == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding row4 = MusicDescribeItemBinding.bind(row4View);
        id = com.brimemex.dls.marble.R.id.row_alias;
        View rowAliasView = ViewBindings.findChildViewById(rootView, id);
        if (rowAliasView == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding rowAlias = MusicDescribeItemBinding.bind(rowAliasView);
        id = com.brimemex.dls.marble.R.id.row_firstPlayTime;
        View rowFirstPlayTimeView = ViewBindings.findChildViewById(rootView, id);
        if (rowFirstPlayTimeView == null) {
            throw resourceNotFound(rootView, id);
        }
        MusicDescribeItemBinding rowFirstPlayTime = MusicDescribeItemBinding.bind(rowFirstPlayTimeView);
        id = com.brimemex.dls.marble.R.id.tagFlowLayout;
        TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
        if (tagFlowLayout == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.topbar;
        TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
        if (topbar == null) {
            throw resourceNotFound(rootView, id);
        }

        id = com.brimemex.dls.marble.R.id.tv_author;
        TextView author = ViewBindings.findChildViewById(rootView, id);
        if (author == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.tv_expand;
        TextView expand = ViewBindings.findChildViewById(rootView, id);
        if (expand == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.tv_goto_musician;
        TextView gotoMusician = ViewBindings.findChildViewById(rootView, id);
        if (gotoMusician == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.tv_musicTagLabel;
        TextView musicTagLabel = ViewBindings.findChildViewById(rootView, id);
        if (musicTagLabel == null) {
            throw resourceNotFound(rootView, id);
        }
        id = com.brimemex.dls.marble.R.id.tv_name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw resourceNotFound(rootView, id);
        }
        // The generic lookup casts at this assignment, so the view under tv_text must be an
        // AHLinkTextView or a subclass, otherwise ClassCastException is thrown.
        id = R.id.tv_text;
        AHLinkTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw resourceNotFound(rootView, id);
        }
        // Every lookup has succeeded by this point; the cast needs the layout's top view to be a
        // LinearLayout, and the arguments follow the constructor's field order.
        return new MusicDetailBinding(
                (LinearLayout) rootView, divider, expandableTextView, audition, head, headBackground,
                workDescribeLayout, lineBg1, lineBg2, authorLayout, nestedScrollLayout, titleLayout,
                nestedScrollView, row0, row1,
                row2, row3,
                row4, rowAlias,
                rowFirstPlayTime, tagFlowLayout, topbar, author, expand,
                gotoMusician, musicTagLabel, name, text);
    }

    // Builds the exception reported when a required child view is absent.
    private static NullPointerException resourceNotFound(View rootView, int id) {
        // getResourceName gives the package:type/name form of id for a readable message; it throws
        // Resources.NotFoundException if id is not a resource known to rootView's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the LinearLayout itself, which bind needs as
        // rootView, while parent, when given, still supplies layout params.
        View view = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_music_detail, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
