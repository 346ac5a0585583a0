/*
 * Holds typed views of the activity_world_history layout: a ConstraintLayout root with a tips view
 * and its background, fragment and tab containers, a filter icon, a top bar, a ViewPager and an
 * XTabLayout. inflate creates the tree, and bind resolves the eight children by id, in order,
 * before calling the constructor. Callers can also bind a view they inflated elsewhere, provided
 * it has the same ids and a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.LoopTipsView;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/activity_world_history.xml} </ul>
 */
public final class LorroRaActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the background_loopTips id may sit on any view class.
     */
    @NonNull
    public final View backgroundLoopTips;

    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final FrameLayout flTabLayout;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LoopTipsView loopTips;

    @NonNull
    public final TopbarLayout topbar;

    /**
     * Filled from the view with id vp_world_history, not from an id named after the field.
     */
    @NonNull
    public final ViewPager vpLorroRa;

    @NonNull
    public final XTabLayout xTabLayout;

    /**
     * Stores the nine views exactly as given; bind calls it only after every lookup has succeeded.
     */
    public LorroRaActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundLoopTips, @NonNull FrameLayout flFragmentContainer,
            @NonNull FrameLayout flTabLayout, @NonNull ImageView ivFilter,
            @NonNull LoopTipsView loopTips, @NonNull TopbarLayout topbar,
            @NonNull ViewPager vpLorroRa, @NonNull XTabLayout xTabLayout) {
        this.rootView = rootView;
        this.backgroundLoopTips = backgroundLoopTips;
        this.flFragmentContainer = flFragmentContainer;
        this.flTabLayout = flTabLayout;
        this.ivFilter = ivFilter;
        this.loopTips = loopTips;
        this.topbar = topbar;
        this.vpLorroRa = vpLorroRa;
        this.xTabLayout = xTabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as ConstraintLayout, so callers can reach its own members without
        // casting.
        return rootView;
    }

    @NonNull
    public static LorroRaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LorroRaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attaching is handled separately so
        // that the method still binds the root itself.
        View root = inflater.inflate(R.layout.activity_world_history, parent, false);
        // Attaching with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LorroRaActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The eight lookups run in declared order and stop at the first miss; if, say, loopTips is
        // absent, id is left at R.id.loopTips and topbar, the ViewPager and the tab layout are
        // never searched.
        missingId: {
            id = R.id.background_loopTips;
            View backgroundLoopTips = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLoopTips == null) {
                break missingId;
            }

            id = R.id.fl_fragmentContainer;
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            id = R.id.fl_tab_layout;
            FrameLayout flTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTabLayout == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.loopTips;
            // Assigning to LoopTipsView casts the found view, so a different view class under this
            // id throws ClassCastException rather than breaking out.
            LoopTipsView loopTips = ViewBindings.findChildViewById(rootView, id);
            if (loopTips == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.vp_world_history;
            ViewPager vpLorroRa = ViewBindings.findChildViewById(rootView, id);
            if (vpLorroRa == null) {
                break missingId;
            }

            id = R.id.x_tab_layout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // The root cast happens only after all eight children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new LorroRaActivityBinding((ConstraintLayout) rootView, backgroundLoopTips,
                    flFragmentContainer, flTabLayout, ivFilter, loopTips, topbar, vpLorroRa,
                    xTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on failure; the NullPointerException carries the missing view's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
