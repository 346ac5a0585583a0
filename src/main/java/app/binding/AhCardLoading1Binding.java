/*
 * Binds the ah_card_loading1 layout: a ConstraintLayout root with seven children, ids view1 to
 * view7, exposed as firstView through seventhView. The children are held as the base View type, so
 * callers get only the View API from these fields. inflate creates the tree and delegates to bind.
 * bind resolves the seven ids in order and fails on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AhCardLoading1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field order follows id order: firstView is view1, secondView is view2, and so on up to
     * seventhView from view7.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View sixthView;

    @NonNull
    public final View seventhView;

    public AhCardLoading1Binding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
            @NonNull View secondView, @NonNull View thirdView, @NonNull View fourthView,
            @NonNull View fifthView, @NonNull View sixthView, @NonNull View seventhView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AhCardLoading1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the result is detached and its root has
        // no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AhCardLoading1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater, so attaching happens only through the explicit addView
        // below. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.ah_card_loading1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AhCardLoading1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if view1 to view3 exist but view4 does not, id holds R.id.view4 at the break.
        // The message then names view4, and view5 to view7 are never checked.
        missingId: {
            id = R.id.view1;
            // No cast is needed because the fields are typed View, so any widget with this id is
            // accepted.
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.view2;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.view3;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.view4;
            View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }

            id = R.id.view5;
            View fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }

            id = R.id.view6;
            View sixthView = ViewBindings.findChildViewById(rootView, id);
            if (sixthView == null) {
                break missingId;
            }

            id = R.id.view7;
            View seventhView = ViewBindings.findChildViewById(rootView, id);
            if (seventhView == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null. The root must be a
            // ConstraintLayout, or the cast throws.
            return new AhCardLoading1Binding((ConstraintLayout) rootView, firstView, secondView,
                    thirdView, fourthView, fifthView, sixthView, seventhView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
