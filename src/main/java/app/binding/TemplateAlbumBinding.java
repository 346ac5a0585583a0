/*
 * Gives typed references to the nine named children of the activity_template_album layout. Its
 * root is a CoordinatorLayout holding an app bar, toolbar, topbar, refresh layout, RecyclerView,
 * scroll view and header views. Each inflate overload inflates the layout without attaching, adds
 * it to parent on request, and hands it to bind. bind resolves the children one by one in a fixed
 * order. It either builds the binding with all of them or throws NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

public final class TemplateAlbumBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final FrameLayout layoutHead;
    @NonNull
    public final NestedScrollView layoutStatus;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final SimpleRefreshLayout srlMain;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TopbarLayout topbar;
    @NonNull
    public final TextView tvDescribe;

    /**
     * The constructor does no checks and stores what it is given. The non-null guarantee holds
     * only for instances built by bind.
     */
    public TemplateAlbumBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView ivBackground, @NonNull FrameLayout layoutHead, @NonNull NestedScrollView layoutStatus, @NonNull RecyclerView rvMain, @NonNull SimpleRefreshLayout srlMain, @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar, @NonNull TextView tvDescribe) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ivBackground = ivBackground;
        this.layoutHead = layoutHead;
        this.layoutStatus = layoutStatus;
        this.rvMain = rvMain;
        this.srlMain = srlMain;
        this.toolbar = toolbar;
        this.topbar = topbar;
        this.tvDescribe = tvDescribe;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated CoordinatorLayout is returned rather than parent.
        // Attaching is done next, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_template_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateAlbumBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // All nine lookups share this block: the first null result jumps past the return with id
        // left at that view's id.
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.layout_head;
            FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }

            id = R.id.layout_status;
            NestedScrollView layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            // Example: if appbar through layout_status are found but rv_main is not, the block
            // exits here and the thrown message ends with id/rv_main. The later views are never
            // looked up.
            id = R.id.rv_main;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SimpleRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
            if (srlMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root to be a
            // CoordinatorLayout.
            return new TemplateAlbumBinding((CoordinatorLayout) rootView, appbar, ivBackground,
                    layoutHead, layoutStatus, rvMain, srlMain, toolbar, topbar, tvDescribe);
        }
        // The int id is converted to its resource name, in the form package:id/entry, so the
        // exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
