/*
 * Binds a ladder step section layout into one binding object: a ConstraintLayout root with a medal
 * image, two Lottie animation views and three plain views. Both inflate overloads inflate the
 * layout and delegate to bind. bind locates each of the six children by id in a fixed order, stops
 * at the first one not found and throws a NullPointerException carrying its resource name. The
 * root is cast only after all six lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class LayoutWsLadderStepViewSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgMedal;

    /**
     * lottieArrow and tagChallenge share the LottieAnimationView type and are distinguished only
     * by their ids.
     */
    @NonNull
    public final LottieAnimationView lottieArrow;

    /**
     * space, space2 and viewStep are typed as plain View, so bind accepts any view type under
     * these ids.
     */
    @NonNull
    public final View space;

    @NonNull
    public final View space2;

    @NonNull
    public final LottieAnimationView tagChallenge;

    @NonNull
    public final View viewStep;

    /**
     * Three View parameters and two LottieAnimationView parameters sit side by side, so argument
     * order must match bind's return; a swap compiles but binds the wrong view.
     */
    public LayoutWsLadderStepViewSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgMedal, @NonNull LottieAnimationView lottieArrow,
            @NonNull View space, @NonNull View space2, @NonNull LottieAnimationView tagChallenge,
            @NonNull View viewStep) {
        this.rootView = rootView;
        this.imgMedal = imgMedal;
        this.lottieArrow = lottieArrow;
        this.space = space;
        this.space2 = space2;
        this.tagChallenge = tagChallenge;
        this.viewStep = viewStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWsLadderStepViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static LayoutWsLadderStepViewSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is this layout's root for bind.
        View root = inflater.inflate(R.layout.layout_ws_ladder_step_view_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWsLadderStepViewSectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order medal, arrow, space, space2, tag, step. For example, if
        // img_medal and lottie_arrow exist but space does not, the lookups stop with id set to
        // space, and space2 is never checked.
        missingId: {
            id = R.id.img_medal;
            ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgMedal == null) {
                break missingId;
            }

            id = R.id.lottie_arrow;
            LottieAnimationView lottieArrow = ViewBindings.findChildViewById(rootView, id);
            if (lottieArrow == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space2;
            View space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.tag_challenge;
            LottieAnimationView tagChallenge = ViewBindings.findChildViewById(rootView, id);
            if (tagChallenge == null) {
                break missingId;
            }

            id = R.id.view_step;
            View viewStep = ViewBindings.findChildViewById(rootView, id);
            if (viewStep == null) {
                break missingId;
            }

            // Every child has been found; the ConstraintLayout cast happens here.
            return new LayoutWsLadderStepViewSectionBinding((ConstraintLayout) rootView, imgMedal,
                lottieArrow, space, space2, tagChallenge, viewStep);
        }
        // Resolves the id of the failed lookup to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
