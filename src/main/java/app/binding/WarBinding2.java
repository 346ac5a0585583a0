/*
 * Gives typed references to the twelve named children of the activity_war layout under a
 * ConstraintLayout root. They are an app bar, three FrameLayouts, a background ImageView, a
 * LoopTipsView, a TopbarLayout, a TriangleIndicator and four TextViews. Both inflate overloads
 * inflate the layout detached, add it to parent when requested, and hand it to bind. bind checks
 * the children in a fixed order and builds the binding only when all are found; otherwise it
 * throws NullPointerException with the resource name of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.common.view.TriangleIndicator;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.LoopTipsView;

public final class WarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final FrameLayout layoutLoop;
    @NonNull
    public final LoopTipsView loopTips;
    @NonNull
    public final TopbarLayout topbar;
    @NonNull
    public final TriangleIndicator triangleIndicator;
    @NonNull
    public final TextView tvCharacter;
    @NonNull
    public final TextView tvMilitaryOrganization;
    @NonNull
    public final TextView tvMilitaryTechnology;
    @NonNull
    public final TextView tvWar;

    /**
     * The constructor only assigns fields; the non-null contract is enforced by bind, not here, so
     * direct callers must supply every view.
     */
    public WarBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull FrameLayout flContainer, @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivBackground, @NonNull FrameLayout layoutLoop, @NonNull LoopTipsView loopTips, @NonNull TopbarLayout topbar, @NonNull TriangleIndicator triangleIndicator, @NonNull TextView tvCharacter, @NonNull TextView tvMilitaryOrganization, @NonNull TextView tvMilitaryTechnology, @NonNull TextView tvWar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.flContainer = flContainer;
        this.flFragmentContainer = flFragmentContainer;
        this.ivBackground = ivBackground;
        this.layoutLoop = layoutLoop;
        this.loopTips = loopTips;
        this.topbar = topbar;
        this.triangleIndicator = triangleIndicator;
        this.tvCharacter = tvCharacter;
        this.tvMilitaryOrganization = tvMilitaryOrganization;
        this.tvMilitaryTechnology = tvMilitaryTechnology;
        this.tvWar = tvWar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent with attachToParent false, so no parent
        // supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated ConstraintLayout itself is returned; the manual
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_war, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarBinding2 bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // Every lookup below shares this exit: on the first null result, control leaves the block
        // with id still holding that view's id.
        missingId:
        {
            // appbar is searched first, so a layout missing several views reports appbar before
            // any other.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // This id is fl_fragmentContainer with a capital C, and loopTips below is camel case,
            // unlike the other snake-case ids.
            id = R.id.fl_fragmentContainer;
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.layout_loop;
            FrameLayout layoutLoop = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoop == null) {
                break missingId;
            }

            // Example: with appbar through layout_loop present and loopTips absent, id is
            // R.id.loopTips when the block exits, and the six views after it are not searched.
            id = R.id.loopTips;
            LoopTipsView loopTips = ViewBindings.findChildViewById(rootView, id);
            if (loopTips == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.triangle_indicator;
            TriangleIndicator triangleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (triangleIndicator == null) {
                break missingId;
            }

            id = R.id.tv_character;
            TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacter == null) {
                break missingId;
            }

            id = R.id.tv_military_organization;
            TextView tvMilitaryOrganization = ViewBindings.findChildViewById(rootView, id);
            if (tvMilitaryOrganization == null) {
                break missingId;
            }

            id = R.id.tv_military_technology;
            TextView tvMilitaryTechnology = ViewBindings.findChildViewById(rootView, id);
            if (tvMilitaryTechnology == null) {
                break missingId;
            }

            id = R.id.tv_war;
            TextView tvWar = ViewBindings.findChildViewById(rootView, id);
            if (tvWar == null) {
                break missingId;
            }

            // Reached only once all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new WarBinding2((ConstraintLayout) rootView, appbar, flContainer,
                    flFragmentContainer, ivBackground, layoutLoop, loopTips, topbar, triangleIndicator,
                    tvCharacter, tvMilitaryOrganization, tvMilitaryTechnology, tvWar);
        }
        // The message uses the resource name, for example one ending in id/loopTips, so logs show
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
