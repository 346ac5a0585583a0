/*
 * Binds a ConstraintLayout-rooted level item made of a LottieAnimationView and five plain views.
 * bind resolves all six children by id in declaration order. It either returns a complete binding
 * or throws, naming the first id it did not find. The inflate overloads create the tree and hand
 * it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> layout_ladder_step_view_level.xml
 * ----------------------------------------
 * Root : androidx.constraintlayout.widget.ConstraintLayout (same as getRoot)
 * - iv_updated: View
 * - lottie_box: com.airbnb.lottie.LottieAnimationView
 * - space: View
 * - space2: View
 * - view_latest_learn: View
 * - view_step: View
 *   </code>
 * </pre>
 **/
public final class LayoutLadderStepViewLevelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as View even though its id starts with iv, so ImageView methods would need a cast.
     */
    @NonNull
    public final View ivUpdated;

    @NonNull
    public final LottieAnimationView lottieBox;

    /**
     * space and space2 are two separate children with distinct ids, and both must be present.
     */
    @NonNull
    public final View space;

    @NonNull
    public final View space2;

    @NonNull
    public final View viewLatestLearn;

    /**
     * The last lookup in bind, so its absence is reported only when the five earlier views exist.
     */
    @NonNull
    public final View viewStep;

    /**
     * Five of the arguments share the type View, so swapping any of them compiles without error.
     * Their order must match the field they are meant for.
     */
    public LayoutLadderStepViewLevelBinding(@NonNull ConstraintLayout root,
            @NonNull View ivUpdated, @NonNull LottieAnimationView lottieBox, @NonNull View space,
            @NonNull View space2, @NonNull View viewLatestLearn, @NonNull View viewStep) {
        this.root = root;
        this.ivUpdated = ivUpdated;
        this.lottieBox = lottieBox;
        this.space = space;
        this.space2 = space2;
        this.viewLatestLearn = viewLatestLearn;
        this.viewStep = viewStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each step stores an id in id, searches the root's descendants for it, and breaks out of the
     * labelled block on null. For example, if view_latest_learn is missing, the block exits at the
     * fifth check and the exception names view_latest_learn.
     */
    @NonNull
    public static LayoutLadderStepViewLevelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_updated;
            View ivUpdated = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdated == null) {
                break missingId;
            }

            id = R.id.lottie_box;
            LottieAnimationView lottieBox = ViewBindings.findChildViewById(rootView, id);
            if (lottieBox == null) {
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

            id = R.id.view_latest_learn;
            View viewLatestLearn = ViewBindings.findChildViewById(rootView, id);
            if (viewLatestLearn == null) {
                break missingId;
            }

            id = R.id.view_step;
            View viewStep = ViewBindings.findChildViewById(rootView, id);
            if (viewStep == null) {
                break missingId;
            }

            // The root is cast, not searched, so it must be a ConstraintLayout.
            return new LayoutLadderStepViewLevelBinding((ConstraintLayout) rootView, ivUpdated,
                    lottieBox, space, space2, viewLatestLearn, viewStep);
        }
        // Reachable only through a break, after which id is the missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutLadderStepViewLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLadderStepViewLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. parent, when given, is
        // used for layout params and receives the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ladder_step_view_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
