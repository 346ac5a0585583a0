/*
 * Binds a collapsing-toolbar screen: an app bar with a collapsing toolbar, two icons and a toolbar
 * above a ViewPager2 and a tab strip, all under a CoordinatorLayout root. bind looks up seven
 * children in order and fails on the first absent one. The coordinator field needs no lookup
 * because it is taken from the root. The constructor just stores references, so holding the
 * binding keeps every bound view reachable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_insight_list} layout.
 */
public final class InsightListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Always the same object as rootLayout when created through bind, since both are filled from
     * the one root view.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewPager2 hotPager;

    @NonNull
    public final XTabLayout tabLayout;

    public InsightListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView iconBack,
            @NonNull ImageView iconShare, @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout coordinator, @NonNull ViewPager2 hotPager,
            @NonNull XTabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.hotPager = hotPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InsightListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsightListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets layout params from it; the view is added by hand
        // afterwards, so the returned root is the screen itself and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_insight_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsightListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is appbar, collapsing_toolbar, icon_back, icon_share, toolbar, vp_hot,
        // x_tab_layout; for example, if only icon_share and vp_hot were absent, the message would
        // name icon_share.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root view itself is also exposed as the coordinator layout
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // The coordinator step sets no id and cannot break, so after toolbar the next possible
            // failure is a missing vp_hot.
            id = R.id.vp_hot;
            ViewPager2 hotPager = ViewBindings.findChildViewById(rootView, id);
            if (hotPager == null) {
                break missingId;
            }

            id = R.id.x_tab_layout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root is cast twice, once above for coordinator and again here; a root that is
            // not a CoordinatorLayout fails at the first cast, before vp_hot is looked up.
            return new InsightListBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
                    iconBack, iconShare, toolbar, coordinator, hotPager, tabLayout);
        }
        // Reached only by a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
