/*
 * Holds typed references to the views of the activity_big_v_list layout, whose root is a
 * SimpleRefreshLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required descendant by its R.id and hands them all to the constructor, so every field
 * is set once and never reassigned. Callers either inflate through this class or call bind on a
 * view already inflated from the same layout. A missing child or a root of another type makes bind
 * throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/activity_big_v_list.xml} </ul>
 */
public final class BigVListActivityBinding implements ViewBinding {
    /**
     * Root of the layout and what getRoot returns; when built by bind it is the same object as
     * refreshLayout.
     */
    @NonNull
    public final SimpleRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView barBack;

    @NonNull
    public final ImageView bgHeader;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView iconShare;

    /**
     * Not looked up by id: bind fills it with the root view itself cast to SimpleRefreshLayout, so
     * it and rootView refer to one view.
     */
    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CoordinatorLayout topBar;

    /**
     * Stores the given views as they are, without checking them; bind is the usual caller and only
     * calls it once every lookup has succeeded.
     */
    public BigVListActivityBinding(@NonNull SimpleRefreshLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ImageView barBack, @NonNull ImageView bgHeader,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView iconBack,
            @NonNull ImageView iconShare, @NonNull SimpleRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout topBar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.barBack = barBack;
        this.bgHeader = bgHeader;
        this.collapsingToolbar = collapsingToolbar;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public SimpleRefreshLayout getRoot() {
        // Returns the root typed as SimpleRefreshLayout rather than View, so callers can use its
        // own members without a cast.
        return rootView;
    }

    @NonNull
    public static BigVListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no LayoutParams from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigVListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater builds matching LayoutParams for the root;
        // attaching is left false so the root View, not the parent, comes back and can be given to
        // bind.
        View root = inflater.inflate(R.layout.activity_big_v_list, parent, false);
        // Attaching happens here instead; a true flag with a null parent fails at parent.addView
        // with a NullPointerException, so callers must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigVListActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the code after the block knows which view was missing; reaching the return inside the
        // block means every lookup succeeded.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches below rootView and returns null when nothing carries this
            // id; the result is assigned to AppBarLayout, so a view of another type under the id
            // fails with ClassCastException rather than breaking out.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bar_back;
            ImageView barBack = ViewBindings.findChildViewById(rootView, id);
            if (barBack == null) {
                break missingId;
            }

            id = R.id.bg_header;
            ImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
            if (bgHeader == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.icon_share;
            ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
            if (iconShare == null) {
                break missingId;
            }

            // Cast without a lookup, so it cannot break out; a root that is not a
            // SimpleRefreshLayout throws ClassCastException here, after the six earlier lookups
            // have passed.
            SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topBar;
            CoordinatorLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter, giving the same object
            // that was passed as refreshLayout.
            return new BigVListActivityBinding((SimpleRefreshLayout) rootView, appbar, barBack,
                    bgHeader, collapsingToolbar, iconBack, iconShare, refreshLayout, rvContent,
                    toolbar, topBar);
        }
        // Example: if appbar and bar_back are found but bg_header is not, id equals R.id.bg_header
        // and the message ends with that resource's full name in package:id/bg_header form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that handle a failed binding must catch that
        // type; no binding object is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
