/*
 * Binds the constellation screen layout, rooted in a FrameLayout, into one object of typed child
 * view references. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be used on a root inflated elsewhere. bind finds each child under the root in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so it returns an
 * instance only when all eight children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class ActivityConstellationBinding implements ViewBinding {
    /**
     * The inflated root, cast to FrameLayout by bind and returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The two FlexboxLayout fields share a type and are told apart only by their ids in bind.
     */
    @NonNull
    public final FlexboxLayout flexboxConstellationRecommendEvent;

    @NonNull
    public final FlexboxLayout flexboxConstellationRecommendFigure;

    /**
     * The next and previous images are both ImageView and sit side by side in the constructor,
     * next first.
     */
    @NonNull
    public final ImageView imgConstellationNext;

    @NonNull
    public final ImageView imgConstellationPrevious;

    @NonNull
    public final LinearLayout llConstellationSearch;

    @NonNull
    public final TopbarLayout topBarConstellation;

    @NonNull
    public final TextView txtConstellationCurrentName;

    @NonNull
    public final ViewPager viewpagerConstellation;

    /**
     * Argument order must match the order used in bind's return. The two FlexboxLayout parameters
     * and the two ImageView parameters have identical types, so a swap compiles but binds the
     * wrong views.
     */
    public ActivityConstellationBinding(@NonNull FrameLayout rootView,
            @NonNull FlexboxLayout flexboxConstellationRecommendEvent,
            @NonNull FlexboxLayout flexboxConstellationRecommendFigure,
            @NonNull ImageView imgConstellationNext, @NonNull ImageView imgConstellationPrevious,
            @NonNull LinearLayout llConstellationSearch, @NonNull TopbarLayout topBarConstellation,
            @NonNull TextView txtConstellationCurrentName,
            @NonNull ViewPager viewpagerConstellation) {
        this.rootView = rootView;
        this.flexboxConstellationRecommendEvent = flexboxConstellationRecommendEvent;
        this.flexboxConstellationRecommendFigure = flexboxConstellationRecommendFigure;
        this.imgConstellationNext = imgConstellationNext;
        this.imgConstellationPrevious = imgConstellationPrevious;
        this.llConstellationSearch = llConstellationSearch;
        this.topBarConstellation = topBarConstellation;
        this.txtConstellationCurrentName = txtConstellationCurrentName;
        this.viewpagerConstellation = viewpagerConstellation;
    }

    /**
     * Returns the FrameLayout root, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here so inflate returns the layout root itself; a non-null parent still
        // supplies layout parameters to that root.
        View root = inflater.inflate(R.layout.activity_constellation, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps root as the inflated layout for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No cast happens before the lookups, so a root of the wrong type surfaces as a
     * ClassCastException only after every child has been found.
     */
    @NonNull
    public static ActivityConstellationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still set to the failing id. For
        // instance, a missing img_constellation_previous ends the search after three successful
        // lookups, and the message names that id.
        missingId: {
            id = R.id.flexbox_constellation_recommendEvent;
            FlexboxLayout flexboxConstellationRecommendEvent = ViewBindings.findChildViewById(rootView, id);
            if (flexboxConstellationRecommendEvent == null) {
                break missingId;
            }

            id = R.id.flexbox_constellation_recommendFigure;
            FlexboxLayout flexboxConstellationRecommendFigure = ViewBindings.findChildViewById(rootView, id);
            if (flexboxConstellationRecommendFigure == null) {
                break missingId;
            }

            id = R.id.img_constellation_next;
            ImageView imgConstellationNext = ViewBindings.findChildViewById(rootView, id);
            if (imgConstellationNext == null) {
                break missingId;
            }

            id = R.id.img_constellation_previous;
            ImageView imgConstellationPrevious = ViewBindings.findChildViewById(rootView, id);
            if (imgConstellationPrevious == null) {
                break missingId;
            }

            id = R.id.ll_constellation_search;
            LinearLayout llConstellationSearch = ViewBindings.findChildViewById(rootView, id);
            if (llConstellationSearch == null) {
                break missingId;
            }

            id = R.id.topBar_constellation;
            TopbarLayout topBarConstellation = ViewBindings.findChildViewById(rootView, id);
            if (topBarConstellation == null) {
                break missingId;
            }

            id = R.id.txt_constellation_currentName;
            TextView txtConstellationCurrentName = ViewBindings.findChildViewById(rootView, id);
            if (txtConstellationCurrentName == null) {
                break missingId;
            }

            id = R.id.viewpager_constellation;
            ViewPager viewpagerConstellation = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerConstellation == null) {
                break missingId;
            }

            // The FrameLayout cast happens here, after all eight lookups have succeeded.
            return new ActivityConstellationBinding((FrameLayout) rootView,
                flexboxConstellationRecommendEvent, flexboxConstellationRecommendFigure,
                imgConstellationNext, imgConstellationPrevious, llConstellationSearch,
                topBarConstellation, txtConstellationCurrentName, viewpagerConstellation);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
