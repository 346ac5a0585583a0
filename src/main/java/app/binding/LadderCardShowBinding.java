/*
 * Binds a layout rooted in a ConstraintLayout that holds a Lottie animation view, a
 * ShapeableImageView, an ImageView and two text views. Both inflate overloads end in bind, which
 * resolves the five children by id in a fixed order. All five must exist. The first absent one
 * ends the search and produces a NullPointerException carrying its resource name, so only a
 * complete set reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

/**
 * Represents fragment_ws_ladder_card_show.xml.
 */
public final class LadderCardShowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView backgroundAnimation;
    @NonNull
    public final ShapeableImageView cardImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView cardInfo;
    @NonNull
    public final TextView cardTime;

    public LadderCardShowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView backgroundAnimation,
            @NonNull ShapeableImageView cardImage,
            @NonNull ImageView closeButton,
            @NonNull TextView cardInfo,
            @NonNull TextView cardTime) {
        this.rootView = rootView;
        this.backgroundAnimation = backgroundAnimation;
        this.cardImage = cardImage;
        this.closeButton = closeButton;
        this.cardInfo = cardInfo;
        this.cardTime = cardTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderCardShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params; adding it to a container is up
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderCardShowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from it.
        // A true attachToParent then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_ws_ladder_card_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderCardShowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block with id naming the failed lookup.
        missingId: {
            id = R.id.background;
            // The generic lookup result is assigned straight to LottieAnimationView, so a view
            // with this id of another type fails with ClassCastException rather than with the
            // missing-view error.
            LottieAnimationView backgroundAnimation = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAnimation == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ShapeableImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_card_info;
            TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.tv_card_time;
            TextView cardTime = ViewBindings.findChildViewById(rootView, id);
            if (cardTime == null) {
                break missingId;
            }

            // Reached only with all five views found, and the cast of the root to ConstraintLayout
            // is checked at this point.
            return new LadderCardShowBinding((ConstraintLayout) rootView, backgroundAnimation,
                cardImage, closeButton, cardInfo, cardTime);
        }
        // For example, if iv_close is absent, the background and iv_card lookups succeed, id is
        // R.id.iv_close, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
